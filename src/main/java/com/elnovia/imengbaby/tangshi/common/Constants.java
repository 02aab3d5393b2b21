/*
 * Global settings and process-wide mutable caches: the database file name, list page size, the two
 * favorite flag values, and static lists that any screen can fill and read.
 */
package com.elnovia.imengbaby.tangshi.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Constants {
	public static String packageName = "com.elnovia.imengbaby.tangshi";

	public static String dbName = "imengbaby_poem.db";

	public static int pageSize = 8;

	/**
	 * notFavorite and favorite are the only values PoemQuery.isFavorite returns, and getPoemList
	 * stores them under is_favorite.
	 */
	public static int notFavorite = 0;
	public static int favorite = 1;

	public static List cachedPoems = new ArrayList();
	public static List<Map<String, String>> cachedAuthors = new ArrayList<Map<String, String>>();
	public static List<Map<String, String>> cachedFavorites = new ArrayList<Map<String, String>>();

	public static List cachedNames = new ArrayList();

}
