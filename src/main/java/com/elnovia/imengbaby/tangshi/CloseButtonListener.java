/*
 * Closes the about screen: a click on the attached view finishes the AboutActivity passed in at
 * construction.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
	final AboutActivity activity;

	CloseButtonListener(AboutActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
