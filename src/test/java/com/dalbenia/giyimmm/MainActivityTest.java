/*
 * Drives MainActivity through its visible controls. choose opens the side menu, taps a row and
 * checks that the menu hides with only that row's marker showing; search types into txtSearch and
 * counts a list's cells. The tests check that each menu row installs its fragment, that New images
 * shows and filters the three named images and opens DetailImage, and that the album list filters
 * by name and opens DetailAlbum with the album's id and name in mybundle.
 */
package com.dalbenia.giyimmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalbenia.giyimmm.activity.DetailAlbum;
import com.dalbenia.giyimmm.activity.DetailImage;
import com.dalbenia.giyimmm.activity.MainActivity;
import com.dalbenia.giyimmm.adapter.ImageNewAdapter;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.dalbenia.giyimmm.fragment.AlbumFragment;
import com.dalbenia.giyimmm.fragment.BookmarkFragment;

import org.junit.Test;

public class MainActivityTest extends GalleryTestBase {

	static void choose(MainActivity main, int row) {
		// The menu starts hidden, so the header button must show it before a row can be tapped.
		main.findViewById(R.id.btnMenu).performClick();
		ListView menu = (ListView) main.findViewById(R.id.lsvMenu);
		assertEquals(View.VISIBLE, menu.getVisibility());
		menu.performItemClick(null, row, row);
		idleMain();
		assertEquals(View.GONE, menu.getVisibility());
		for (int i = 0; i < 3; i++) {
			// Each row view is built fresh from the adapter; the marker is VISIBLE for the chosen
			// row and INVISIBLE, not GONE, for the others.
			View marker = menu.getAdapter().getView(i, null, menu).findViewById(R.id.img_menu);
			assertEquals(i == row ? View.VISIBLE : View.INVISIBLE, marker.getVisibility());
		}
	}

	static int search(MainActivity main, int list, String text) {
		((EditText) main.findViewById(R.id.txtSearch)).setText(text);
		// txtSearch is found in whichever screen is showing, so the list id must belong to that
		// screen.
		return ((AbsListView) main.findViewById(list)).getAdapter().getCount();
	}

	@Test
	public void menuShowsChosenScreen() throws Exception {
		MainActivity main = startApp();
		choose(main, 1);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof AlbumFragment);
		choose(main, 2);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof BookmarkFragment);
		choose(main, 0);
		// Back on New images an empty search shows all three named images; item 4, which lacks a
		// Name, is not counted.
		assertEquals(3, search(main, R.id.grvImage, ""));
	}

	@Test
	public void newImagesSearchAndOpenPager() throws Exception {
		MainActivity main = startApp();
		assertEquals(3, ((AbsListView) main.findViewById(R.id.grvImage)).getAdapter().getCount());
		// a grid that asks for a later position first keeps each position's own view
		ImageNewAdapter fresh = new ImageNewAdapter(main, GlobalValue.arrImages);
		AbsListView grid = (AbsListView) main.findViewById(R.id.grvImage);
		// Distinct views show that the view built for position 2 is not handed back for position
		// 0.
		assertNotSame(fresh.getView(2, null, grid), fresh.getView(0, null, grid));
		// red rose and red car contain red, blue sky does not.
		assertEquals(2, search(main, R.id.grvImage, "red"));
		((AbsListView) main.findViewById(R.id.grvImage)).performItemClick(null, 1, 1);
		// Cell 1 of the filtered grid is red car, id 3.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailImage.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("idImg"));
	}

	@Test
	public void albumsSearchAndOpenAlbum() throws Exception {
		MainActivity main = startApp();
		choose(main, 1);
		// Both albums show for an empty search, neither matches Nothing, and only A2 matches Sky.
		assertEquals(2, search(main, R.id.lsvAlbum, ""));
		assertEquals(0, search(main, R.id.lsvAlbum, "Nothing"));
		assertEquals(1, search(main, R.id.lsvAlbum, "Sky"));
		((AbsListView) main.findViewById(R.id.lsvAlbum)).performItemClick(null, 0, 0);
		// After filtering to Sky, row 0 is album A2.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailAlbum.class.getName(), intent.getComponent().getClassName());
		Bundle bundle = intent.getBundleExtra("mybundle");
		assertEquals("A2", bundle.getString("idAlbum"));
		assertEquals("Sky", bundle.getString("nameAlbum"));
	}
}
