// Stand-in for the Waps offer-wall / points SDK (not served by any registry): it shows no offer
// wall and pays nothing. The points query always answers unpaid, a balance of 0.
package com.waps;

import android.content.Context;
import android.util.Log;

public class a {
	private static final String TAG = "Waps";
	private static a instance;

	public static synchronized a a(Context context) {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	// 积分查询
	public static void a(f notifier) {
		Log.i(TAG, "query points");
		notifier.a("points", 0);
	}

	// 通知栏图标
	public void a(int iconResource) {
		Log.i(TAG, "icon " + iconResource);
	}

	public void a(boolean flag) {
		Log.i(TAG, "flag " + flag);
	}

	// 打开推荐应用列表
	public void c(Context context) {
		Log.i(TAG, "show offers");
	}
}
