/*
 * Forwards a message to Android's Log.d at debug level under the given tag.
 */
package com.dalbenia.giyimmm.utility;

import android.util.Log;

public class SmartLog {

    public static void log(String TAG, String msg) {
        Log.d(TAG, msg);
    }
}
