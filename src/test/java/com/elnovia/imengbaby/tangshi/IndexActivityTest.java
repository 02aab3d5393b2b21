/*
 * Tests of the splash screen. On the first launch it stores is_inited, a user_point of -1 and
 * pinyin_free. A later launch keeps the stored user_point but still sets pinyin_free. Both
 * launches forward to MainTabActivity after a delay, and the first test also checks that the
 * splash finishes.
 */
package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.elnovia.imengbaby.tangshi.common.Prefs;

import org.junit.Test;

public class IndexActivityTest extends AppTest {
	@Test
	public void firstLaunchInitialisesAndForwardsAfterTwoSeconds() throws Exception {
		IndexActivity index = start(IndexActivity.class);
		assertEquals(true, Prefs.getPreference(index, "is_inited"));
		assertEquals(-1, Prefs.getPreference(index, "user_point"));
		assertEquals(true, Prefs.getPreference(index, "pinyin_free"));

		// At 1.3 s the forward must not have happened yet. waitForStart then polls every 100 ms
		// for up to 4 s.
		Thread.sleep(1300);
		assertNull(shadowOf(index).getNextStartedActivity());
		Intent next = waitForStart(index);
		assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(index.isFinishing());
	}

	@Test
	public void laterLaunchKeepsPointsAndFreesPinyin() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// is_inited is already set, so the stored user_point of 20 must survive the launch.
		Prefs.setPreference(context, "is_inited", true);
		Prefs.setPreference(context, "user_point", 20);

		IndexActivity index = start(IndexActivity.class);
		assertEquals(20, Prefs.getPreference(index, "user_point"));
		assertEquals(true, Prefs.getPreference(index, "pinyin_free"));
		assertEquals(MainTabActivity.class.getName(), waitForStart(index).getComponent().getClassName());
	}
}
