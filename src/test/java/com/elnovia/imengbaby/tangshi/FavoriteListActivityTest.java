/*
 * Tests of the favorites tab. With an empty store the tab shows a toast. Favorites added from poem
 * rows or straight through dbHelper are listed by author, then by name pinyin. A row opens the
 * poem page with its index and a favoriteList origin, and the row toggle removes a favorite from
 * the database, the list and the poem cache.
 */
package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.favorite.PoemQuery;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class FavoriteListActivityTest extends AppTest {
	@Test
	public void emptyFavoritesToast() {
		start(FavoriteListActivity.class);
		assertEquals("你还未收藏过唐诗!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listsOpensAndRemovesFavorites() {
		PoemListActivity poems = start(PoemListActivity.class);
		ListView poemList = poems.getListView();
		// 登鹳雀楼, then 李白's 望庐山瀑布 before 静夜思, favourited from their rows
		for (int position : new int[] { 5, 2, 1 }) {
			// Rows are clicked in the order 5, 2, 1, so the order checked below must come from the
			// favorites query and not from the order of adding.
			row(poemList, position).findViewById(R.id.poem_favorite_toggle).performClick();
		}
		// Added straight through dbHelper with the same seven fields that FavoriteClickListener
		// passes. Under 杜甫 it sorts before 李白's poems.
		poems.dbHelper.addFavorite("ts006", "绝句", "jue ju", "七言绝句", "dufu", "杜甫", "du fu");

		FavoriteListActivity favorites = start(FavoriteListActivity.class);
		ListView list = favorites.getListView();
		// Three row toggles plus one direct insert make four rows.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("静夜思", ((TextView) row(list, 1).findViewById(R.id.poem_name)).getText().toString());
		assertEquals("望庐山瀑布", ((TextView) row(list, 2).findViewById(R.id.poem_name)).getText().toString());
		// Row 0 is 绝句 because du fu sorts first. 李白's two poems follow, with jing ye si before
		// wang lu shan pu bu.
		assertEquals("绝句", ((TextView) row(list, 0).findViewById(R.id.poem_name)).getText().toString());
		assertEquals("杜甫     七言绝句", ((TextView) row(list, 0).findViewById(R.id.poem_author)).getText().toString());

		clickRow(list, 2);
		Intent intent = shadowOf(favorites).getNextStartedActivity();
		assertEquals(PoemViewActivity.class.getName(), intent.getComponent().getClassName());
		// Constants.cachedFavorites backs the shown rows, so its entry 2 must carry the code the
		// intent sends.
		assertEquals(Constants.cachedFavorites.get(2).get("poem_code"), intent.getStringExtra("poem_code"));
		assertEquals(2, intent.getIntExtra("position", -1));
		// The from extra makes the poem page page through favorites and not the full poem list, as
		// pagesThroughFavoritesWhenOpenedFromThem checks.
		assertEquals("favoriteList", intent.getStringExtra("from"));

		// The code is read before the click, while row 0 is still 绝句.
		String code = Constants.cachedFavorites.get(0).get("poem_code");
		row(list, 0).findViewById(R.id.poem_favorite_toggle).performClick();
		assertEquals("取消收藏'绝句'成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(Constants.notFavorite, PoemQuery.isFavorite(favorites.dbHelper, code));
		// 绝句 is row 0 of the poem list too, so removing it from the favorites tab must also clear
		// its flag in cachedPoems.
		assertEquals(Constants.notFavorite, ((Map) Constants.cachedPoems.get(0)).get("is_favorite"));
	}
}
