/*
 * Moves a PoemViewActivity to the next entry of its static poemList. It takes that row's
 * "poem_code", loads the poem through poemDao into the activity's poem field, and opens it with
 * the next index.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;

import com.elnovia.imengbaby.tangshi.common.ToastUtil;

import java.util.Map;

final class PoemNextListener implements View.OnClickListener {
	final PoemViewActivity activity;

	PoemNextListener(PoemViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// On the last index only a toast is shown, and nothing else changes.
		if (activity.position == PoemViewActivity.poemList.size() - 1) {
			ToastUtil.showToast(v.getContext(), "已到最后一首！");
		} else {
			String code = (String) ((Map) PoemViewActivity.poemList.get(activity.position + 1)).get("poem_code");
			this.activity.poem = this.activity.poemDao.getPoem(code);
			PoemViewActivity.openPoem(this.activity, this.activity.poem.getCode(), this.activity.position + 1);
			// Position is advanced only after openPoem has been given the new index.
			this.activity.position = this.activity.position + 1;
		}
	}
}
