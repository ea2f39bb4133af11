/*
 * Reads and inserts comment rows, each call building its own PrepareStatement; CommentMapper
 * converts rows on read and CommentBinder supplies the values on insert.
 */
package com.dalbenia.giyimmm.database;

import android.content.Context;

import com.dalbenia.giyimmm.database.binder.CommentBinder;
import com.dalbenia.giyimmm.database.mapper.CommentMapper;
import com.dalbenia.giyimmm.object.CommentInfo;

import java.util.ArrayList;

public class CommentProcess {
	/**
	 * Without a column list, the four bound values fill the table's columns in declared order, so
	 * the binder's order must match them.
	 */
	private static String STRING_SQL_INSERT_INTO_COMMENT  = "INSERT OR IGNORE INTO " + DBKeyConfig.TABLE_COMMENT+" VALUES (?, ?, ?, ?)";
    
	public static ArrayList<CommentInfo> getLsvComment (final Context context){
		PrepareStatement statement=new PrepareStatement(context);
		return statement.select(DBKeyConfig.TABLE_COMMENT, "*", "", new CommentMapper());
	}
	
	public static boolean insertComment(final Context context,final CommentInfo commentinfo){
		PrepareStatement statement = new PrepareStatement(context);			
		return statement.insert(STRING_SQL_INSERT_INTO_COMMENT, commentinfo, new CommentBinder());		
	}
}
