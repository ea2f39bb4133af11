/*
 * Splash screen that, when Wi-Fi or mobile data is connected, shows an interstitial ad and fetches
 * the image and album lists into GlobalValue through ModelManager. It then polls three shared
 * flags on a Handler until it can open MainActivity. The ModelManager listener callbacks set the
 * flags, and checkDataLoaded reads them. onResume drives each pass: it resets the flags, cancels
 * any earlier polling, starts both fetches and posts the first check. With no network, or after a
 * failed fetch, a dialog offers to quit or to open the wireless settings.
 */
package com.dalbenia.giyimmm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.modelmanager.ModelManager;
import com.dalbenia.giyimmm.modelmanager.ModelManagerListener;

import java.util.ArrayList;

public class SplashActivity extends Activity {

	// Polls every second until both album and image lists are loaded, then opens the main screen;
	// a failed load shows the network dialog instead
	Runnable checkDataLoaded = new Runnable() {
		@Override
		public void run() {
			if (isLoadAlbum && isLoadImages) {
				Intent intentMain = new Intent(SplashActivity.this,
						MainActivity.class);
				startActivity(intentMain);
				overridePendingTransition(R.anim.slide_in_left,
						R.anim.slide_out_left2);
				finish();
			} else if (isLoadFailed) {
				// a feed could not be fetched, so stop waiting and offer the network dialog
				showQuitDialog();
			} else {
				// Loads still pending, so check again in one second.
				handler.postDelayed(checkDataLoaded, 1000);
			}

		}
	};
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitialAd;
	private Handler handler;
	private ModelManager modelManager;
	/**
	 * Each fetch callback sets its own flag to true. onResume resets all three to false before
	 * calling getData, so results from an earlier pass never count as a load for the current one.
	 */
	private boolean isLoadAlbum, isLoadImages, isLoadFailed;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		// The splash layout is only set when a network is connected; otherwise only the dialog is
		// shown.
		if (checkNetworkStatus()) {
			setContentView(R.layout.activity_splash);
			// the ad is loaded once; closing it resumes this screen, which must not show another
			if (interstitialAd == null) {
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(AD_UNIT_ID);
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// onAdLoaded shows the ad right away, so it appears over the splash while
						// the data loads.
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						}
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
					}

					@Override
					public void onAdClosed() {
					}
				});

				// The emulator is registered as a test device, so requests from it are sent as
				// test requests.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("vedoli").build();
				interstitialAd.loadAd(adRequest);
			}
			isLoadAlbum = isLoadImages = isLoadFailed = false;

			// permitAll lifts every thread-policy check for API levels above 10, so disk or
			// network work done on this thread is not flagged or stopped.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
				StrictMode.ThreadPolicy tp = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(tp);
			}
			// an earlier pass's polling stops here; this pass starts its own
			if (handler != null) {
				handler.removeCallbacks(checkDataLoaded);
			}
			// The Handler is created in onResume, so it is bound to the main thread's looper, and
			// checkDataLoaded runs there.
			handler = new Handler();
			getData();
			// post runs the first check at once; after that the runnable reschedules itself every
			// 1000 ms until it finishes or shows the dialog.
			handler.post(checkDataLoaded);

		} else {
			showQuitDialog();
		}
	}

	/**
	 * OK finishes the activity. Cancel opens the wireless settings; coming back from them resumes
	 * this activity, so onResume checks the network again and restarts loading.
	 */
	private void showQuitDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.check_quit_app)
				.setMessage(R.string.title_check_network)
				.setPositiveButton(R.string.btn_ok,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						})
				.setNegativeButton(R.string.btn_cancel,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Intent i = new Intent(
										android.provider.Settings.ACTION_WIRELESS_SETTINGS);
								startActivity(i);
							}
						}).create().show();

	}

	/**
	 * Counts a network as usable only when it is connected.
	 */
	public boolean checkNetworkStatus() {
		// Only Wi-Fi and mobile are checked, so any other connected network type makes this return
		// false. getNetworkInfo can return null for a type the device lacks, which is why each
		// result is null-checked.
		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfoWifi = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo networkInfoMobile = connMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if ((networkInfoWifi != null && networkInfoWifi.isConnected())
				|| (networkInfoMobile != null && networkInfoMobile.isConnected()))
			return true;
		return false;
	}

	/**
	 * Both requests are started one after the other without waiting for each other. Each success
	 * replaces the GlobalValue list with a new one, so a repeated pass does not add duplicates.
	 * Either failure sets the one shared isLoadFailed flag.
	 */
	public void getData() {
		modelManager = new ModelManager(this);
		modelManager.getListImage(new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				Log.d("", "Image ===== " + object);
				GlobalValue.arrImages = new ArrayList<>();
				// The result is cast to a raw ArrayList, so a success value of any other type
				// throws ClassCastException here.
				GlobalValue.arrImages.addAll((ArrayList) object);
				isLoadImages = true;
			}

			@Override
			public void onError() {
				isLoadFailed = true;
			}
		});
		modelManager.getListAlbum(new ModelManagerListener() {

			@Override
			public void onSuccess(Object object) {
				GlobalValue.arrAlbum = new ArrayList<>();
				GlobalValue.arrAlbum.addAll((ArrayList) object);
				isLoadAlbum = true;
			}

			@Override
			public void onError() {
				isLoadFailed = true;
			}
		});
	}
}
