/*
 * Builds a three-row side menu whose rows stand for the New images, Albums and Bookmarks screens,
 * then sends both the first display and every menu tap through showScreen. showScreen swaps the
 * fragment held in frame_content, sets the selection flag on the chosen row only, refreshes the
 * adapter and hides the menu list. The order of the rows added in onCreate must match the order of
 * the branches in showScreen, because the tapped row's position alone decides which fragment is
 * created.
 */
package com.dalbenia.giyimmm.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.adapter.MenuAdapter;
import com.dalbenia.giyimmm.fragment.AlbumFragment;
import com.dalbenia.giyimmm.fragment.BookmarkFragment;
import com.dalbenia.giyimmm.fragment.NewImageFragment;
import com.dalbenia.giyimmm.object.MenuInfo;

import java.util.ArrayList;

/**
 * Holds the New images, Albums and Bookmarks screens and the side menu that switches them.
 */
public class MainActivity extends FragmentActivity {
	private ListView lsvMenu;
	private MenuAdapter menuAdapter;
	/**
	 * showScreen rewrites the selection flags of these items in place and then notifies
	 * menuAdapter, so the list redraws from them.
	 */
	private ArrayList<MenuInfo> arrMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		arrMenu = new ArrayList<MenuInfo>();
		arrMenu.add(new MenuInfo(getString(R.string.tittle_newImage), false));
		arrMenu.add(new MenuInfo(getString(R.string.tittle_album), false));
		arrMenu.add(new MenuInfo(getString(R.string.tittle_bookmark), false));
		menuAdapter = new MenuAdapter(this, arrMenu);
		lsvMenu = (ListView) findViewById(R.id.lsvMenu);
		lsvMenu.setAdapter(menuAdapter);
		lsvMenu.setOnItemClickListener(OnItemMenuClickListener);

		// Opens New images at start; the same call also hides the menu and marks the first row.
		showScreen(0);
	}

	// shows the chosen screen, marks its row and hides the menu
	private void showScreen(int position) {
		Fragment fragment;
		// Any position other than 0 or 1 falls through to Bookmarks, so row 2 and any extra row
		// open it.
		if (position == 0) {
			fragment = new NewImageFragment();
		} else if (position == 1) {
			fragment = new AlbumFragment();
		} else {
			fragment = new BookmarkFragment();
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();

		// Every row is reset, so only one row is selected afterwards; position 1 leaves the flags
		// false, true, false.
		for (int i = 0; i < arrMenu.size(); i++) {
			arrMenu.get(i).setSelectMenu(i == position);
		}
		// Without this, the rows keep their old markers until the list happens to redraw.
		menuAdapter.notifyDataSetChanged();
		lsvMenu.setVisibility(View.GONE);
	}

	AdapterView.OnItemClickListener OnItemMenuClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			showScreen(position);
		}
	};
}
