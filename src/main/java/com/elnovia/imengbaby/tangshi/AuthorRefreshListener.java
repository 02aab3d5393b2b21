package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class AuthorRefreshListener implements View.OnClickListener {
	final AuthorViewActivity activity;

	AuthorRefreshListener(AuthorViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * All the work happens in shareAuthor on the owning activity.
	 */
	public final void onClick(View view) {
		this.activity.shareAuthor();
	}
}
