/*
 * Builds favorite-aware poem data on top of PoemDbHelper: isFavorite turns a favorites lookup's
 * row count into a Constants flag, and getPoemList walks the pinyin-sorted summary cursor, calling
 * isFavorite for each row. Each cursor opened here is closed before its method returns.
 */
package com.elnovia.imengbaby.tangshi.favorite;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.dao.PlainCursor;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;
import com.elnovia.imengbaby.tangshi.dao.PoemSortOrder;
import com.elnovia.imengbaby.tangshi.dao.PoemSummaryCursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PoemQuery {
	public static int isFavorite(PoemDbHelper database, String poemCode) {
		PlainCursor cursor = database.queryFavoriteByCode(poemCode);

		// Any count above zero counts as favorite; e.g. two matching rows for one code still give
		// Constants.favorite (1), and zero rows give Constants.notFavorite (0).
		int result = cursor.getCount() == 0 ? Constants.notFavorite
				: Constants.favorite;

		cursor.close();

		return result;
	}

	/**
	 * Builds one map per poem, ordered by pinyin name, under the keys poem_code, poem_name,
	 * poem_name_pinyin, poem_author_name, poem_author_code, poem_author_name_pinyin, poem_type,
	 * poem_id (a long) and is_favorite. Each row runs its own favorites query.
	 */
	public static List getPoemList(PoemDbHelper database) {
		List poems = new ArrayList();

		PoemSummaryCursor cursor = database
				.queryPoemSummaries(PoemSortOrder.poem_name_pinyin);

		// moveToPosition sets the row that every getter below reads; an empty result skips the
		// loop and returns an empty list.
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);

			Map map = new HashMap();
			map.put("poem_code", cursor.getPoemCode());
			map.put("poem_name", cursor.getPoemName());
			map.put("poem_name_pinyin", cursor.getPoemNamePinyin());
			map.put("poem_author_name", cursor.getPoemAuthorName());
			map.put("poem_author_code", cursor.getPoemAuthorCode());
			map.put("poem_author_name_pinyin", cursor.getPoemAuthorNamePinyin());
			map.put("poem_type", cursor.getPoemType());
			// Stored as a boxed Long, so readers of poem_id must cast to Long, not Integer.
			map.put("poem_id", (long) cursor.getId());

			// Opens a second cursor for each row, so a list of N poems costs N + 1 queries.
			int itemIsFavorite = isFavorite(database, cursor.getPoemCode());

			// Autoboxed to an Integer holding 0 or 1.
			map.put("is_favorite", itemIsFavorite);

			poems.add(map);
		}

		cursor.close();

		return poems;
	}
}
