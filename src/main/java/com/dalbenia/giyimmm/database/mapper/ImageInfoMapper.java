/*
 * Creates an ImageNewInfo from the cursor's current row with the image id, album id and url, read
 * by column name. The image name is not read, so mapped objects carry no name from this row.
 */
package com.dalbenia.giyimmm.database.mapper;

import android.database.Cursor;

import com.dalbenia.giyimmm.database.CursorParseUtility;
import com.dalbenia.giyimmm.database.DBKeyConfig;
import com.dalbenia.giyimmm.object.ImageNewInfo;

/**
 * to read image info from a cursor row
 */
public class ImageInfoMapper implements RowMapper<ImageNewInfo> {


	@Override
	public ImageNewInfo mapRow(Cursor row, int rowNum) {
		ImageNewInfo imageinfo = new ImageNewInfo();
		imageinfo.setIdImage(CursorParseUtility.getString(row, DBKeyConfig.COL_ID));
		imageinfo.setIdAlbum(CursorParseUtility.getString(row, DBKeyConfig.COL_ID_ALBUM));
		imageinfo.setUrlImage(CursorParseUtility.getString(row, DBKeyConfig.COL_URL_IMAGE));
		return imageinfo;
	}

}
