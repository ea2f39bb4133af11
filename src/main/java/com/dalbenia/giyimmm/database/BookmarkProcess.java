/*
 * Reads, inserts and deletes bookmark rows, each call opening a new PrepareStatement on the given
 * Context; BookmarkMapper handles reads and BookmarkBinder supplies insert values.
 */
package com.dalbenia.giyimmm.database;

import android.content.Context;

import com.dalbenia.giyimmm.database.binder.BookmarkBinder;
import com.dalbenia.giyimmm.database.mapper.BookmarkMapper;
import com.dalbenia.giyimmm.object.ImageBookmarkInfo;

import java.util.ArrayList;

public class BookmarkProcess {

	/**
	 * With no column list, the two bound values fill the Bookmark table's columns in declared
	 * order, and OR IGNORE skips a row that breaks a table constraint instead of failing.
	 */
	private static String STRING_SQL_INSERT_INTO_BOOKMARK  = "INSERT OR IGNORE INTO " + DBKeyConfig.TABLE_BOOKMARK+" VALUES (?,?)";
	    
	    public static ArrayList<ImageBookmarkInfo> getListBookmark(final Context context) {
		PrepareStatement statement = new PrepareStatement(context);		
		return statement.select(DBKeyConfig.TABLE_BOOKMARK, "*", "", new BookmarkMapper());
	}

	public static boolean insertBookmark(final Context context, final ImageBookmarkInfo imageInfo){
		PrepareStatement statement = new PrepareStatement(context);			
		return statement.insert(STRING_SQL_INSERT_INTO_BOOKMARK, imageInfo, new BookmarkBinder());		
	}
	
	public static boolean deleteBookmark(final Context context,final String bookmarkid,final String urlImage){
		PrepareStatement statement = new PrepareStatement(context);
		// Removes only rows whose id and image URL both match; quotes are doubled first, so "it's"
		// is written as 'it''s'.
		return statement.query("Delete from "+DBKeyConfig.TABLE_BOOKMARK+" where "+DBKeyConfig.COL_ID_BOOKMARK+"="+"'"+escapeSql(bookmarkid)+"'"+"and "+DBKeyConfig.COL_URL_IMAGE_BOOKMARK+"="+"'"+escapeSql(urlImage)+"'", null);
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(final String value){
		return value == null ? null : value.replace("'", "''");
	}
}
