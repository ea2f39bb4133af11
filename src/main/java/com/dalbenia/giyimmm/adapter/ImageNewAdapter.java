/*
 * Shows new images, but instead of reusing the view the list passes in, it keeps one inflated view
 * per position in convertViewCache. Each row's view therefore keeps the image it has already
 * loaded, and scrolling back to it starts no new download. The cache holds a view for every
 * position ever requested, so its memory grows with the furthest row shown.
 */
package com.dalbenia.giyimmm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.androidquery.AQuery;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;

public class ImageNewAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<ImageNewInfo> arrNewImage;

	private AQuery listAq;
	// One inflated view per position, kept so loaded images are not reloaded
	private ArrayList<View> convertViewCache;

	public ImageNewAdapter(Activity activity,
			ArrayList<ImageNewInfo> arrayNewImg) {
		arrNewImage = arrayNewImg;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listAq = new AQuery(activity);
		convertViewCache = new ArrayList<View>();
	}

	@Override
	public int getCount() {
		return arrNewImage.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Each view is cached at its own position; positions not yet asked for hold null.
		if (position >= convertViewCache.size() || convertViewCache.get(position) == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.item_new_image, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.img_lsvNewImage);
			holder.progress = (ProgressBar) convertView
					.findViewById(R.id.progerssbarNewimage);
			convertView.setTag(holder);
			// The list is padded with nulls so that set(position) is in range. For example, with
			// size 2 and position 5, four nulls are added (indexes 2 to 5), and then index 5 is
			// set.
			while (convertViewCache.size() <= position) {
				convertViewCache.add(null);
			}
			convertViewCache.set(position, convertView);
		} else if (position < convertViewCache.size()) {
			convertView = convertViewCache.get(position);
			holder = (Holder) convertView.getTag();
		}
		ImageNewInfo image = arrNewImage.get(position);
		// Loading only starts while the ImageView has no drawable, so a cached view that already
		// shows its image is returned untouched.
		if (image != null && holder.image.getDrawable() == null) {
			listAq.id(holder.image).progress(holder.progress).image(image.getUrlImage(), true, true,
					0, 0, null, 0, 0);
		}
		return convertView;
	}

	class Holder {
		ImageView image;
		ProgressBar progress;
	}

}
