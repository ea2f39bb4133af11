/*
 * Goes from the first row of the Albums screen into DetailAlbum for the album Flowers (A1). Its
 * grid holds the two served images with album A1; typing car narrows it to red car, a tap opens
 * DetailImage with that image's id and album, clearing the search brings both cells back, and the
 * back button finishes the activity.
 */
package com.dalbenia.giyimmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbenia.giyimmm.activity.DetailAlbum;
import com.dalbenia.giyimmm.activity.DetailImage;
import com.dalbenia.giyimmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DetailAlbumTest extends GalleryTestBase {

	@Test
	public void albumGridSearchOpensTappedImageAndBackCloses() throws Exception {
		MainActivity main = startApp();
		MainActivityTest.choose(main, 1);
		((AbsListView) main.findViewById(R.id.lsvAlbum)).performItemClick(null, 0, 0);
		// Row 0 of the served album feed is Flowers, id A1, whose name must reach the title.
		DetailAlbum album = Robolectric.buildActivity(DetailAlbum.class, shadowOf(main).getNextStartedActivity()).setup().get();

		TextView title = (TextView) album.findViewById(R.id.lblTitleAlbum);
		assertEquals("Flowers", title.getText().toString());
		assertNotNull(title.getTypeface());
		AbsListView grid = (AbsListView) album.findViewById(R.id.grvDetailAlbum);
		// Images 1 and 3 belong to A1; item 4 also names A1 but is skipped because it has no Name.
		assertEquals(2, grid.getAdapter().getCount());

		((EditText) album.findViewById(R.id.txtSearch)).setText("car");
		// The grid is looked up again after the text changes, and the count is read from its
		// current adapter.
		grid = (AbsListView) album.findViewById(R.id.grvDetailAlbum);
		// Only red car, id 3, contains car.
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent intent = shadowOf(album).getNextStartedActivity();
		assertEquals(DetailImage.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("idImg"));
		assertEquals("A1", intent.getStringExtra("idAlbum"));
		((EditText) album.findViewById(R.id.txtSearch)).setText("");
		// An empty search restores both A1 images.
		assertEquals(2, ((AbsListView) album.findViewById(R.id.grvDetailAlbum)).getAdapter().getCount());

		album.findViewById(R.id.btnBackalbum).performClick();
		assertTrue(album.isFinishing());
	}
}
