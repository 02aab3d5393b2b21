/*
 * Tests of the tab host. Five radio buttons switch tabs, and each sets the title bar and the shown
 * child activity. The clear-favorites button is visible only on the favorites tab while favorites
 * exist. The back key and the clear button each ask through a dialog before acting: killing the
 * process, or emptying favorites in the database and both caches.
 */
package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.dao.PoemSortColumn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import java.util.Map;

public class MainTabActivityTest extends AppTest {
	private MainTabActivity main;

	@Before
	public void startMain() {
		main = start(MainTabActivity.class);
	}

	private String title() {
		return ((TextView) main.findViewById(R.id.title_bar_info)).getText().toString();
	}

	/**
	 * Tab content runs as a child activity of the LocalActivityManager, so the class of the
	 * current child identifies the shown tab.
	 */
	private Class<?> shownTab() {
		return main.getLocalActivityManager().getCurrentActivity().getClass();
	}

	private int clearButtonVisibility() {
		return main.findViewById(R.id.floatClearFavoriteButton).getVisibility();
	}

	@Test
	public void radioButtonsSwitchTabsTitlesAndClearButton() {
		// Five tabs exist, and the poem list is the default, with its own title.
		assertEquals(5, main.getTabHost().getTabWidget().getTabCount());
		assertEquals("唐诗", title());
		assertEquals(PoemListActivity.class, shownTab());

		int[] buttons = { R.id.authorListbutton, R.id.favoriteListbutton, R.id.searchbutton, R.id.morebutton };
		String[] titles = { "诗人百科", "我的收藏", "唐朝诗文化介绍", "更多" };
		Class<?>[] tabs = { AuthorListActivity.class, FavoriteListActivity.class, SearchActivity.class, MoreActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			click(main, buttons[i]);
			assertEquals(titles[i], title());
			assertEquals(tabs[i], shownTab());
			// With no favorites yet, the clear button stays invisible even on the favorites tab.
			assertEquals(View.INVISIBLE, clearButtonVisibility());
		}

		// The favorite is added before the favorites tab is chosen again, and only then does the
		// button show. Leaving for the poem tab hides it again.
		main.dbHelper.addFavorite("ts001", "静夜思", "jing ye si", "五言绝句", "libai", "李白", "li bai");
		click(main, R.id.favoriteListbutton);
		assertEquals(View.VISIBLE, clearButtonVisibility());
		click(main, R.id.poemListbutton);
		assertEquals(View.INVISIBLE, clearButtonVisibility());
	}

	@Test
	public void backAsksBeforeExit() {
		// A true result means the back key was consumed to show the exit dialog and did not simply
		// finish the activity.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(shadowOf(answerDialog(DialogInterface.BUTTON_NEGATIVE)).hasBeenDismissed());
		// The negative answer only dismisses the dialog, and the process lives on.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		// The positive answer kills the process, which Robolectric records, so wasKilled becomes
		// true.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void clearFavoritesAsksThenEmptiesAll() {
		PoemListActivity poems = (PoemListActivity) main.getLocalActivityManager().getCurrentActivity();
		// Row 1 of the poem list is 静夜思, so one favorite exists.
		row(poems.getListView(), 1).findViewById(R.id.poem_favorite_toggle).performClick();
		click(main, R.id.favoriteListbutton);

		click(main, R.id.floatClearFavoriteButton);
		answerDialog(DialogInterface.BUTTON_NEGATIVE);
		// Declining the dialog leaves the single favorite in place.
		assertEquals(1, favoriteCount());

		click(main, R.id.floatClearFavoriteButton);
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, favoriteCount());
		assertEquals(View.INVISIBLE, clearButtonVisibility());
		// A confirmed clear also resets is_favorite to 0 in the poem cache row and empties
		// cachedFavorites, and it hides the button.
		assertEquals(0, ((Map) Constants.cachedPoems.get(1)).get("is_favorite"));
		assertEquals(0, Constants.cachedFavorites.size());
	}

	/**
	 * Counts rows straight from the database. The sort column does not change the count.
	 */
	private int favoriteCount() {
		return main.dbHelper.queryFavorites(PoemSortColumn.poem_name_pinyin).getCount();
	}
}
