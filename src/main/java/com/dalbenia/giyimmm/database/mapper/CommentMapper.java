/*
 * Reads the user name, creation date and content from the cursor's current row into a new
 * CommentInfo. The comment image that CommentBinder writes is not read back here, so mapped
 * comments carry no image from the row.
 */
package com.dalbenia.giyimmm.database.mapper;

import android.database.Cursor;

import com.dalbenia.giyimmm.database.CursorParseUtility;
import com.dalbenia.giyimmm.database.DBKeyConfig;
import com.dalbenia.giyimmm.object.CommentInfo;

/**
 * to read a comment from a cursor row
 */
public class CommentMapper implements RowMapper<CommentInfo> {
	@Override
	public CommentInfo mapRow(Cursor row, int rowNum) {
		CommentInfo cmt = new CommentInfo();
		cmt.setNameComment(CursorParseUtility.getString(row, DBKeyConfig.COL_USERNAME));
		cmt.setCreateDate(CursorParseUtility.getString(row, DBKeyConfig.COL_CREATEDATE));
		cmt.setContent(CursorParseUtility.getString(row, DBKeyConfig.COL_CONTENT));
		return cmt;
	}

}
