/*
 * Names the tables and columns of the local database, which the Process classes concatenate into
 * SQL text; the fields are not final, so any reassignment changes every statement built
 * afterwards.
 */
package com.dalbenia.giyimmm.database;

public final class DBKeyConfig {

	//table Image
	public static String TABLE_IMAGE 	 = "Image";	
	/**
	 * Of the Image columns, ListUserLike and IdCategory are not written by
	 * ImageNewProcess.insertImage, so inserted rows keep the table's defaults there.
	 */
	public static String		COL_ID					="Id";
	public static String		COL_NAME				="Name";
	public static String		COL_LISTUSERLIKE		="ListUserLike";
	public static String		COL_ID_ALBUM			="IdAlbum";
	public static String		COL_ID_CATEGORY			="IdCategory";
	public static String		COL_URL_IMAGE			="URLImage";
		
		//Table Album
		public static String TABLE_ALBUM 	 = "Album";	
		/**
		 * Same text as COL_ID_ALBUM, so either constant names the "IdAlbum" column.
		 */
		public static String		COL_IDALBUM			= "IdAlbum";
		public static String		COL_NAMEALBUM		= "NameAlbum";
		/**
		 * Equal to COL_URL_IMAGE, whereas the Category table spells its column "UrlImage".
		 */
		public static String		COL_IMAGE_URL		= "URLImage";
		public static String        COL_NUMBER_ALBUM    ="Number";
		//Table Category
		public static String TABLE_CATEGORY 	 = "Category";
		public static String		COL_IDCATEGORY			= "IdCategory";
		public static String		COL_NAMECATEGORY		= "NameCategory";
		public static String		COL_URL_IMAGE_CATEGORY	= "UrlImage";
		public static String        COL_NUMBER_CATEGORY    ="Number";
		//Table Comment
		public static String TABLE_COMMENT 	 = "Comment";
		public static String		COL_IDCOMMENT			= "Id";
		public static String		COL_IDIMAGE	            = "IdImage";
		public static String		COL_USERNAME            = "UserName";
		public static String		COL_CREATEDATE          = "CreateDate";
		public static String		COL_CONTENT             = "Content";
		
		//Table User
		public static String TABLE_USER 	 = "User";
		public static String        COL_ID_USER  ="Id";
		public static String        COL_USER_NAME ="UserName";
		public static String        COL_PASSWORD="Password";
		//Table Image Bookmark
		public static String TABLE_BOOKMARK 	 = "Bookmark";
		/**
		 * Used together with COL_URL_IMAGE_BOOKMARK by BookmarkProcess.deleteBookmark to pick the
		 * rows to remove.
		 */
		public static String 	 COL_ID_BOOKMARK  ="IdBookmark";
		public static String 	COL_URL_IMAGE_BOOKMARK="UrlImageBookmark";

}
