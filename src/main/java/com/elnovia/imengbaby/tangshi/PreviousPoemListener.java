package com.elnovia.imengbaby.tangshi;

import android.view.View;

import com.elnovia.imengbaby.tangshi.common.ToastUtil;

import java.util.Map;

final class PreviousPoemListener implements View.OnClickListener {
	final PoemViewActivity activity;

	PreviousPoemListener(PoemViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Index 0 is the first poem. There only a toast is shown and position stays the same.
		if (this.activity.position == 0) {
			ToastUtil.showToast(v.getContext(), "已到第一首！");
		} else {
			String code = (String) ((Map) PoemViewActivity.poemList.get(this.activity.position - 1)).get("poem_code");
			PoemViewActivity.openPoem(this.activity, code, this.activity.position - 1);
			this.activity.position = this.activity.position - 1;
		}
	}
}
