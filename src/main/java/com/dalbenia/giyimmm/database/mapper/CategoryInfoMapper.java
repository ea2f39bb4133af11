/*
 * Copies the four category columns of the cursor's current row into a new CategoryInfo, reading
 * each one by column name through CursorParseUtility, which the tests show gives an empty string
 * for a null or absent column.
 */
package com.dalbenia.giyimmm.database.mapper;

import android.database.Cursor;

import com.dalbenia.giyimmm.database.CursorParseUtility;
import com.dalbenia.giyimmm.database.DBKeyConfig;
import com.dalbenia.giyimmm.object.CategoryInfo;

/**
 * to read category info from a cursor row
 */
public class CategoryInfoMapper implements RowMapper<CategoryInfo> {

	@Override
	public CategoryInfo mapRow(Cursor row, int rowNum) {
		// The caller must already have placed the cursor on a row, as select's loop does; columns
		// are found by name, so their order in the SELECT does not matter, but any of them left
		// out comes back empty.
		CategoryInfo category = new CategoryInfo();
		category.setIdCategory(CursorParseUtility.getString(row, DBKeyConfig.COL_IDCATEGORY));
		category.setNameCategory(CursorParseUtility.getString(row, DBKeyConfig.COL_NAMECATEGORY));
		category.setCategoryImage(CursorParseUtility.getString(row, DBKeyConfig.COL_URL_IMAGE_CATEGORY));
		category.setNumberImage(CursorParseUtility.getString(row, DBKeyConfig.COL_NUMBER_CATEGORY));
		return category;
	}

}
