/*
 * Dialog click handler that calls a.a with the context and the strings "go_applist" and "cancel",
 * then dismisses the dialog. Only the context field is read here.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.Context;
import android.content.DialogInterface;

import com.b.a.a;

final class AppListCancelListener implements DialogInterface.OnClickListener {
	final PoemViewActivity activity;
	final Context context;

	AppListCancelListener(PoemViewActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		a.a(this.context, "go_applist", "cancel");
		dialogInterface.dismiss();
	}
}
