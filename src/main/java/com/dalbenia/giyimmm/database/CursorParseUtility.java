/*
 * Reads typed values from the current row of a Cursor by column name, returning a default ("",
 * false or 0) when the cursor or name is null or empty, or when the column is absent.
 */
package com.dalbenia.giyimmm.database;

import android.database.Cursor;

public class CursorParseUtility {
	public static String getString(final Cursor row, final String columnName) {
		if (row != null && columnName != null && !columnName.equalsIgnoreCase("")) {
			if (row.getColumnIndex(columnName) != -1) {
				// A SQL NULL value also becomes "", so callers never receive null.
				return (row.getString(row.getColumnIndex(columnName)) != null)?row.getString(row.getColumnIndex(columnName)):"";
			} else {
				return "";
			}
		} else {
			return "";
		}
	}
	
	public static boolean getBoolean(final Cursor row, final String columnName) {
		if (row != null && columnName != null && !columnName.equalsIgnoreCase("")) {
			if (row.getColumnIndex(columnName) != -1) {
				if (row.getString(row.getColumnIndex(columnName)) != null) {
					// True only when the stored text is "1"; "0", "true" or NULL all give false.
					return row.getString(row.getColumnIndex(columnName)).equalsIgnoreCase("1");
				}
			} 
		} 
		
		return false;
	}
	
	public static double getDouble(final Cursor row, final String columnName) {
		if (row != null && columnName != null && !columnName.equalsIgnoreCase("")) {
			if (row.getColumnIndex(columnName) != -1) {
				// Unlike getString, this has no null check, so what a NULL yields is left to the
				// Cursor.
				return row.getDouble(row.getColumnIndex(columnName));
			} 
		} 
		
		return 0;
	}
	
	public static int getInt(final Cursor row, final String columnName) {
		if (row != null && columnName != null && !columnName.equalsIgnoreCase("")) {
			if (row.getColumnIndex(columnName) != -1) {
				return row.getInt(row.getColumnIndex(columnName));
			}
		} 
		
		return 0;
	}
}
