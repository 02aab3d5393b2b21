/*
 * Moves an AuthorViewActivity one step forward through the static authorList. It reads the next
 * row's "poem_author_name", queries the activity's dbHelper by that name, and loads the resulting
 * cursor into the activity. Only after that does it advance position.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;

import com.elnovia.imengbaby.tangshi.common.ToastUtil;
import com.elnovia.imengbaby.tangshi.dao.AuthorCursor;

final class AuthorNextListener implements View.OnClickListener {
	final AuthorViewActivity activity;

	AuthorNextListener(AuthorViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// On the last index only a toast is shown and position stays put. For a 5-row list, that
		// index is 4.
		if (this.activity.position == AuthorViewActivity.authorList.size() - 1) {
			ToastUtil.showToast(v.getContext(), "已到最后一位诗人！");
		} else {
			String name = AuthorViewActivity.authorList.get(this.activity.position + 1).get("poem_author_name");
			AuthorCursor authorCursor = this.activity.dbHelper.queryAuthorByName(name);
			this.activity.loadAuthor(authorCursor);
			this.activity.position = this.activity.position + 1;
			// The cursor is closed only after loadAuthor returns, so it stays open for that call.
			authorCursor.close();
		}
	}
}
