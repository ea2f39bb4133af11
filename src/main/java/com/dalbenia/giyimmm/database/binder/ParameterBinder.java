package com.dalbenia.giyimmm.database.binder;

import android.database.sqlite.SQLiteStatement;

/**
 * to set statement parameter values from an object
 */
public interface ParameterBinder {
	/**
	 * Implementations cast object to their own type and bind from index 1, the first placeholder.
	 */
	public void bind(SQLiteStatement st, Object object);
}
