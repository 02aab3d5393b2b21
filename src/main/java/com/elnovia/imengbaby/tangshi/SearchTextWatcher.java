/*
 * Watches the search field after each edit. Non-empty text shows the clear button. Empty text
 * hides it and reloads the full poem list, so deleting the last character undoes a search.
 */
package com.elnovia.imengbaby.tangshi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

final class SearchTextWatcher implements TextWatcher {
	final PoemListActivity activity;
	final EditText input;
	final ImageView clearButton;

	SearchTextWatcher(PoemListActivity activity, EditText input, ImageView clearButton) {
		this.activity = activity;
		this.input = input;
		this.clearButton = clearButton;
	}

	public final void afterTextChanged(Editable editable) {
		// Typing "ab" gives length 2 and shows the button. Deleting both characters gives length 0
		// and takes the reload branch.
		if (this.input.getText() != null && !this.input.getText().equals("") && editable.length() != 0) {
			this.clearButton.setVisibility(View.VISIBLE);
		} else {
			this.clearButton.setVisibility(View.GONE);
			PoemListActivity.reloadPoemList(this.activity);
			this.activity.poemAdapter.notifyDataSetChanged();
		}
	}

	public final void beforeTextChanged(CharSequence string, int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence string, int start, int before, int count) {
	}
}
