/*
 * Untyped SQLite cursor with no column getters; PoemQuery.isFavorite relies on its row count and
 * then closes it.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class PlainCursor extends SQLiteCursor {
	PlainCursor(SQLiteDatabase db, SQLiteCursorDriver d,
			String editTable, SQLiteQuery query) {
		super(db, d, editTable, query);
	}
}
