/*
 * Cursor factory that makes SQLite queries return PlainCursor instances, such as the favorites
 * lookup whose row count decides a poem's favorite flag.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

final class PlainCursorFactory implements SQLiteDatabase.CursorFactory {
	@Override
	public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery,
			String editTable, SQLiteQuery query) {
		return new PlainCursor(db, masterQuery, editTable, query);
	}
}
