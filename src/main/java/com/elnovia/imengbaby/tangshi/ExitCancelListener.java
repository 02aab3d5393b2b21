/*
 * Dialog button handler that only dismisses the dialog. The app keeps running, unlike with
 * ExitConfirmListener.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
	final MainTabActivity activity;

	ExitCancelListener(MainTabActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
