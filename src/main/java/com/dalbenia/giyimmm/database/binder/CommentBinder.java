/*
 * Binds a comment's image, user name, creation date and content to parameters 1 to 4 of a prepared
 * statement; the date is bound as text, in whatever string form the comment holds.
 */
package com.dalbenia.giyimmm.database.binder;

import android.database.sqlite.SQLiteStatement;

import com.dalbenia.giyimmm.object.CommentInfo;

/**
 * to set image, username, date and content of a comment
 */
public class CommentBinder implements ParameterBinder {

	@Override
	public void bind(SQLiteStatement st, Object object) {
		CommentInfo commentInfo = (CommentInfo) object;
		st.bindString(1, commentInfo.getCommentImage());
		st.bindString(2, commentInfo.getNameComment());
		st.bindString(3, commentInfo.getCreateDate());
		st.bindString(4, commentInfo.getContent());
	}

}
