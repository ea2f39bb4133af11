package com.dalbenia.giyimmm.database.mapper;

import android.database.Cursor;

/**
 * to map a cursor row to an object
 */
public interface RowMapper<E> {
	/**
	 * rowNum is the index of the row within the result and may be ignored by implementations.
	 */
	public E mapRow(Cursor row, int rowNum);
}
