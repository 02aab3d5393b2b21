/*
 * Robolectric tests that pin the behaviour of the TextFormat helpers and of Prefs. They cover
 * spacing for vertical display, trailing padding, and reads and writes of stored preferences
 * against the test application's context.
 */
package com.elnovia.imengbaby.tangshi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {
	@Test
	public void formatVerticalSpacesEachLineButTheLastTwoCharacters() {
		// Every character is followed by a space except the final two, so "ABCDE" comes back as "A
		// B C DE".
		assertEquals("A B C DE", TextFormat.formatVertical("ABCDE"));
		assertEquals("床 前 明 月 光，\n疑 是 地 上 霜。", TextFormat.formatVertical("床前明月光，\n疑是地上霜。"));
		// The existing space in the input does not add a second gap: "AB CD" comes back as "A B
		// CD", with the last two characters still joined.
		assertEquals("A B CD", TextFormat.formatVertical("AB CD"));
		String longLine = "一二三四五六七八九十一二三\n短句";
		// Text containing a thirteen-character line comes back exactly as given.
		assertEquals(longLine, TextFormat.formatVertical(longLine));
		assertNull(TextFormat.formatVertical(null));
		assertEquals("", TextFormat.formatVertical(""));
	}

	@Test
	public void padLinesTrimsAndEndsWithFourNewlines() {
		// The input is trimmed and then exactly four newlines are appended: "a\n" becomes "a" plus
		// "\n\n\n\n".
		assertEquals("a\n\n\n\n", TextFormat.padLines("a\n"));
		// Only the outer whitespace is trimmed, so the newline between "a" and "b" stays.
		assertEquals("a\nb\n\n\n\n", TextFormat.padLines("  a\nb  "));
		assertNull(TextFormat.padLines(null));
	}

	@Test
	public void prefsKnowFourKeysWithDefaults() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(false, Prefs.getPreference(context, "pc_ck_viewpinyin"));
		assertEquals(0, Prefs.getPreference(context, "user_point"));
		// A key the helper does not handle reads as the empty string.
		assertEquals("", Prefs.getPreference(context, "other"));

		Prefs.setPreference(context, "pinyin_free", true);
		Prefs.setPreference(context, "user_point", 15);
		Prefs.setPreference(context, "other", "x");
		assertEquals(true, Prefs.getPreference(context, "pinyin_free"));
		assertEquals(15, Prefs.getPreference(context, "user_point"));
		// Writing the unhandled key "other" stores nothing, so it still reads as "".
		assertEquals("", Prefs.getPreference(context, "other"));
	}
}
