/*
 * Robolectric tests for PoemDbHelper covering the shipped poems and authors, search, favorites and
 * schema upgrades. The helpers names and favorites walk a cursor, close it and return the poem
 * names joined by spaces. upgradeFrom makes an older database on disk and reopens it, so the
 * helper's upgrade path runs before the assertions.
 */
package com.elnovia.imengbaby.tangshi.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elnovia.imengbaby.tangshi.R;
import com.elnovia.imengbaby.tangshi.model.Author;
import com.elnovia.imengbaby.tangshi.model.Poem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoemDbHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The field is not final because upgradeFrom replaces it; close() therefore closes whichever
	 * helper is current.
	 */
	private PoemDbHelper db = new PoemDbHelper(context);

	@After
	public void close() {
		db.close();
	}

	/**
	 * Closes the cursor it is given, so callers must not use that cursor afterwards; an empty
	 * cursor yields "".
	 */
	private static String names(PoemSummaryCursor c) {
		StringBuilder names = new StringBuilder();
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			names.append(c.getPoemName()).append(' ');
		}
		c.close();
		return names.toString().trim();
	}

	private String favorites() {
		PoemBriefCursor c = db.queryFavorites(PoemSortColumn.poem_name_pinyin);
		StringBuilder names = new StringBuilder();
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			names.append(c.getPoemName()).append(' ');
		}
		c.close();
		return names.toString().trim();
	}

	private void addFavorite(String code) {
		// Loads the full poem first, because a favorite row stores its own copies of the name,
		// pinyin, type and author fields.
		Poem p = new PoemDao(db).getPoem(code);
		db.addFavorite(p.getCode(), p.getName(), p.getNamePinyin(), p.getType(), p.getAuthorCode(), p.getAuthorName(),
				p.getAuthorNamePinyin());
	}

	@Test
	public void firstOpenLoadsTheShippedPoemsAndAuthors() throws Exception {
		// A fresh helper holds six poems, listed in the pinyin order of their names.
		assertEquals("绝句 静夜思 望庐山瀑布 春晓 相思 登鹳雀楼", names(db.queryPoemSummaries(PoemSortOrder.poem_name_pinyin)));
		AuthorSummaryCursor authors = db.queryAuthorList(AuthorSortColumn.poem_author_name_pinyin);
		assertEquals(5, authors.getCount());
		authors.close();
		assertEquals("", favorites());

		// every poem's author has a row, and every picture and photo is a drawable
		PoemSummaryCursor c = db.queryPoemSummaries(PoemSortOrder.poem_name_pinyin);
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			Poem poem = new PoemDao(db).getPoem(c.getPoemCode());
			Author author = new AuthorDao(db).getAuthor(poem.getAuthorName());
			// getField throws NoSuchFieldException when the name is not a drawable resource, which
			// fails the test.
			R.drawable.class.getField(poem.getPicPath());
			R.drawable.class.getField(author.getPhoto());
		}
		c.close();
	}

	@Test
	public void searchMatchesNameAuthorTypeOrContentInPinyinOrder() {
		assertEquals("相思", names(db.searchPoems("相思", PoemSortOrder.poem_name_pinyin)));
		// Matching on the author returns both of that author's poems.
		assertEquals("静夜思 望庐山瀑布", names(db.searchPoems("李白", PoemSortOrder.poem_name_pinyin)));
		// Matching on the poem type returns both poems of that form.
		assertEquals("绝句 望庐山瀑布", names(db.searchPoems("七言", PoemSortOrder.poem_name_pinyin)));
		// This term matches only the poem text.
		assertEquals("登鹳雀楼", names(db.searchPoems("黄河", PoemSortOrder.poem_name_pinyin)));
		assertEquals("", names(db.searchPoems("宋词", PoemSortOrder.poem_name_pinyin)));
	}

	@Test
	public void favoritesAddSortRemoveDuplicatesAndClear() {
		addFavorite("ts004");
		addFavorite("ts002");
		addFavorite("ts001");
		// Adding the same code twice creates two rows, so the name appears twice in the sorted
		// list.
		addFavorite("ts001");
		assertEquals("静夜思 静夜思 望庐山瀑布 登鹳雀楼", favorites());

		// Removal by code deletes both duplicate rows at once.
		db.removeFavorite("ts001");
		assertEquals("望庐山瀑布 登鹳雀楼", favorites());
		db.clearFavorites();
		assertEquals("", favorites());
	}

	private void upgradeFrom(int version) {
		addFavorite("ts003");
		// Emptying poem_t makes a restored count of 6 prove that the upgrade reloads the poems.
		db.getWritableDatabase().execSQL("DELETE FROM poem_t");
		// Setting a version lower than the helper's own makes the next open run SQLiteOpenHelper's
		// upgrade.
		db.getWritableDatabase().setVersion(version);
		db.close();
		db = new PoemDbHelper(context);
	}

	@Test
	public void upgradeBelowThreeRebuildsEverything() {
		upgradeFrom(2);
		assertEquals(6, db.queryPoemSummaries(PoemSortOrder.poem_name_pinyin).getCount());
		// Upgrading from version 2 also drops the favorite added in upgradeFrom.
		assertEquals("", favorites());
	}

	@Test
	public void upgradeFromThreeKeepsFavorites() {
		upgradeFrom(3);
		assertEquals(6, db.queryPoemSummaries(PoemSortOrder.poem_name_pinyin).getCount());
		assertEquals("春晓", favorites());
	}
}
