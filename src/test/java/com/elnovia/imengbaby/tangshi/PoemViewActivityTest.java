/*
 * Tests of the poem page, opened from a poem list row. They cover the shown fields and the return
 * button, and prev and next paging through whichever list opened the page. They cover the pinyin
 * toggle, its stored pc_ck_viewpinyin choice and its rule of pinyin_free or a user_point above 10.
 * They also cover the favorite button in step with both caches, sharing, the author link without
 * paging, the points callbacks and the two span builders.
 */
package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.common.Prefs;
import com.elnovia.imengbaby.tangshi.favorite.PoemQuery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class PoemViewActivityTest extends AppTest {
	/**
	 * The poem list that opened the page, kept so that tests can use its dbHelper or reload it.
	 */
	private PoemListActivity list;

	/** Opens the poem of a row of the poem list, as a tap on the row does. */
	private PoemViewActivity open(int position) {
		// Each call starts a new PoemListActivity and replaces the list field.
		list = start(PoemListActivity.class);
		clickRow(list.getListView(), position);
		return next(list, PoemViewActivity.class);
	}

	private static String text(PoemViewActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void setPref(String key, Object value) {
		// Writes to the application's preferences, the store the activities read, so a value set
		// before open is seen when the page is created.
		Prefs.setPreference(RuntimeEnvironment.getApplication(), key, value);
	}

	@Test
	public void showsThePoemOfTheRowAndCloses() {
		PoemViewActivity poem = open(1);
		assertEquals("静夜思", text(poem, R.id.poem_view_name));
		assertEquals("李白   五言绝句\n", text(poem, R.id.poem_view_info));
		// Characters are separated by single spaces, and the line break after each line is kept.
		assertTrue(text(poem, R.id.poem_view_content).startsWith("床 前 明 月 光，\n疑 是 地 上 霜。"));
		assertEquals(R.drawable.pic_jingyesi, shadowOf(((ImageView) poem.findViewById(R.id.poem_view_pic)).getDrawable()).getCreatedFromResId());
		assertTrue(text(poem, R.id.poem_view_translation).startsWith("疑：好像。"));
		// The label for a poem that is not a favorite, as FavoriteClickListener sets it.
		assertEquals("收藏", text(poem, R.id.poem_view_favor));

		click(poem, R.id.top_return_btn);
		assertTrue(poem.isFinishing());
	}

	@Test
	public void pagesThroughThePoemListWithToastsAtTheEnds() {
		PoemViewActivity poem = open(0);
		// At index 0, prev only toasts, and the page keeps 绝句.
		click(poem, R.id.poem_view_prev);
		assertEquals("已到第一首！", ShadowToast.getTextOfLatestToast());
		assertEquals("绝句", text(poem, R.id.poem_view_name));

		// Five clicks go from index 0 to the last index, 5.
		for (int i = 0; i < 5; i++) {
			click(poem, R.id.poem_view_next);
		}
		assertEquals("登鹳雀楼", text(poem, R.id.poem_view_name));
		click(poem, R.id.poem_view_next);
		assertEquals("已到最后一首！", ShadowToast.getTextOfLatestToast());
		// The extra next leaves position at 5.
		assertEquals(5, poem.position);

		// Paging still works after the end toast: prev goes to index 4.
		click(poem, R.id.poem_view_prev);
		assertEquals("相思", text(poem, R.id.poem_view_name));
	}

	@Test
	public void pagesThroughFavoritesWhenOpenedFromThem() {
		// 春晓 by 孟浩然 sorts before 相思 by 王维 on author pinyin, so it is row 0 of the favorites list.
		open(0).dbHelper.addFavorite("ts005", "相思", "xiang si", "五言绝句", "wangwei", "王维", "wang wei");
		list.dbHelper.addFavorite("ts003", "春晓", "chun xiao", "五言绝句", "menghaoran", "孟浩然", "meng hao ran");
		FavoriteListActivity favorites = start(FavoriteListActivity.class);
		clickRow(favorites.getListView(), 0);
		PoemViewActivity poem = next(favorites, PoemViewActivity.class);

		assertEquals("春晓", text(poem, R.id.poem_view_name));
		// Opened from favorites, next walks the two favorites and not the poem list, so the end
		// toast comes after 相思.
		click(poem, R.id.poem_view_next);
		assertEquals("相思", text(poem, R.id.poem_view_name));
		click(poem, R.id.poem_view_next);
		assertEquals("已到最后一首！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pinyinTogglesAndIsRemembered() {
		// pinyin_free lets the toggle work without any points.
		setPref("pinyin_free", true);
		PoemViewActivity poem = open(1);
		click(poem, R.id.poem_view_show_pinyin);
		// With pinyin on, the pinyin sits on its own line above the name, and the author line
		// gains the author's pinyin in brackets.
		assertEquals("jìng yè sī\n静夜思", text(poem, R.id.poem_view_name));
		assertTrue(text(poem, R.id.poem_view_content).startsWith("chuáng qián míng yuè guāng\n床 前 明 月 光，"));
		assertEquals("李白(li bai)   五言绝句\n", text(poem, R.id.poem_view_info));
		assertEquals("取消拼音", text(poem, R.id.poem_view_show_pinyin));
		// The toggle stores its state under pc_ck_viewpinyin, the same key the settings checkbox
		// writes.
		assertEquals(true, Prefs.getPreference(poem, "pc_ck_viewpinyin"));

		// A page opened later starts with pinyin shown because the key is now true.
		PoemViewActivity reopened = open(2);
		assertEquals("wàng lú shān pù bù\n望庐山瀑布", text(reopened, R.id.poem_view_name));
		assertEquals("李白(li bai)   七言绝句\n", text(reopened, R.id.poem_view_info));

		// Turning the first page off restores the plain title and sets the stored key back to
		// false.
		click(poem, R.id.poem_view_show_pinyin);
		assertEquals("静夜思", text(poem, R.id.poem_view_name));
		assertEquals("显示拼音", text(poem, R.id.poem_view_show_pinyin));
		assertEquals(false, Prefs.getPreference(poem, "pc_ck_viewpinyin"));
	}

	@Test
	public void poemWithoutPinyinToastsAndShowsPlainText() {
		setPref("pinyin_free", true);
		// With both keys set, the page opens with pinyin on and the toggle label in its on state.
		setPref("pc_ck_viewpinyin", true);
		PoemViewActivity poem = open(1);
		assertEquals("取消拼音 ", text(poem, R.id.poem_view_show_pinyin));
		// Index 0, 绝句, has no pinyin, so it shows plain text and the off label while the key stays
		// true.
		click(poem, R.id.poem_view_prev);
		assertEquals("绝句", text(poem, R.id.poem_view_name));
		assertEquals("杜甫   七言绝句\n", text(poem, R.id.poem_view_info));
		assertEquals("显示拼音 ", text(poem, R.id.poem_view_show_pinyin));

		// On a poem without pinyin the toggle only toasts and does not change pc_ck_viewpinyin.
		click(poem, R.id.poem_view_show_pinyin);
		assertEquals("抱歉!此诗还没有拼音，我们正在完善，请关注！", ShadowToast.getTextOfLatestToast());
		assertEquals(true, Prefs.getPreference(poem, "pc_ck_viewpinyin"));
	}

	@Test
	public void pinyinNeedsFreeUseOrMoreThanTenPoints() {
		// Neither pinyin_free nor pc_ck_viewpinyin is set in this test, so the points rule
		// decides.
		PoemViewActivity poem = open(1);
		// the offer wall stand-in has answered a balance of 0
		assertEquals(0, Prefs.getPreference(poem, "user_point"));
		// With 0 points the title stays plain and a permission dialog appears.
		click(poem, R.id.poem_view_show_pinyin);
		assertEquals("静夜思", text(poem, R.id.poem_view_name));
		assertEquals("未获权限，免费安装一款精品应用，永久使用拼音功能。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The positive answer opens the offers, which shows as the latest Waps log line.
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals("show offers", ShadowLog.getLogsForTag("Waps").get(ShadowLog.getLogsForTag("Waps").size() - 1).msg);

		// 10 points is still refused, because the rule needs more than 10.
		setPref("user_point", 10);
		// The recorded dialogs are cleared, so the dialog answered next is the one this click
		// showed.
		ShadowAlertDialog.reset();
		click(poem, R.id.poem_view_show_pinyin);
		assertEquals("静夜思", text(poem, R.id.poem_view_name));
		answerDialog(DialogInterface.BUTTON_NEGATIVE);

		setPref("user_point", 11);
		// 11 points passes, and pinyin shows.
		click(poem, R.id.poem_view_show_pinyin);
		assertEquals("jìng yè sī\n静夜思", text(poem, R.id.poem_view_name));

		// This click turns pinyin off. Then, with 0 points but pinyin_free set, the next click
		// turns it on again.
		click(poem, R.id.poem_view_show_pinyin);
		setPref("user_point", 0);
		setPref("pinyin_free", true);
		click(poem, R.id.poem_view_show_pinyin);
		assertEquals("jìng yè sī\n静夜思", text(poem, R.id.poem_view_name));
	}

	@Test
	public void favoriteButtonAddsRemovesAndUpdatesTheList() {
		PoemViewActivity poem = open(1);
		TextView favor = (TextView) poem.findViewById(R.id.poem_view_favor);
		// Row 1 of the poem cache, 静夜思, must follow each click.
		Map row = (Map) Constants.cachedPoems.get(1);

		favor.performClick();
		assertEquals("取消收藏", favor.getText().toString());
		assertEquals(Constants.favorite, PoemQuery.isFavorite(poem.dbHelper, "ts001"));
		// The cached row is updated in place, so the same map reflects the new state.
		assertEquals(Constants.favorite, row.get("is_favorite"));
		assertEquals("收藏'静夜思'成功！", ShadowToast.getTextOfLatestToast());

		favor.performClick();
		assertEquals("收藏", favor.getText().toString());
		assertEquals(Constants.notFavorite, PoemQuery.isFavorite(poem.dbHelper, "ts001"));
		assertEquals(Constants.notFavorite, row.get("is_favorite"));
	}

	@Test
	public void favoriteButtonFromFavoritesUpdatesBothLists() {
		open(1).dbHelper.addFavorite("ts001", "静夜思", "jing ye si", "五言绝句", "libai", "李白", "li bai");
		// cachedPoems was filled before the direct insert, so the list is reloaded so that its row
		// already reads favorite.
		PoemListActivity.reloadPoemList(list);
		FavoriteListActivity favorites = start(FavoriteListActivity.class);
		clickRow(favorites.getListView(), 0);
		PoemViewActivity poem = next(favorites, PoemViewActivity.class);
		// Opened from favorites on a poem that is already a favorite, the button shows the remove
		// label.
		assertEquals("取消收藏", text(poem, R.id.poem_view_favor));

		click(poem, R.id.poem_view_favor);
		// One click must clear the flag in both caches: row 0 of the favorites list and row 1 of
		// the poem list.
		assertEquals(Constants.notFavorite, Constants.cachedFavorites.get(0).get("is_favorite"));
		assertEquals(Constants.notFavorite, ((Map) Constants.cachedPoems.get(1)).get("is_favorite"));
	}

	@Test
	public void shareSendsThePoem() {
		PoemViewActivity poem = open(1);
		click(poem, R.id.poem_view_refresh);
		Intent send = sent(poem);
		// The subject joins the poem name and the author name.
		assertEquals("分享唐诗： 静夜思 诗人：李白", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(poem.getString(R.string.adc) + poem.content + "\n" + poem.translation,
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void authorButtonOpensTheAuthorWithoutPaging() {
		// Index 3 is 春晓 by 孟浩然.
		PoemViewActivity poem = open(3);
		click(poem, R.id.poem_view_author);
		AuthorViewActivity author = next(poem, AuthorViewActivity.class);
		assertEquals("孟浩然(mèng hào rán)", ((TextView) author.findViewById(R.id.poem_author_name)).getText().toString());
		// Opened from a poem, the author page hides both paging buttons.
		assertEquals(View.GONE, author.findViewById(R.id.authorPrev).getVisibility());
		assertEquals(View.GONE, author.findViewById(R.id.authorNext).getVisibility());
	}

	@Test
	public void pointsCallbacksStoreBalanceAndReportItsBand() {
		PoemViewActivity poem = open(1);
		poem.a("offline");
		// The failure text passed in must appear under the getUpdatePointsFailed: tag with its
		// prefix.
		assertEquals("积分更新失败：offline", ShadowLog.getLogsForTag("getUpdatePointsFailed:").get(0).msg);

		// Balances and expected bands pair by index. A null band means no vip_user_level event may
		// be logged for that balance, as for the repeated 150 and for 0.
		int[] balances = { 80, 150, 150, 0, 250, 400, 800, 1500 };
		String[] bands = { "1~100", "101~200", null, null, "201~300", "301~500", "501~1000", "1000+" };
		for (int i = 0; i < balances.length; i++) {
			// Logs are cleared each round, so only events from this balance count.
			ShadowLog.clear();
			poem.a("points", balances[i]);
			// Every balance, the null-band ones included, must be stored as user_point.
			assertEquals(balances[i], Prefs.getPreference(poem, "user_point"));
			String reported = null;
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
				// Only the last matching event counts, and its text after the prefix is the band.
				if (item.msg.startsWith("event vip_user_level ")) {
					reported = item.msg.substring("event vip_user_level ".length());
				}
			}
			assertEquals("balance " + balances[i], bands[i], reported);
		}
	}

	@Test
	public void pinyinSpanInterleavesLinesAndStylesPinyin() {
		// Pinyin lines come from the second argument and go first, each above its text line: cd,
		// ab, CD, AB.
		Spannable span = PoemViewActivity.buildPinyinSpan("ab\nAB", "cd\nCD");
		assertEquals("cd\nab\nCD\nAB", span.toString());
		AbsoluteSizeSpan[] sizes = span.getSpans(0, span.length(), AbsoluteSizeSpan.class);
		assertEquals(2, sizes.length);
		// Size spans cover only the pinyin lines, with offsets counting newlines: cd spans 0 to 2
		// and CD spans 6 to 8.
		assertEquals(0, span.getSpanStart(sizes[0]));
		assertEquals(2, span.getSpanEnd(sizes[0]));
		assertEquals(6, span.getSpanStart(sizes[1]));
		assertEquals(8, span.getSpanEnd(sizes[1]));

		// Even with a null first argument, the title gets one size span, which ends at 10, the
		// length of jing ye si.
		Spannable title = PoemViewActivity.titleSpanFor(null, "静夜思", "jing ye si");
		AbsoluteSizeSpan[] titleSizes = title.getSpans(0, title.length(), AbsoluteSizeSpan.class);
		assertEquals(1, titleSizes.length);
		assertEquals(10, title.getSpanEnd(titleSizes[0]));
	}
}
