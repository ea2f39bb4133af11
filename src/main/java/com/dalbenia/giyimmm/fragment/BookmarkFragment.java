/*
 * Shows the stored bookmarked images in a grid and opens DetailBookmark for the tapped one. The
 * layout is built once in onCreateView. The bookmark list is reloaded through BookmarkProcess on
 * every onResume, so bookmarks changed elsewhere appear on return. The click listener reads from
 * arrbookmark, which is replaced together with the adapter on each reload, so grid positions and
 * list indexes stay in line.
 */
package com.dalbenia.giyimmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dalbenia.giyimmm.BaseFragment;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.activity.DetailBookmark;
import com.dalbenia.giyimmm.adapter.ImageBookmarkAdapter;
import com.dalbenia.giyimmm.database.BookmarkProcess;
import com.dalbenia.giyimmm.object.ImageBookmarkInfo;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;

public class BookmarkFragment extends BaseFragment {
	private View view;
	private GridView grvBookmark;
	private ImageBookmarkAdapter bookmarkAdapter;
	/**
	 * Replaced on every bindData call; grid positions index this list.
	 */
	ArrayList<ImageBookmarkInfo> arrbookmark = new ArrayList<ImageBookmarkInfo>();
	ArrayList<ImageNewInfo> arrNewImage = new ArrayList<ImageNewInfo>();
	private TextView lblBookmark;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_bookmark, container, false);
		initUI(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		bindData();
	}

	public void setAdapter() {

	}

	public void initUI(View view) {
		onclickmenuItem(view);
		// get infor of grid view
		grvBookmark = (GridView) view.findViewById(R.id.grvbookmark);
		// The listener is attached before any adapter exists; it can only fire after onResume has
		// run bindData.
		grvBookmark.setOnItemClickListener(OnItemClickListener);

		lblBookmark = (TextView) view.findViewById(R.id.lbl_title);
		lblBookmark.setText(R.string.tittle_bookmark);
	}

	public void bindData() {
		// load the bookmarks and show them in the grid
		arrbookmark = BookmarkProcess.getListBookmark(getActivity());
		bookmarkAdapter = new ImageBookmarkAdapter(getActivity(), arrbookmark);
		bookmarkAdapter.notifyDataSetChanged();
		grvBookmark.setAdapter(bookmarkAdapter);

	}

	AdapterView.OnItemClickListener OnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
			ImageBookmarkInfo img = arrbookmark.get(position);
			gotoActivity(img, DetailBookmark.class);
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left2);
		}
	};

	// open the bookmark detail with the image id and url
	public void gotoActivity(ImageBookmarkInfo bookmark, Class<?> activityClass) {
		Intent intent = new Intent(getActivity(), activityClass);
		Bundle b = new Bundle();
		b.putString("id", bookmark.getIdImage());
		b.putString("tenanh", bookmark.getImageBookmark());
		// The image id and url go under the keys id and tenanh inside the nested bundle mybundle,
		// which DetailBookmark must read.
		intent.putExtra("mybundle", b);
		startActivity(intent);
	}
}
