/*
 * Reads every column of the Album table through a new PrepareStatement, with AlbumInfoMapper
 * building the Album objects it returns.
 */
package com.dalbenia.giyimmm.database;

import android.content.Context;

import com.dalbenia.giyimmm.database.mapper.AlbumInfoMapper;
import com.dalbenia.giyimmm.object.Album;

import java.util.ArrayList;

public class AlbumProcess {
	public static ArrayList<Album> getListAlbum(final Context context) {
		PrepareStatement statement = new PrepareStatement(context);		
		return statement.select(DBKeyConfig.TABLE_ALBUM, "*", "", new AlbumInfoMapper());
	}	
}
