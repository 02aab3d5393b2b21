package com.elnovia.imengbaby.tangshi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does what a tap on the app icon does under Robolectric and prints the first screen.
 * Run with: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void launch() throws Exception {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		Intent next;
		// The splash forwards from its own Timer thread after one or two seconds.
		while ((next = shadowOf(index).getNextStartedActivity()) == null) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
		System.out.println(((TextView) main.findViewById(R.id.title_bar_info)).getText());
		ListView list = ((PoemListActivity) main.getLocalActivityManager().getCurrentActivity()).getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View row = list.getAdapter().getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.poem_name)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.poem_author)).getText());
		}
	}
}
