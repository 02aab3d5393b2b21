package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.elnovia.imengbaby.tangshi.common.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Shared steps of the screen tests: the app's caches start empty, as in a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void emptyCaches() {
		Constants.cachedPoems = new ArrayList();
		Constants.cachedAuthors = new ArrayList<>();
		Constants.cachedFavorites = new ArrayList<>();
	}

	static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Builds the activity that {@code from} last started, from its intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return type.cast(Robolectric.buildActivity(type, intent).setup().get());
	}

	static Intent waitForStart(Activity from) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 40 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(from).getNextStartedActivity();
		}
		return next;
	}

	/** The ACTION_SEND intent inside the chooser that {@code from} last started. */
	static Intent sent(Activity from) {
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(null, position, 0);
	}

	/** Answers the dialog shown last and lets its handler run. */
	static AlertDialog answerDialog(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}
}
