package com.elnovia.imengbaby.tangshi.dao;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/**
 * List-row cursor used by PoemQuery.getPoemList. It carries _id, code, name, name pinyin, author
 * name, author code, author pinyin and type, one map entry each. A getter on an unselected column
 * throws IllegalArgumentException.
 */
public final class PoemSummaryCursor extends SQLiteCursor {
	PoemSummaryCursor(SQLiteDatabase db, SQLiteCursorDriver d,
			String editTable, SQLiteQuery query) {
		super(db, d, editTable, query);
	}

	public long getId() {
		return getLong(getColumnIndexOrThrow("_id"));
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

	public String getPoemAuthorName() {
		return getString(getColumnIndexOrThrow("poem_author_name"));
	}

	public String getPoemAuthorCode() {
		return getString(getColumnIndexOrThrow("poem_author_code"));
	}

	public String getPoemAuthorNamePinyin() {
		return getString(getColumnIndexOrThrow("poem_author_name_pinyin"));
	}

	public String getPoemType() {
		return getString(getColumnIndexOrThrow("poem_type"));
	}
}
