/*
 * Robolectric tests of the author list and the author page. The list shows five authors in pinyin
 * order and opens a row with its name and index. The author page pages with prev and next buttons
 * that stop with a toast at either end, shares the shown author through a chooser, and finishes on
 * close.
 */
package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.TextFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuthorActivityTest extends AppTest {
	private static String text(AuthorViewActivity author, int id) {
		return ((TextView) author.findViewById(id)).getText().toString();
	}

	@Test
	public void listsAuthorsByPinyinAndOpensTheRow() {
		AuthorListActivity authors = start(AuthorListActivity.class);
		ListView list = authors.getListView();
		// Sorted by name pinyin: du fu, li bai, meng hao ran, wang wei, wang zhi huan, so 王维 comes
		// before 王之涣 because wei sorts before zhi.
		String[] names = { "杜甫", "李白", "孟浩然", "王维", "王之涣" };
		assertEquals(names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) row(list, i).findViewById(R.id.author_name)).getText().toString());
		}
		assertEquals("盛唐诗人，人称诗仙。", ((TextView) row(list, 1).findViewById(R.id.author_summary)).getText().toString());

		clickRow(list, 1);
		Intent intent = shadowOf(authors).getNextStartedActivity();
		assertEquals(AuthorViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("李白", intent.getStringExtra("poem_author_name"));
		// The row index is sent as position, and the author page pages from that index.
		assertEquals(1, intent.getIntExtra("position", -1));
	}

	@Test
	public void authorPagePagesSharesAndCloses() {
		AuthorListActivity authors = start(AuthorListActivity.class);
		clickRow(authors.getListView(), 1);
		AuthorViewActivity author = next(authors, AuthorViewActivity.class);
		assertEquals("李白(lǐ bái)", text(author, R.id.poem_author_name));
		// The screen shows the description padded by TextFormat.padLines, while the share text
		// below uses the raw description.
		assertEquals(TextFormat.padLines(author.authorDetail.getDesc()), text(author, R.id.introduction));
		assertTrue(text(author, R.id.introduction).startsWith("李白，字太白"));
		assertEquals(R.drawable.photo_libai,
				shadowOf(((ImageView) author.findViewById(R.id.avatarView)).getDrawable()).getCreatedFromResId());

		// Row 1 was opened, so one prev reaches index 0 and a second prev only toasts and keeps 杜甫
		// shown.
		click(author, R.id.authorPrev);
		assertEquals("杜甫(dù fǔ)", text(author, R.id.poem_author_name));
		click(author, R.id.authorPrev);
		assertEquals("已到第一位诗人！", ShadowToast.getTextOfLatestToast());
		// Four next clicks walk from index 0 to the last index, 4.
		for (int i = 0; i < 4; i++) {
			click(author, R.id.authorNext);
		}
		assertEquals("王之涣(wáng zhī huàn)", text(author, R.id.poem_author_name));
		click(author, R.id.authorNext);
		assertEquals("已到最后一位诗人！", ShadowToast.getTextOfLatestToast());
		// The extra next at the end leaves position at 4 and does not move it to 5.
		assertEquals(4, author.position);

		// authorRefresh is the share button here, as the chooser it starts shows.
		click(author, R.id.authorRefresh);
		Intent send = sent(author);
		assertEquals("分享唐朝诗人： 王之涣", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text is R.string.adc followed by the unpadded description.
		assertEquals(author.getString(R.string.adc) + author.authorDetail.getDesc(), send.getStringExtra(Intent.EXTRA_TEXT));

		click(author, R.id.closeIcon);
		assertTrue(author.isFinishing());
	}
}
