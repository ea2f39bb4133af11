/*
 * Fills parameters 1 to 3 of a prepared statement with a category's id, image and name, so the
 * statement's placeholders must follow that column order.
 */
package com.dalbenia.giyimmm.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.dalbenia.giyimmm.object.CategoryInfo;

/**
 * to set parameter values of a category
 */
public class CategoryBinder implements ParameterBinder {

	@Override
	public void bind(SQLiteStatement st, Object object) {
		CategoryInfo categoryInfo = (CategoryInfo) object;
		st.bindString(1, categoryInfo.getIdCategory());
		st.bindString(2, categoryInfo.getCategoryImage());
		st.bindString(3, categoryInfo.getNameCategory());

	}

}
