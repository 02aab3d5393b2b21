/*
 * Tests of the poem list tab. They check that rows are ordered by author, then by name pinyin, and
 * check each row's text and favorite icon. The row toggle must update the database, the cached row
 * map and the icon together. The search box shows its clear button only while it holds text; the
 * search button filters the list, and emptying the text or clearing restores all six rows.
 */
package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.dao.PoemBriefCursor;
import com.elnovia.imengbaby.tangshi.dao.PoemSortColumn;
import com.elnovia.imengbaby.tangshi.favorite.PoemQuery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PoemListActivityTest extends AppTest {
	private PoemListActivity activity;
	private ListView list;

	@Before
	public void open() {
		activity = start(PoemListActivity.class);
		list = activity.getListView();
	}

	/**
	 * Joins the shown names with single spaces, trimmed, so the whole order is compared in one
	 * assertion.
	 */
	private String names() {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.append(((TextView) row(list, i).findViewById(R.id.poem_name)).getText()).append(' ');
		}
		return names.toString().trim();
	}

	/**
	 * The favorite icon is the button's background, identified by the drawable resource it was
	 * created from.
	 */
	private int favoriteIcon(View button) {
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void listsEveryPoemByAuthorThenNamePinyin() {
		// 杜甫 first, then 李白's two poems by name pinyin, then 孟浩然, 王维 and 王之涣.
		assertEquals("绝句 静夜思 望庐山瀑布 春晓 相思 登鹳雀楼", names());
		View row = row(list, 1);
		assertEquals("李白      五言绝句", ((TextView) row.findViewById(R.id.poem_author)).getText().toString());
		assertEquals(R.drawable.style_ic_favorite, favoriteIcon(row.findViewById(R.id.poem_favorite_toggle)));
	}

	@Test
	public void rowButtonTogglesFavorite() {
		View button = row(list, 1).findViewById(R.id.poem_favorite_toggle);
		// The map for row 1 is kept so that the click's in-place change to is_favorite can be
		// seen.
		Map poem = (Map) Constants.cachedPoems.get(1);

		button.performClick();
		assertEquals(Constants.favorite, PoemQuery.isFavorite(activity.dbHelper, "ts001"));
		// is_favorite holds 1 or 0, the same values that the poem page test compares with
		// Constants.favorite and Constants.notFavorite.
		assertEquals(1, poem.get("is_favorite"));
		// A favorited row shows style_null_favorite, and an unfavorited row shows
		// style_ic_favorite.
		assertEquals(R.drawable.style_null_favorite, favoriteIcon(button));
		assertEquals("收藏'静夜思'成功！", ShadowToast.getTextOfLatestToast());

		button.performClick();
		assertEquals(Constants.notFavorite, PoemQuery.isFavorite(activity.dbHelper, "ts001"));
		assertEquals(0, poem.get("is_favorite"));
		assertEquals(R.drawable.style_ic_favorite, favoriteIcon(button));
		assertEquals("取消收藏'静夜思'成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchFiltersAndEmptyOrClearRestores() {
		EditText input = (EditText) activity.findViewById(R.id.poem_search_text);
		View clear = activity.findViewById(R.id.poem_search_clear);

		input.setText("明月");
		// Typing alone makes the clear button visible.
		assertEquals(View.VISIBLE, clear.getVisibility());
		click(activity, R.id.poem_search_btn);
		assertEquals("静夜思", names());

		input.setText("");
		// Emptying the text hides the clear button and brings back all six rows without a search
		// click.
		assertEquals(View.GONE, clear.getVisibility());
		assertEquals(6, list.getAdapter().getCount());

		input.setText("李白");
		click(activity, R.id.poem_search_btn);
		// Searching an author name matches that author's two poems, in list order.
		assertEquals("静夜思 望庐山瀑布", names());
		// a favourite from a result row stores the pinyin and author code it is sorted by
		row(list, 0).findViewById(R.id.poem_favorite_toggle).performClick();
		PoemBriefCursor favorite = activity.dbHelper.queryFavorites(PoemSortColumn.poem_name_pinyin);
		// Checks that the stored row carries name pinyin, author code and author name pinyin, the
		// fields both lists sort on.
		assertEquals("jing ye si libai li bai", favorite.getPoemNamePinyin() + " " + favorite.getPoemAuthorCode() + " "
				+ favorite.getPoemAuthorNamePinyin());
		favorite.close();
		// Clear empties the text, hides its own button and restores the six rows.
		click(activity, R.id.poem_search_clear);
		assertEquals("", input.getText().toString());
		assertEquals(View.GONE, clear.getVisibility());
		assertEquals(6, list.getAdapter().getCount());
	}
}
