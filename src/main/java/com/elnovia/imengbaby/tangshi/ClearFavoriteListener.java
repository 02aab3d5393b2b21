/*
 * Asks for confirmation before clearing favorites. Each click builds and shows a new AlertDialog,
 * with ClearConfirmListener on the positive button and ClearCancelListener on the negative one.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

final class ClearFavoriteListener implements View.OnClickListener {
	final MainTabActivity activity;
	/**
	 * Button handed on to ClearConfirmListener, which hides it once favorites are cleared.
	 */
	final Button button;

	ClearFavoriteListener(MainTabActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setMessage("确定要清空收藏吗?");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ClearConfirmListener(this));
		builder.setNegativeButton("取消", new ClearCancelListener(this));
		builder.create().show();
	}
}
