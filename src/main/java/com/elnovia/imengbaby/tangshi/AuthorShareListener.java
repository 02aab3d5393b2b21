package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class AuthorShareListener implements View.OnClickListener {
	final AuthorViewActivity activity;

	AuthorShareListener(AuthorViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * All the work happens in shareAuthor on the owning activity.
	 */
	public final void onClick(View view) {
		this.activity.shareAuthor();
	}
}
