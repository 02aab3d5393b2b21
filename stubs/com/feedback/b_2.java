// Stand-in for the feedback SDK (not served by any registry): it sends no feedback and only logs
// the calls the app makes.
package com.feedback;

import android.content.Context;
import android.util.Log;

public class b_2 {
	private static final String TAG = "Feedback";

	// 开发者回复的通知方式
	public static void a(Context context, a_2 style) {
		Log.i(TAG, "replies as " + style);
	}

	// 打开反馈界面
	public static void a(Context context) {
		Log.i(TAG, "open feedback");
	}
}
