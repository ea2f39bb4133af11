/*
 * Opens DetailImage from a cell of the New images grid and checks the pager and each page's
 * buttons: swiping, pinch zoom capped at four times the fitted scale, bookmark toggling, wallpaper
 * sizing, a page rebuilt after recreation, buttons that wait for the image, a single JPEG download
 * and URL sharing. openHeld closes the imagesHeld gate before the app starts, so the server stalls
 * every .png request and a test can act on a page whose image has not arrived. openPage then opens
 * the gate and waits for the drawable.
 */
package com.dalbenia.giyimmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.dalbenia.giyimmm.activity.DetailImage;
import com.dalbenia.giyimmm.activity.MainActivity;
import com.dalbenia.giyimmm.database.BookmarkProcess;
import com.dalbenia.giyimmm.utility.TouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

public class DetailImageTest extends GalleryTestBase {
	private ActivityController<DetailImage> pagerController;
	private DetailImage pager;

	/** Opens the pager from the New images grid at the image in the given cell, its images held back. */
	private void openHeld(int cell) throws Exception {
		// Set before startApp, so every .png request, grid thumbnails included, blocks until a
		// test counts the latch down.
		imagesHeld = new CountDownLatch(1);
		MainActivity activity = startApp();
		((AbsListView) activity.findViewById(R.id.grvImage)).performItemClick(null, cell, cell);
		// The cell index is also the pager position; grid cells 0, 1 and 2 are images 1, 2 and 3.
		pagerController = Robolectric.buildActivity(DetailImage.class, shadowOf(activity).getNextStartedActivity()).setup();
		pager = pagerController.get();
	}

	/** Opens the pager before any of the image has loaded, then lets it load. */
	private View openPage(int cell) throws Exception {
		openHeld(cell);
		imagesHeld.countDown();
		return page(cell);
	}

	private View heldPage(int position) {
		// Finds the page by the tag FragmentPagerAdapter gives its page fragments,
		// android:switcher:<pager id>:<position>, without waiting for its image.
		return pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
	}

	/** The page at position once its image has loaded. */
	private View page(int position) throws Exception {
		View page = heldPage(position);
		waitFor(() -> ((TouchImageView) page.findViewById(R.id.imgDetail)).getDrawable() != null);
		return page;
	}

	private static float scale(TouchImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		// MSCALE_X is the horizontal scale; the fit and the zoom are both uniform, so it stands
		// for the whole scale.
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Two fingers at y 200, centred on x 160 and span apart; span 200 puts them at 60 and 260.
	 */
	private static void pinch(View view, int action, float span) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 160 + (i == 0 ? -span : span) / 2;
			coords[i].y = 200;
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}

	@Test
	public void pagerSwipesAndZoomsUpToFourTimes() throws Exception {
		openPage(2);
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.viewPager);
		// The feed has three named images, and opening cell 2 must land the pager on position 2.
		assertEquals(3, viewPager.getAdapter().getCount());
		assertEquals(2, viewPager.getCurrentItem());
		viewPager.setCurrentItem(1, false);
		// Without a smooth scroll the page changes at once; idling lets the pager build page 1.
		idleMain();
		TouchImageView image = (TouchImageView) page(1).findViewById(R.id.imgDetail);
		float fitted = scale(image);
		// The second pointer goes down with index 1 packed into the action, which starts the scale
		// gesture at span 200.
		pinch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200);
		// Spans up to 3000 ask for fifteen times the starting span, well past any cap, so the
		// final scale shows the limit.
		for (int span = 300; span <= 3000; span += 100) {
			pinch(image, MotionEvent.ACTION_MOVE, span);
		}
		// The expected cap is 4, above TouchImageView's own default maxZoom of 3.
		assertEquals(4f, scale(image) / fitted, 0.001f);
	}

	@Test
	public void bookmarkButtonStoresAndRemovesImage() throws Exception {
		View bookmark = openPage(0).findViewById(R.id.btnbookmark);
		bookmark.performClick();
		// Page 0 is image 1.
		assertEquals("1", BookmarkProcess.getListBookmark(pager).get(0).getIdImage());
		// The button's background shows the state: ic_bookmark1 when stored and ic_bookmark when
		// not.
		assertEquals(R.drawable.ic_bookmark1, shadowOf(bookmark.getBackground()).getCreatedFromResId());
		bookmark.performClick();
		assertTrue(BookmarkProcess.getListBookmark(pager).isEmpty());
		assertEquals(R.drawable.ic_bookmark, shadowOf(bookmark.getBackground()).getCreatedFromResId());
	}

	@Test
	public void wallpaperTakesImageAtScreenSize() throws Exception {
		openPage(0).findViewById(R.id.btnwallpaper).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work queued by the confirm button finish before the wallpaper is read.
		idleMain();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(pager)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The wallpaper is scaled to the emulated screen and not kept at the served 40 by 30.
		assertEquals(320, wallpaper.getWidth());
		assertEquals(470, wallpaper.getHeight());
	}

	@Test
	public void pageKeepsItsImageWhenRecreated() throws Exception {
		openPage(2);
		// recreate destroys and rebuilds the activity; page(2) fails through waitFor if the
		// rebuilt page never gets its drawable.
		pager = pagerController.recreate().get();
		page(2);
	}

	@Test
	public void wallpaperAndDownloadWaitForTheImage() throws Exception {
		openHeld(1);
		heldPage(1).findViewById(R.id.btnwallpaper).performClick();
		// While the image is still held, the wallpaper button must not show its dialog.
		assertNull(ShadowAlertDialog.getLatestDialog());
		heldPage(1).findViewById(R.id.btndownload).performClick();
		// The early download press must not have saved anything, since the later press still
		// expects the toast for a new save.
		imagesHeld.countDown();
		page(1).findViewById(R.id.btndownload).performClick();
		assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadSavesJpegOnce() throws Exception {
		View download = openPage(1).findViewById(R.id.btndownload);
		download.performClick();
		// The file goes under viewimage on external storage and is named after the image, here
		// blue sky for cell 1.
		byte[] saved = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "viewimage/blue sky").toPath());
		// FF D8 opens every JPEG stream, so the served PNG was written out as JPEG.
		assertEquals((byte) 0xFF, saved[0]);
		assertEquals((byte) 0xD8, saved[1]);
		download.performClick();
		// A second press finds the file and does not save it again.
		assertEquals("Picture exist in sdCard", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOffersImageUrl() throws Exception {
		openPage(0).findViewById(R.id.btnshare).performClick();
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share intent inside EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(base + "/1.png", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
