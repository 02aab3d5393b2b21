/*
 * Typed SQLite cursor over author rows, created by AuthorCursorFactory; each getter reads one
 * named column of the current row. The column index is looked up by name on every call, and
 * getColumnIndexOrThrow throws IllegalArgumentException if the query did not select that column.
 * The cursor must sit on a row before any getter is used.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class AuthorCursor extends SQLiteCursor {
	AuthorCursor(SQLiteDatabase db, SQLiteCursorDriver d,
			String editTable, SQLiteQuery query) {
		super(db, d, editTable, query);
	}

	public long getId() {
		return getLong(getColumnIndexOrThrow("_id"));
	}

	public String getAuthorCode() {
		return getString(getColumnIndexOrThrow("author_code"));
	}

	public String getPoemAuthorName() {
		return getString(getColumnIndexOrThrow("poem_author_name"));
	}

	public String getPoemAuthorNamePinyin() {
		return getString(getColumnIndexOrThrow("poem_author_name_pinyin"));
	}

	public String getPoemAuthorNameZhuyin() {
		return getString(getColumnIndexOrThrow("poem_author_name_zhuyin"));
	}

	public String getAuthorSummary() {
		return getString(getColumnIndexOrThrow("author_summary"));
	}

	public String getAuthorDesc() {
		return getString(getColumnIndexOrThrow("author_desc"));
	}

	public String getPhoto() {
		return getString(getColumnIndexOrThrow("photo"));
	}
}
