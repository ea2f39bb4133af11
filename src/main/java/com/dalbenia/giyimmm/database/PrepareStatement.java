/*
 * Wraps a SQLiteOpenHelper that creates six text-column tables when the database file is first
 * made, and offers three operations over it. select builds a SELECT, maps each row through a
 * RowMapper and returns the list; insert compiles a statement that a ParameterBinder fills; query
 * runs a statement with or without bind arguments. Each operation opens the database through the
 * helper and closes the helper in its finally block, so no connection stays open between calls.
 * insert and query return false on the exceptions they catch instead of throwing them.
 */
package com.dalbenia.giyimmm.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.dalbenia.giyimmm.config.DatabaseConfig;
import com.dalbenia.giyimmm.database.binder.ParameterBinder;
import com.dalbenia.giyimmm.database.mapper.RowMapper;

import java.util.ArrayList;

/**
 * Runs selects and statements on the app database, creating its tables on first open.
 */
public class PrepareStatement {

	private final SQLiteOpenHelper helper;

	public PrepareStatement(final Context context) {
		DatabaseConfig config = DatabaseConfig.getInstance();
		// Name and version come from DatabaseConfig; onCreate runs only when no database of that
		// name exists yet.
		helper = new SQLiteOpenHelper(context, config.getDatabaseName(), null, config.getDatabaseVersion()) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// columns in the order the binders bind them
				db.execSQL("CREATE TABLE " + DBKeyConfig.TABLE_IMAGE + " (" + DBKeyConfig.COL_ID + " TEXT PRIMARY KEY, "
						+ DBKeyConfig.COL_NAME + " TEXT, " + DBKeyConfig.COL_ID_ALBUM + " TEXT, " + DBKeyConfig.COL_URL_IMAGE + " TEXT, "
						+ DBKeyConfig.COL_ID_CATEGORY + " TEXT, " + DBKeyConfig.COL_LISTUSERLIKE + " TEXT)");
				db.execSQL("CREATE TABLE " + DBKeyConfig.TABLE_ALBUM + " (" + DBKeyConfig.COL_IDALBUM + " TEXT PRIMARY KEY, "
						+ DBKeyConfig.COL_IMAGE_URL + " TEXT, " + DBKeyConfig.COL_NAMEALBUM + " TEXT, " + DBKeyConfig.COL_NUMBER_ALBUM + " TEXT)");
				db.execSQL("CREATE TABLE " + DBKeyConfig.TABLE_CATEGORY + " (" + DBKeyConfig.COL_IDCATEGORY + " TEXT PRIMARY KEY, "
						+ DBKeyConfig.COL_URL_IMAGE_CATEGORY + " TEXT, " + DBKeyConfig.COL_NAMECATEGORY + " TEXT, " + DBKeyConfig.COL_NUMBER_CATEGORY + " TEXT)");
				// This table has no primary key, so identical comment rows can be stored more than
				// once.
				db.execSQL("CREATE TABLE " + DBKeyConfig.TABLE_COMMENT + " (" + DBKeyConfig.COL_IDIMAGE + " TEXT, "
						+ DBKeyConfig.COL_USERNAME + " TEXT, " + DBKeyConfig.COL_CREATEDATE + " TEXT, " + DBKeyConfig.COL_CONTENT + " TEXT)");
				db.execSQL("CREATE TABLE " + DBKeyConfig.TABLE_USER + " (" + DBKeyConfig.COL_ID_USER + " TEXT PRIMARY KEY, "
						+ DBKeyConfig.COL_USER_NAME + " TEXT, " + DBKeyConfig.COL_PASSWORD + " TEXT)");
				db.execSQL("CREATE TABLE " + DBKeyConfig.TABLE_BOOKMARK + " (" + DBKeyConfig.COL_ID_BOOKMARK + " TEXT PRIMARY KEY, "
						+ DBKeyConfig.COL_URL_IMAGE_BOOKMARK + " TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * Maps every row of the table that matches where; an empty where selects all rows.
	 */
	public <E> ArrayList<E> select(final String table, final String columns, final String where, final RowMapper<E> mapper) {
		ArrayList<E> list = new ArrayList<E>();
		// where is pasted in as raw SQL text; an empty string drops the clause, so table T,
		// columns *, where "" gives SELECT * FROM T, while a null where is not treated as empty
		// and becomes the text WHERE null.
		String sql = "SELECT " + columns + " FROM " + table + ("".equals(where) ? "" : " WHERE " + where);
		Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
		try {
			// The cursor starts before the first row, so the loop visits every row; the row number
			// handed to the mapper is the cursor position, starting at 0.
			while (cursor.moveToNext()) {
				list.add(mapper.mapRow(cursor, cursor.getPosition()));
			}
		} finally {
			// The cursor is closed before the helper; both run even when a mapper throws, and that
			// exception still reaches the caller because select catches nothing.
			cursor.close();
			helper.close();
		}
		return list;
	}

	public boolean insert(final String sql, final Object object, final ParameterBinder binder) {
		try {
			// A RuntimeException from compiling, binding or inserting, such as SQLite's constraint
			// error on a repeated primary key, ends in the catch and yields false.
			SQLiteStatement statement = helper.getWritableDatabase().compileStatement(sql);
			binder.bind(statement, object);
			// The row id returned here is not used; success means only that no exception was
			// thrown.
			statement.executeInsert();
			statement.close();
			return true;
		} catch (RuntimeException e) {
			return false;
		} finally {
			helper.close();
		}
	}

	public boolean query(final String sql, final Object[] args) {
		try {
			// A null args picks the execSQL overload that takes no bind arguments.
			if (args == null) {
				helper.getWritableDatabase().execSQL(sql);
			} else {
				helper.getWritableDatabase().execSQL(sql, args);
			}
			return true;
		} catch (SQLException e) {
			return false;
		} finally {
			helper.close();
		}
	}
}
