/*
 * Shows bookmarked images using the holder pattern. A row view is inflated only when no recycled
 * view is passed in, and its ImageView and ProgressBar are kept in a Holder stored as the view's
 * tag. AQuery then loads each bookmark's image into that holder, showing the progress bar while it
 * loads.
 */
package com.dalbenia.giyimmm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.androidquery.AQuery;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.object.ImageBookmarkInfo;

import java.util.ArrayList;

public class ImageBookmarkAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<ImageBookmarkInfo> arrBookmark;
	private AQuery listAq;

	public ImageBookmarkAdapter(Context context,
			ArrayList<ImageBookmarkInfo> arrayImg) {
		arrBookmark = arrayImg;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listAq = new AQuery(context);
	}

	@Override
	public int getCount() {
		return arrBookmark.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the position, not the ImageBookmarkInfo; callers look the entry up in
		// their own list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_new_image, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_lsvNewImage);
			holder.progress = (ProgressBar) convertView
					.findViewById(R.id.progerssbarNewimage);
			// A recycled row carries its Holder in the tag, so the else branch reuses the found
			// views without calling findViewById again.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ImageBookmarkInfo image = arrBookmark.get(position);
		if (image != null) {
			// Memory and file caching are both on, so an image seen before is served from cache
			// instead of being downloaded again; null entries are skipped.
			listAq.id(holder.image).progress(holder.progress).image(image.getImageBookmark(), true, true,
					0, 0, null, 0, 0);
		}

		return convertView;
	}

	class Holder {
		ImageView image;
		ProgressBar progress;
	}
}
