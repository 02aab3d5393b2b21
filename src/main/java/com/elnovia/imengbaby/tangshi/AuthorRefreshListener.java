package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class AuthorRefreshListener implements View.OnClickListener {
	final AuthorViewActivity activity;

	AuthorRefreshListener(AuthorViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * All the work happens in access$100 on the owning activity.
	 */
	public final void onClick(View paramView) {
		AuthorViewActivity.access$100(this.activity);
	}
}
