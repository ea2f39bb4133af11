/*
 * Builds an Album from the cursor's current row by reading the id, name and image url columns by
 * name through CursorParseUtility. rowNum is not used, so the caller must move the cursor to the
 * row first.
 */
package com.dalbenia.giyimmm.database.mapper;

import android.database.Cursor;

import com.dalbenia.giyimmm.database.CursorParseUtility;
import com.dalbenia.giyimmm.database.DBKeyConfig;
import com.dalbenia.giyimmm.object.Album;

/**
 * to read album info from a cursor row
 */
public class AlbumInfoMapper implements RowMapper<Album> {

	@Override
	public Album mapRow(Cursor row, int rowNum) {
		Album album = new Album();
		album.setIdAlbum(CursorParseUtility.getString(row, DBKeyConfig.COL_IDALBUM));
		album.setName(CursorParseUtility.getString(row, DBKeyConfig.COL_NAMEALBUM));
		album.setAlbumImage(CursorParseUtility.getString(row, DBKeyConfig.COL_IMAGE_URL));
		return album;
	}

}
