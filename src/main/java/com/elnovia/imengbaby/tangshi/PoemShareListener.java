package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class PoemShareListener implements View.OnClickListener {
	final PoemViewActivity activity;

	PoemShareListener(PoemViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * All the work happens in sharePoem on the owning activity.
	 */
	public final void onClick(View view) {
		PoemViewActivity.sharePoem(this.activity);
	}
}
