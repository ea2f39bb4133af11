/*
 * Checks bookmarks both through the screens and at the storage layer. Through the screens, the
 * Bookmarks grid shows a bookmark added while it is open once the activity resumes, a tap opens
 * DetailBookmark with the bookmark's URL, and a long press there deletes the bookmark after
 * confirmation. Storage tests call BookmarkProcess and ImageNewProcess directly on the application
 * context: a repeated bookmark is kept once, deletion needs a matching id and URL, images are read
 * back by album, and CursorParseUtility reads null or absent values as empty and reads "1" but not
 * "true" as true.
 */
package com.dalbenia.giyimmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.dalbenia.giyimmm.activity.DetailBookmark;
import com.dalbenia.giyimmm.activity.MainActivity;
import com.dalbenia.giyimmm.database.BookmarkProcess;
import com.dalbenia.giyimmm.database.CursorParseUtility;
import com.dalbenia.giyimmm.database.ImageNewProcess;
import com.dalbenia.giyimmm.object.ImageBookmarkInfo;
import com.dalbenia.giyimmm.object.ImageNewInfo;
import com.dalbenia.giyimmm.utility.TouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class BookmarkTest extends GalleryTestBase {

	/**
	 * Reaches Bookmarks, the third menu row, through the real menu and returns its grid.
	 */
	private static AbsListView bookmarks(MainActivity activity) {
		MainActivityTest.choose(activity, 2);
		return (AbsListView) activity.findViewById(R.id.grvbookmark);
	}

	@Test
	public void bookmarksScreenReloadsOnReturnAndOpensBookmark() throws Exception {
		MainActivity activity = startApp();
		AbsListView grid = bookmarks(activity);
		assertEquals(0, grid.getAdapter().getCount());
		BookmarkProcess.insertBookmark(activity, new ImageBookmarkInfo("2", base + "/2.png"));
		// The bookmark was written behind the screen's back; the grid only shows it after a pause
		// and resume.
		mainController.pause().resume();
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		// The detail screen gets the URL under the key tenanh inside the bundle extra mybundle.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailBookmark.class.getName(), intent.getComponent().getClassName());
		assertEquals(base + "/2.png", intent.getBundleExtra("mybundle").getString("tenanh"));
	}

	@Test
	public void longPressOnBookmarkDeletesIt() throws Exception {
		MainActivity activity = startApp();
		BookmarkProcess.insertBookmark(activity, new ImageBookmarkInfo("2", base + "/2.png"));
		bookmarks(activity).performItemClick(null, 0, 0);
		// The started intent is fed to a real DetailBookmark so that its image and dialog can be
		// driven.
		DetailBookmark detail = Robolectric.buildActivity(DetailBookmark.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		TouchImageView image = (TouchImageView) detail.findViewById(R.id.imgDetailBookmark);
		// The image comes from the loopback server, so the looper runs until the drawable arrives.
		waitFor(() -> image.getDrawable() != null);
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// A down event with no up, held for a second of looper time, lasts longer than the
		// long-press timeout, which brings up the confirm dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work queued on the main thread by the confirm finish before storage and the
		// toast are checked.
		idleMain();
		assertTrue(BookmarkProcess.getListBookmark(detail).isEmpty());
		assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookmarkIsStoredOnceAndDeletedOnlyByIdAndUrl() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		// The apostrophe checks that the URL is stored and matched as data and not as part of the
		// SQL text.
		String url = "http://127.0.0.1/it's.png";
		assertTrue(BookmarkProcess.insertBookmark(context, new ImageBookmarkInfo("7", url)));
		// The same id and URL a second time; its result is not checked, only that the list still
		// holds one entry.
		BookmarkProcess.insertBookmark(context, new ImageBookmarkInfo("7", url));
		assertEquals(1, BookmarkProcess.getListBookmark(context).size());
		assertEquals(url, BookmarkProcess.getListBookmark(context).get(0).getImageBookmark());
		// Same id with a different URL deletes nothing.
		BookmarkProcess.deleteBookmark(context, "7", "http://127.0.0.1/other.png");
		assertEquals(1, BookmarkProcess.getListBookmark(context).size());
		assertTrue(BookmarkProcess.deleteBookmark(context, "7", url));
		assertTrue(BookmarkProcess.getListBookmark(context).isEmpty());
	}

	@Test
	public void imageIsInsertedAndReadBackByAlbum() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		assertTrue(ImageNewProcess.insertImage(context, new ImageNewInfo("5", "http://127.0.0.1/5.png", "A9", "", "tree")));
		// The image is found again through its album id A9.
		assertEquals("http://127.0.0.1/5.png", ImageNewProcess.getlsvImagebyIdAlbum(context, "A9").get(0).getUrlImage());
	}

	@Test
	public void cursorValuesFallBackToEmptyAndOnlyOneIsTrue() {
		MatrixCursor cursor = new MatrixCursor(new String[] { "Name", "Flag", "Other" });
		// Name is null, Flag is "1", Other is "true", and the column Missing is not there at all.
		cursor.addRow(new Object[] { null, "1", "true" });
		cursor.moveToFirst();
		assertEquals("", CursorParseUtility.getString(cursor, "Name"));
		assertEquals("", CursorParseUtility.getString(cursor, "Missing"));
		assertTrue(CursorParseUtility.getBoolean(cursor, "Flag"));
		assertFalse(CursorParseUtility.getBoolean(cursor, "Other"));
	}
}
