/*
 * Robolectric tests for the splash screen's start-up path. With a connection it fetches the image
 * and album feeds into the static GlobalValue lists and opens the main screen. Without one it
 * shows a dialog whose buttons quit or open wireless settings. A failed fetch brings up a dialog
 * and starts nothing. Feed addresses live in the static GlobalValue.KEY_IMAGE and KEY_ALBUM
 * fields, so tests redirect a fetch by reassigning them. Feed parsing and ModelManager's error
 * callback are also checked on their own.
 */
package com.dalbenia.giyimmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.androidquery.util.XmlDom;
import com.dalbenia.giyimmm.activity.SplashActivity;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.modelmanager.ModelManager;
import com.dalbenia.giyimmm.modelmanager.ModelManagerListener;
import com.dalbenia.giyimmm.utility.ParseXmlUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class SplashActivityTest extends GalleryTestBase {

	@Test
	public void onlineStartLoadsBothFeedsAndOpensMain() throws Exception {
		startApp();
		assertEquals(3, GlobalValue.arrImages.size());
		assertEquals("red car", GlobalValue.arrImages.get(2).getNameImage());
		assertEquals(2, GlobalValue.arrAlbum.size());
		assertEquals("Sky", GlobalValue.arrAlbum.get(1).getName());
	}

	/**
	 * Builds and sets up a fresh splash, which shows the offline alert, clicks the given button on
	 * the latest dialog, then idles the main looper so the click's effects have run before the
	 * caller checks them.
	 */
	private static SplashActivity offlineDialogButton(int button) {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idleMain();
		return splash;
	}

	@Test
	public void offlineDialogQuitsOrOpensWirelessSettings() {
		// a Wi-Fi network that is available but not connected does not count
		wifi(NetworkInfo.State.DISCONNECTED);
		// With the mobile network removed as well, no network counts as connected, so the splash
		// takes its offline path.
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertTrue(offlineDialogButton(DialogInterface.BUTTON_POSITIVE).isFinishing());
		// A second splash is needed because the positive button has already finished the first.
		SplashActivity splash = offlineDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
	}

	@Test
	public void resumedSplashOpensMainOnce() throws Exception {
		wifi(NetworkInfo.State.CONNECTED);
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Pausing and resuming runs onResume a second time, the case that could queue a second
		// start of the main screen.
		splash.pause().resume();
		// getNextStartedActivity removes the intent it returns, so after two more idle seconds a
		// null result means no second start was queued.
		waitFor(() -> shadowOf(splash.get()).getNextStartedActivity() != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void failedFeedOffersNetworkDialog() throws Exception {
		wifi(NetworkInfo.State.CONNECTED);
		// Keeps the working addresses so each pass breaks only one feed: pass 0 the image feed,
		// pass 1 the album feed.
		String[] feeds = { GlobalValue.KEY_IMAGE, GlobalValue.KEY_ALBUM };
		// A one-element array lets the lambda read the dialog from the previous pass, null on the
		// first.
		Dialog[] shown = new Dialog[1];
		for (int failed = 0; failed < 2; failed++) {
			GlobalValue.KEY_IMAGE = failed == 0 ? base + "/missing.xml" : feeds[0];
			GlobalValue.KEY_ALBUM = failed == 1 ? base + "/missing.xml" : feeds[1];
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			// Waits until a new dialog has appeared, not the one left over from the previous pass.
			waitFor(() -> ShadowAlertDialog.getLatestDialog() != shown[0]);
			shown[0] = ShadowAlertDialog.getLatestDialog();
			assertNull(shadowOf(splash).getNextStartedActivity());
		}
	}

	@Test
	public void singleImageFeedGivesItsItem() throws Exception {
		assertEquals("tree", new ParseXmlUtil().getImage(new XmlDom("<rss><item><Id>5</Id><IdAlbum>A1</IdAlbum><Name>tree</Name>"
				+ "<URLImage>u</URLImage></item></rss>")).getNameImage());
	}

	@Test
	public void failedFeedFetchReachesOnError() throws Exception {
		GlobalValue.KEY_IMAGE = base + "/missing.xml";
		boolean[] failed = new boolean[1];
		// The activity is only built, not set up, and serves just as the manager's context.
		new ModelManager(Robolectric.buildActivity(SplashActivity.class).get()).getListImage(new ModelManagerListener() {
			@Override
			public void onSuccess(Object object) {
			}

			@Override
			public void onError() {
				failed[0] = true;
			}
		});
		// Only onError sets the flag, so a call to onSuccess alone never ends this wait.
		waitFor(() -> failed[0]);
	}
}
