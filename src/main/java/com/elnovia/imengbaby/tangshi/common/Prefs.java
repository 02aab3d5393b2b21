/*
 * Reads and writes a fixed set of keys in the default SharedPreferences: three boolean flags and
 * one integer point counter. Both methods branch on the key name, so a new key must be added to
 * both branches before it can be stored and read back.
 */
package com.elnovia.imengbaby.tangshi.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {
	public static Object getPreference(Context context, String key) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		// The boolean keys default to false and user_point defaults to 0 when nothing has been
		// stored yet.
		if (("pc_ck_viewpinyin".equals(key))
				|| ("pinyin_free".equals(key))
				|| ("is_inited".equals(key)))
			return Boolean.valueOf(preferences.getBoolean(
					key, false));
		if ("user_point".equals(key))
			return Integer.valueOf(preferences
					.getInt(key, 0));
		// Any other key returns an empty string, so a caller that casts the result to Boolean or
		// Integer must pass one of the four known keys.
		return "";
	}

	public static void setPreference(Context context,
			String key, Object value) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		if (("pc_ck_viewpinyin".equals(key))
				|| ("pinyin_free".equals(key))
				|| ("is_inited".equals(key))) {
			SharedPreferences.Editor editor = preferences
					.edit();
			// The value must be a Boolean here, and an Integer for user_point below; any other
			// type throws ClassCastException.
			editor.putBoolean(key, ((Boolean) value)
					.booleanValue());
			// commit writes synchronously, so the value is on disk when this method returns.
			editor.commit();
			return;
		}
		// Keys outside the four known names fall through and nothing is written.
		if ("user_point".equals(key)) {
			SharedPreferences.Editor editor = preferences
					.edit();
			editor
					.putInt(key, ((Integer) value).intValue());
			editor.commit();
			return;
		}
	}
}
