/*
 * Reads and inserts Image rows through a new PrepareStatement per call; the two filtered reads
 * build a WHERE clause that quotes the id after escapeSql doubles its single quotes, while
 * ImageInfoMapper and ImageInfoBinder convert rows and bind values.
 */
package com.dalbenia.giyimmm.database;

import android.content.Context;

import com.dalbenia.giyimmm.database.binder.ImageInfoBinder;
import com.dalbenia.giyimmm.database.mapper.ImageInfoMapper;
import com.dalbenia.giyimmm.object.ImageNewInfo;

import java.util.ArrayList;

public class ImageNewProcess {
	    
	    /**
	     * One placeholder for each column that ImageInfoBinder binds, in its order.
	     */
	    private static String STRING_SQL_INSERT_INTO_IMAGE  = "INSERT OR IGNORE INTO " + DBKeyConfig.TABLE_IMAGE+" ("+DBKeyConfig.COL_ID+","+DBKeyConfig.COL_NAME+","+DBKeyConfig.COL_ID_ALBUM+","+DBKeyConfig.COL_URL_IMAGE+") VALUES (?,?,?,?)";
	    
	    public static ArrayList<ImageNewInfo> getGrvNewImage(final Context context) {
		PrepareStatement statement = new PrepareStatement(context);
		return statement.select(DBKeyConfig.TABLE_IMAGE, "*", "", new ImageInfoMapper());
	}	
		public static ArrayList<ImageNewInfo> getlsvImagebyIdAlbum(final Context context,final String IdAlbum) {
	
		PrepareStatement statement = new PrepareStatement(context);	
				
		// Yields IdAlbum='value'; an id of "a'b" becomes 'a''b', and a null id produces the
		// literal text 'null', because Java concatenates null as "null".
		return statement.select(DBKeyConfig.TABLE_IMAGE, "*", DBKeyConfig.COL_ID_ALBUM+"="+"'"+escapeSql(IdAlbum)+"'", new ImageInfoMapper());			
	}	

	public static ArrayList<ImageNewInfo> getlsvImagebyIdCategory(final Context context,final String IdCategory) {
	
		PrepareStatement statement = new PrepareStatement(context);	
				
		// Works like the album lookup but matches IdCategory, a column that insertImage never
		// sets, so rows it stores carry only the table default here.
		return statement.select(DBKeyConfig.TABLE_IMAGE, "*", DBKeyConfig.COL_ID_CATEGORY+"="+"'"+escapeSql(IdCategory)+"'", new ImageInfoMapper());			
	}	
	
	public static boolean insertImage(final Context context, final ImageNewInfo imageInfo){
		PrepareStatement statement = new PrepareStatement(context);			
		// Only Id, Name, IdAlbum and URLImage are written, and OR IGNORE skips a row that breaks a
		// constraint instead of failing.
		return statement.insert(STRING_SQL_INSERT_INTO_IMAGE, imageInfo, new ImageInfoBinder());		
	} 

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSql(final String value){
		return value == null ? null : value.replace("'", "''");
	}

}
