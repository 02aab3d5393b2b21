/*
 * Click handler that closes the PoemViewActivity it holds by calling finish on it.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class PoemViewBackListener implements View.OnClickListener {
	final PoemViewActivity activity;

	PoemViewBackListener(PoemViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
