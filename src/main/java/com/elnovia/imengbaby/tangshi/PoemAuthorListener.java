/*
 * Opens AuthorViewActivity for the author of the poem on screen. The author's name is passed as
 * the "poem_author_name" extra, and the target class is named within Constants.packageName.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.Intent;
import android.view.View;

import com.elnovia.imengbaby.tangshi.common.Constants;

final class PoemAuthorListener implements View.OnClickListener {
	final PoemViewActivity activity;

	PoemAuthorListener(PoemViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("poem_author_name", this.activity.poem.getAuthorName());
		intent.setClassName(Constants.packageName, AuthorViewActivity.class.getName());
		this.activity.startActivity(intent);
	}
}
