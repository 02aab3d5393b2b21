/*
 * Moves an AuthorViewActivity one step back through the static authorList. It reads the previous
 * row's "poem_author_name", queries dbHelper by that name, and loads the cursor. Only after that
 * does it lower position.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;

import com.elnovia.imengbaby.tangshi.common.ToastUtil;
import com.elnovia.imengbaby.tangshi.dao.AuthorCursor;

final class AuthorPrevListener implements View.OnClickListener {
	final AuthorViewActivity activity;

	AuthorPrevListener(AuthorViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// At index 0 only a toast is shown, so position never drops below zero.
		if (this.activity.position == 0) {
			ToastUtil.showToast(view.getContext(), "已到第一位诗人！");
		} else {
			String name = AuthorViewActivity.authorList.get(this.activity.position - 1).get("poem_author_name");
			AuthorCursor authorCursor = this.activity.dbHelper.queryAuthorByName(name);
			this.activity.loadAuthor(authorCursor);
			this.activity.position = this.activity.position - 1;
			// The cursor is closed only after loadAuthor returns, so it stays open for that call.
			authorCursor.close();
		}
	}
}
