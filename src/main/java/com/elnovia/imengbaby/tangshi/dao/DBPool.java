/*
 * Holds one static instance, created at class load, whose private constructor builds a
 * PoemDbHelper and logs it to standard output.
 */
package com.elnovia.imengbaby.tangshi.dao;

import android.app.Application;

public class DBPool extends Application {

	public final static DBPool instance = new DBPool();
	private PoemDbHelper db = null;

	private DBPool() {
		System.out.println("DBPool");
		db = new PoemDbHelper(this);
		System.out.println("DBPool.instance.db:"+db);
	}
}
