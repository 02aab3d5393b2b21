/*
 * Poem cursor carrying code, names, type and author columns but no _id, content or annotation;
 * each getter reads one named column of the current row. getColumnIndexOrThrow throws
 * IllegalArgumentException when the query did not select a column, so the feeding query must
 * include every column whose getter a caller uses.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class PoemBriefCursor extends SQLiteCursor {
	PoemBriefCursor(SQLiteDatabase db, SQLiteCursorDriver d,
			String editTable, SQLiteQuery query) {
		super(db, d, editTable, query);
	}

	public String getPoemCode() {
		return getString(getColumnIndexOrThrow("poem_code"));
	}

	public String getPoemName() {
		return getString(getColumnIndexOrThrow("poem_name"));
	}

	public String getPoemNamePinyin() {
		return getString(getColumnIndexOrThrow("poem_name_pinyin"));
	}

	public String getPoemAuthorCode() {
		return getString(getColumnIndexOrThrow("poem_author_code"));
	}

	public String getPoemAuthorName() {
		return getString(getColumnIndexOrThrow("poem_author_name"));
	}

	public String getPoemAuthorNamePinyin() {
		return getString(getColumnIndexOrThrow("poem_author_name_pinyin"));
	}

	public String getPoemType() {
		return getString(getColumnIndexOrThrow("poem_type"));
	}
}
