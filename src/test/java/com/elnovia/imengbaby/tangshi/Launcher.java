package com.elnovia.imengbaby.tangshi;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: does what a tap on the app icon does under Robolectric and prints the first screen.
 * Run with: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
public class Launcher extends AppTest {
	@Test
	public void launch() throws Exception {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// The splash forwards from its own Timer thread after one or two seconds.
		Intent next = waitForStart(index);
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
		System.out.println(((TextView) main.findViewById(R.id.title_bar_info)).getText());
		ListView list = ((PoemListActivity) main.getLocalActivityManager().getCurrentActivity()).getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = row(list, i);
			System.out.println(((TextView) row.findViewById(R.id.poem_name)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.poem_author)).getText());
		}
	}
}
