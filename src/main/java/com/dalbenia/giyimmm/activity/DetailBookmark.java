/*
 * Shows one bookmarked image full screen with zoom, and lets a long press delete that bookmark.
 * onCreate starts an interstitial ad that shows itself once loaded. It then reads the bookmark id
 * and image URL from the "mybundle" extra before calling initUI, which needs both: the long-press
 * dialog captures them, and AQuery loads the URL into the zoomable view. Confirming the dialog
 * removes the bookmark through BookmarkProcess and shows a toast, but leaves the activity open.
 */
package com.dalbenia.giyimmm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.database.BookmarkProcess;
import com.dalbenia.giyimmm.object.ImageBookmarkInfo;
import com.dalbenia.giyimmm.utility.TouchImageView;

import java.util.ArrayList;

public class DetailBookmark extends Activity {
	private TouchImageView imgDetail;
	private AQuery aq;
	private Intent intent;
	private Bundle b;
	private String id,urlImage;
	 private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	ArrayList<ImageBookmarkInfo> arrDetailBookmark = new ArrayList<ImageBookmarkInfo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_bookmark);
		
		// Create an ad.
	    interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    interstitialAd.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
	   	 if (interstitialAd.isLoaded()) {
	       	  interstitialAd.show();
				}
	      }
	      
	      @Override
	      public void onAdClosed() {
	      }

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	    });

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("vedoli").build();
	    // Begin loading your interstitial.
	    interstitialAd.loadAd(adRequest);
		
		intent = getIntent();
		b = intent.getBundleExtra("mybundle");

		// b is used without a null check, so the launching intent must carry a "mybundle" extra.
		id = b.getString("id");
		urlImage = b.getString("tenanh");

		// aq must exist before initUI, which uses it to load the image.
		aq = new AQuery(this);
		initUI();

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
	}

	public void initUI() {
		imgDetail = (TouchImageView) findViewById(R.id.imgDetailBookmark);
		imgDetail.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
			// id and urlImage are handed to the dialog as final parameters so the OK handler can
			// use them later for the delete call.
			showDialog("Delete bookmark", "You Can Delete Bokmark", DetailBookmark.this, id, urlImage);	
			return false;
			}
		});
		// The bookmark id serves as the log tag and the URL as the message.
		Log.d(id, urlImage);
		aq.id(R.id.imgDetailBookmark).image(urlImage);
		imgDetail.setMaxZoom(4f);
	}
	
	private void showDialog(String title, String content, Context context,
			final String idbookmark, final String urlimg) {
		// Only a positive button is set. OK dismisses the dialog before the delete runs, and
		// closing the dialog any other way deletes nothing.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(title).setMessage(content)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					@SuppressLint("NewApi")
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						 BookmarkProcess.deleteBookmark(DetailBookmark.this, idbookmark, urlimg);
						Toast.makeText(DetailBookmark.this, "Delete Successfully", Toast.LENGTH_SHORT).show();
					}
				});

		builder.show();

	}

}
