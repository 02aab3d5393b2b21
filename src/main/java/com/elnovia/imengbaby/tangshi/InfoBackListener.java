/*
 * Click handler that closes the InfoActivity it holds by calling finish on it.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class InfoBackListener implements View.OnClickListener {
	final InfoActivity activity;

	InfoBackListener(InfoActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
