/*
 * Tests of the More tab and the screens it opens. They cover the culture introduction, the pinyin
 * setting checkbox, and the info and about pages closing themselves. They also cover the share
 * chooser, the other-products entries that start an installed app or show a bundled asset page,
 * and feedback and ad removal, which are seen only through their log lines.
 */
package com.elnovia.imengbaby.tangshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class MoreActivityTest extends AppTest {
	private MoreActivity more;

	@Before
	public void open() {
		more = start(MoreActivity.class);
	}

	/**
	 * Returns the message of the newest log line with the tag. With no line for the tag, get(-1)
	 * throws.
	 */
	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void cultureTabShowsTheIntroduction() {
		SearchActivity search = start(SearchActivity.class);
		// The first child of the content frame is a ViewGroup, and the introduction text is its
		// first child.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) scroll.getChildAt(0)).getText().toString().startsWith("唐朝是中国诗歌的黄金时代"));
	}

	@Test
	public void settingsCheckboxStoresShowPinyin() {
		click(more, R.id.settingbutton);
		SettingActivity settings = next(more, SettingActivity.class);
		CheckBoxPreference pinyin = (CheckBoxPreference) settings.findPreference("pc_ck_viewpinyin");
		// With nothing stored the checkbox is unchecked and the stored value reads false. Checking
		// it writes the value through at once.
		assertEquals(false, Prefs.getPreference(settings, "pc_ck_viewpinyin"));
		pinyin.setChecked(true);
		assertEquals(true, Prefs.getPreference(settings, "pc_ck_viewpinyin"));
	}

	@Test
	public void infoAndAboutOpenAndClose() {
		// backupbutton opens InfoActivity, whose closeIcon finishes it.
		click(more, R.id.backupbutton);
		InfoActivity info = next(more, InfoActivity.class);
		click(info, R.id.closeIcon);
		assertTrue(info.isFinishing());

		click(more, R.id.aboutbutton);
		AboutActivity about = next(more, AboutActivity.class);
		assertEquals("唐诗 V1.0", ((TextView) about.findViewById(R.id.info)).getText().toString());
		click(about, R.id.closeIcon);
		assertTrue(about.isFinishing());
	}

	@Test
	public void shareTheAppOpensAChooser() {
		click(more, R.id.adfbutton);
		Intent send = sent(more);
		assertEquals("分享Android应用： 小书童《唐诗》", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The share text joins three string resources in this order: key_chap2, adc, share_link.
		assertEquals(more.getString(R.string.key_chap2) + more.getString(R.string.adc) + more.getString(R.string.share_link),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void otherProductsStartTheAppOrShowItsPage() throws Exception {
		click(more, R.id.allbabybutton);
		MyProductActivity page = next(more, MyProductActivity.class);
		WebView web = (WebView) page.findViewById(R.id.webView);
		// With no songci app installed, allbabybutton opens MyProductActivity on the songci asset
		// page.
		assertEquals("file:///android_asset/wap/songci.html", shadowOf(web).getLastLoadedUrl());

		String[] names = { "yuanqu", "tangshi", "all" };
		int[] entries = { R.id.pinpaitujiansongma, R.id.chehouguanxinge, R.id.relativeLayout_moreapp };
		for (int i = 0; i < names.length; i++) {
			click(more, entries[i]);
			// Each entry sends a page name in the name extra. Opening wap/<name>.html fails with
			// an IOException if that asset is missing.
			assertEquals(names[i], shadowOf(more).getNextStartedActivity().getStringExtra("name"));
			more.getAssets().open("wap/" + names[i] + ".html").close();
		}

		// After a package with the songci name is installed, the same button starts that app's
		// IndexActivity instead of the page.
		PackageInfo songci = new PackageInfo();
		songci.packageName = "com.elnovia.imengbaby.songci";
		shadowOf(more.getPackageManager()).installPackage(songci);
		click(more, R.id.allbabybutton);
		assertEquals("com.elnovia.imengbaby.songci.IndexActivity",
				shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackAndRemoveAdsReachTheirServices() {
		click(more, R.id.butoffeedback);
		// Feedback is checked only through its last log line under the Feedback tag.
		assertEquals("open feedback", lastLog("Feedback"));

		// The ad removal entry is visible on open, and its click is checked through the Waps log
		// tag.
		assertEquals(View.VISIBLE, more.findViewById(R.id.unistallAd).getVisibility());
		click(more, R.id.unistallAd);
		assertEquals("show offers", lastLog("Waps"));
	}
}
