/*
 * Lighter author cursor that exposes only the id, name and summary columns of the current row,
 * built by AuthorSummaryCursorFactory.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class AuthorSummaryCursor extends SQLiteCursor {

	/**
	 * Package-visible copy of DbConstants.AUTHOR_LIST_SQL, so the list query text can be reached
	 * through this cursor class.
	 */
	static final String AUTHOR_LIST_SQL = DbConstants.AUTHOR_LIST_SQL;

	AuthorSummaryCursor(SQLiteDatabase db, SQLiteCursorDriver d,
			String editTable, SQLiteQuery query) {
		super(db, d, editTable, query);
	}

	public long getId() {
		return getLong(getColumnIndexOrThrow("_id"));
	}

	public String getPoemAuthorName() {
		return getString(getColumnIndexOrThrow("poem_author_name"));
	}

	public String getAuthorSummary() {
		return getString(getColumnIndexOrThrow("author_summary"));
	}
}
