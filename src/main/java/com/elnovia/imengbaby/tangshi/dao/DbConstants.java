package com.elnovia.imengbaby.tangshi.dao;

final class DbConstants {
	/**
	 * The author list statement up to its sort column, which PoemDbHelper.queryAuthorList appends.
	 */
	static final String AUTHOR_LIST_SQL = "SELECT _id, poem_author_name, author_summary FROM poem_author_t ORDER BY ";
}
