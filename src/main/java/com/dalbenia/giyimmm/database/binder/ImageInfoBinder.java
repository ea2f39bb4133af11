/*
 * Fills parameters 1 to 4 of a prepared statement with an image's id, name, album id and url; any
 * object other than ImageNewInfo fails at the cast.
 */
package com.dalbenia.giyimmm.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.dalbenia.giyimmm.object.ImageNewInfo;

/**
 * to set image info: id, name, album id and url
 */
public class ImageInfoBinder implements ParameterBinder {
	@Override
	public void bind(SQLiteStatement st, Object object) {
		ImageNewInfo imageinfo = (ImageNewInfo) object;
		st.bindString(1, imageinfo.getIdImage());
		st.bindString(2, imageinfo.getNameImage());
		st.bindString(3, imageinfo.getIdAlbum());
		st.bindString(4, imageinfo.getUrlImage());

	}
}
