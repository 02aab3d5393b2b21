package com.elnovia.imengbaby.tangshi.common;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	public static void showToast(Context context, String message) {
		// 0 is Toast.LENGTH_SHORT and 17 is Gravity.CENTER, so the toast shows briefly in the
		// middle of the screen.
		Toast toast = Toast.makeText(context, message, 0);
		toast.setGravity(17, 0, 0);
		toast.show();
	}
}
