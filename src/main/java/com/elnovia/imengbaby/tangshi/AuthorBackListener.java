/*
 * Click handler that closes the AuthorViewActivity it holds by calling finish on it.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;

final class AuthorBackListener implements View.OnClickListener {
	final AuthorViewActivity activity;

	AuthorBackListener(AuthorViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
