/*
 * Supplies the SQLite database's version, file name and location through one lazily created shared
 * instance, with the directory built from the package name that PacketUtility reports.
 */
package com.dalbenia.giyimmm.config;

import android.annotation.SuppressLint;

import com.dalbenia.giyimmm.PacketUtility;

@SuppressLint("SdCardPath")
public final class DatabaseConfig {

	private static int DB_VERSION = 3;
	private static String DB_NAME = "ViewImage.sqlite";	
	
	private static DatabaseConfig instance = null;

	public static DatabaseConfig getInstance() {
		if (instance == null) {
			instance = new DatabaseConfig();
		}
		
		return instance;
	}
	
	public int getDatabaseVersion() {
		return DB_VERSION;
	}
	
	public String getDatabaseName() {
		return DB_NAME;
	}
	
	public String getDatabasePath() {
		return "/data/data/" + new PacketUtility().getPacketName() + "/databases/";		
	}
	
	public String getDatabaseFullPath() {
		// The directory string already ends with a slash, so the result reads
		// ".../databases/ViewImage.sqlite".
		return getDatabasePath() + DB_NAME;
	}
}
