/*
 * Loads a Bitmap from a file in the app's assets by path and closes the stream afterward, and has
 * a private helper that parses a date string with a given pattern.
 */
package com.dalbenia.giyimmm.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConverBitmap extends Activity {

    /**
     * img_detail is a path inside the assets folder; an IOException on open is only printed, which
     * leaves istr null for the decode step.
     */
    public Bitmap StringToBitMap(Context context, String img_detail) {

        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(img_detail);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        // The stream is closed only after decoding, and the null check covers the case where
        // opening failed.
        try {
            if (istr != null)
                istr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @SuppressLint("SimpleDateFormat")
    private Date stringToDate(String aDate, String aFormat) {

        if (aDate == null) {
            return null;
        }
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
        return simpledateformat.parse(aDate, pos);

    }
}
