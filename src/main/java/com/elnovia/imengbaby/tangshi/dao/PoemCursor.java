/*
 * Full poem cursor: besides the list columns it exposes content, zhuyin text, translation,
 * annotation and picture path, and PoemDao.getPoem reads all fourteen getters from one row. Since
 * every getter looks its column up by name, the detail query must select all fourteen columns or
 * that call throws IllegalArgumentException.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class PoemCursor extends SQLiteCursor {

	PoemCursor(SQLiteDatabase db, SQLiteCursorDriver d,
			String editTable, SQLiteQuery query) {
		super(db, d, editTable, query);
	}

	/**
	 * _id is read as a long, matching the type Poem.setId takes.
	 */
	public long getId() {
		return getLong(getColumnIndexOrThrow("_id"));
	}

	public String getPoemCode() {
		return getString(getColumnIndexOrThrow("poem_code"));
	}

	public String getPoemName() {
		return getString(getColumnIndexOrThrow("poem_name"));
	}

	public String getPoemNameZhuyin() {
		return getString(getColumnIndexOrThrow("poem_name_zhuyin"));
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

	public String getPoemNamePinyin() {
		return getString(getColumnIndexOrThrow("poem_name_pinyin"));
	}

	/**
	 * Returns the stored text as is; a NULL column gives null, which is copied straight into Poem.
	 */
	public String getPoemContent() {
		return getString(getColumnIndexOrThrow("poem_content"));
	}

	public String getPoemContentZhuyin() {
		return getString(getColumnIndexOrThrow("poem_content_zhuyin"));
	}

	public String getTranslation() {
		return getString(getColumnIndexOrThrow("translation"));
	}

	public String getAnnotation() {
		return getString(getColumnIndexOrThrow("annotation"));
	}

	public String getPicPath() {
		return getString(getColumnIndexOrThrow("pic_path"));
	}
}
