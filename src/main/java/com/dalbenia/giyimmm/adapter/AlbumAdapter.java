/*
 * Fills a list with album rows, each showing the album's image and name through AQuery. The
 * adapter keeps a reference to the caller's list rather than a copy, and getView reads from it on
 * every call.
 */
package com.dalbenia.giyimmm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.androidquery.AQuery;
import com.dalbenia.giyimmm.R;
import com.dalbenia.giyimmm.object.Album;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Album> listAlbum;
	private AQuery listAq;

	public AlbumAdapter(Activity activity, List<Album> albums) {
		listAlbum = albums;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listAq = new AQuery(activity);
	}

	@Override
	public int getCount() {		
		return listAlbum.size();
	}

	@Override
	public Object getItem(int position) {		
		// getItem returns the position itself, not the Album, so callers must index their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if(convertView == null)
			vi = inflater.inflate(R.layout.item_album, null);
		
		Album album = listAlbum.get(position);
		if(album != null){
			// recycle points the shared AQuery at this row, so the id lookups search only this
			// row. The two true flags turn on memory and file caching for the image.
			AQuery aq = listAq.recycle(vi);			
			aq.id(R.id.imgAlbum).image(album.getAlbumImage(), true, true, 0, 0, null, 0,0);
			aq.id(R.id.lblNameAlbum).text(album.getName());
		}
		
		return vi;
	}

}
