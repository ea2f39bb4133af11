/*
 * Turns the cursor's current row into an ImageBookmarkInfo holding the bookmark's image id and
 * url, read by column name through CursorParseUtility. The cursor's position, not rowNum, decides
 * which row is read.
 */
package com.dalbenia.giyimmm.database.mapper;

import android.database.Cursor;

import com.dalbenia.giyimmm.database.CursorParseUtility;
import com.dalbenia.giyimmm.database.DBKeyConfig;
import com.dalbenia.giyimmm.object.ImageBookmarkInfo;

/**
 * to read a bookmarked image from a cursor row
 */
public class BookmarkMapper implements RowMapper<ImageBookmarkInfo> {

	@Override
	public ImageBookmarkInfo mapRow(Cursor row, int rowNum) {
		ImageBookmarkInfo imagebookmark = new ImageBookmarkInfo();
		imagebookmark.setIdImage(CursorParseUtility.getString(row, DBKeyConfig.COL_ID_BOOKMARK));
		imagebookmark.setImageBookmark(CursorParseUtility.getString(row, DBKeyConfig.COL_URL_IMAGE_BOOKMARK));
		return imagebookmark;
	}
}
