package com.dalbenia.giyimmm.config;

import com.dalbenia.giyimmm.object.Album;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;

/**
 * Holds app-wide static state: two remote XML locations and the album and image lists, which stay
 * null until other code assigns them.
 */
public class GlobalValue {
	public static String admob = "";
	public static String KEY_IMAGE = "http://www.gallery-host.example/a6/Image.xml";
	public static String KEY_ALBUM = "http://www.gallery-host.example/a6/Album.xml";
	public static ArrayList<Album> arrAlbum;
	public static ArrayList<ImageNewInfo> arrImages;
	
	public static ArrayList<ImageNewInfo> getImagesByAlbum(final String album) {
		final ArrayList<ImageNewInfo> result = new ArrayList<ImageNewInfo>();
		
		if (arrImages != null) {
			for(ImageNewInfo i : arrImages) {
				// The match ignores case, so "A1" matches "a1", and a null album argument matches
				// nothing.
				if (i.getIdAlbum().equalsIgnoreCase(album)) {
					result.add(i);
				}
			}
		}
		
		return result;
	}
}
