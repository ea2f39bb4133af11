/*
 * Binds an album's id, image and name, in that order, to parameters 1 to 3 of a prepared SQLite
 * statement; any non-Album object fails at the cast.
 */
package com.dalbenia.giyimmm.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.dalbenia.giyimmm.object.Album;

/**
 * for setting parameter values of an album
 */
public class AlbumInfoBinder implements ParameterBinder {
	@Override
	public void bind(SQLiteStatement st, Object object) {
		Album album = (Album) object;
		st.bindString(1, album.getIdAlbum());
		st.bindString(2, album.getAlbumImage());
		st.bindString(3, album.getName());

	}
}
