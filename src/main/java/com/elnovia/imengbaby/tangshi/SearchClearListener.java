/*
 * Clears the search box in poem_search_text and makes it focusable again. It then hides the clear
 * button and reloads the full poem list before redrawing.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

final class SearchClearListener implements View.OnClickListener {
	final PoemListActivity activity;
	final ImageView clearButton;

	SearchClearListener(PoemListActivity activity, ImageView clearButton) {
		this.activity = activity;
		this.clearButton = clearButton;
	}

	public final void onClick(View view) {
		EditText editText = (EditText) this.activity.findViewById(R.id.poem_search_text);
		editText.setText("");
		//清空以后，重新设置该文字输入框的状态为可聚焦
		editText.setFocusable(true);
		// Both flags are set, because a view that is not focusable in touch mode cannot take focus
		// from a tap.
		editText.setFocusableInTouchMode(true);
		// The unfiltered list is then restored and redrawn, the same as for an empty search.
		this.clearButton.setVisibility(View.GONE);
		PoemListActivity.reloadPoemList(this.activity);
		this.activity.poemAdapter.notifyDataSetChanged();
	}
}
