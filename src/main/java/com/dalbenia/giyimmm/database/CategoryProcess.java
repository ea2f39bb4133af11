/*
 * Reads every column of the Category table through a new PrepareStatement built on the Context,
 * with CategoryInfoMapper producing the CategoryInfo list.
 */
package com.dalbenia.giyimmm.database;

import android.content.Context;

import com.dalbenia.giyimmm.database.mapper.CategoryInfoMapper;
import com.dalbenia.giyimmm.object.CategoryInfo;

import java.util.ArrayList;

public class CategoryProcess {

	public static ArrayList<CategoryInfo> getlsvCategory(final Context context) {
		PrepareStatement statement = new PrepareStatement(context);		
		return statement.select(DBKeyConfig.TABLE_CATEGORY, "*", "", new CategoryInfoMapper());
	}	

}
