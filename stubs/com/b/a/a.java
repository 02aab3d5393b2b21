// Stand-in for an outside analytics SDK (not served by any registry): it sends nothing and only
// logs the screen pauses, resumes and events that the app reports.
package com.b.a;

import android.content.Context;
import android.util.Log;

public class a {
	private static final String TAG = "Analytics";

	// 界面暂停
	public static void a(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	// 界面恢复
	public static void b(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	// 事件
	public static void a(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	// 带标签的事件
	public static void a(Context context, String event, String label) {
		Log.i(TAG, "event " + event + " " + label);
	}
}
