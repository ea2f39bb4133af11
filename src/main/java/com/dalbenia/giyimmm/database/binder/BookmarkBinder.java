package com.dalbenia.giyimmm.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.dalbenia.giyimmm.object.ImageBookmarkInfo;

/**
 * for setting parameter values of a bookmarked image
 */
public class BookmarkBinder implements ParameterBinder {
	@Override
	public void bind(SQLiteStatement st, Object object) {
		// Index 1 takes the image id and index 2 the image url, matching the placeholder order of
		// the insert.
		ImageBookmarkInfo bookmarkInfo = (ImageBookmarkInfo) object;
		// get idImage
		st.bindString(1, bookmarkInfo.getIdImage());
		// get url image
		st.bindString(2, bookmarkInfo.getImageBookmark());

	}

}
