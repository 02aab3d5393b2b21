/*
 * Dialog button handler that ends the app by killing its own process through Process.myPid. It
 * does not call finish on the activity first.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.DialogInterface;
import android.os.Process;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final MainTabActivity activity;

	ExitConfirmListener(MainTabActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		Process.killProcess(Process.myPid());
	}
}
