package com.dalbenia.giyimmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.dalbenia.giyimmm.activity.SplashActivity;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.modelmanager.ModelManager;
import com.dalbenia.giyimmm.modelmanager.ModelManagerListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashActivityTest extends GalleryTestBase {

	@Test
	public void onlineStartLoadsBothFeedsAndOpensMain() throws Exception {
		startApp();
		assertEquals(3, GlobalValue.arrImages.size());
		assertEquals("red car", GlobalValue.arrImages.get(2).getNameImage());
		assertEquals(2, GlobalValue.arrAlbum.size());
		assertEquals("Sky", GlobalValue.arrAlbum.get(1).getName());
	}

	private static SplashActivity offlineDialogButton(int button) {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idleMain();
		return splash;
	}

	@Test
	public void offlineDialogQuitsOrOpensWirelessSettings() {
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertTrue(offlineDialogButton(DialogInterface.BUTTON_POSITIVE).isFinishing());
		SplashActivity splash = offlineDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
	}

	@Test
	public void failedFeedFetchReachesOnError() throws Exception {
		GlobalValue.KEY_IMAGE = base + "/missing.xml";
		boolean[] failed = new boolean[1];
		new ModelManager(Robolectric.buildActivity(SplashActivity.class).get()).getListImage(new ModelManagerListener() {
			@Override
			public void onSuccess(Object object) {
			}

			@Override
			public void onError() {
				failed[0] = true;
			}
		});
		waitFor(() -> failed[0]);
	}
}
