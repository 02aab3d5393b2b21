/*
 * Shows a short-duration toast with the given message, centered on screen with zero x and y
 * offsets.
 */
package com.elnovia.imengbaby.tangshi.common;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtil {
	public static void showToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
