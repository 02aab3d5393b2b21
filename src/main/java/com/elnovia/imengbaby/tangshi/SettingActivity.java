/*
 * Preference screen built from R.xml.setting. PreferenceActivity writes each change to the default
 * shared preferences, and the settings test reads the checkbox value back through
 * Prefs.getPreference.
 */
package com.elnovia.imengbaby.tangshi;

import android.os.Bundle;
import android.preference.PreferenceActivity;

///////////////////////////////////////////////////////////////////////////////
// File: SettingActivity
// Description: 设置：打开唐诗时是否显示拼音(pc_ck_viewpinyin)
///////////////////////////////////////////////////////////////////////////////
public class SettingActivity extends PreferenceActivity
{
@Override
public void onCreate(Bundle savedInstanceState)
{	super.onCreate(savedInstanceState);
	addPreferencesFromResource(R.xml.setting);
}
}
