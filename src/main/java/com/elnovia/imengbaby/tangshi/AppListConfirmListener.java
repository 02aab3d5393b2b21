/*
 * Dialog click handler that calls a.a with the context and the strings "go_applist" and "ok". It
 * then calls c with the context on the object that com.waps.a.a returns for that context.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.Context;
import android.content.DialogInterface;

import com.b.a.a;

final class AppListConfirmListener implements DialogInterface.OnClickListener {
	final PoemViewActivity activity;
	final Context context;

	AppListConfirmListener(PoemViewActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		a.a(this.context, "go_applist", "ok");
		com.waps.a.a(this.context).c(this.context);
	}
}
