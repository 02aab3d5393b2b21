/*
 * Negative button of the clear-favorites dialog built by ClearFavoriteListener. It only dismisses
 * the dialog, leaving favorites as they are.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.DialogInterface;

final class ClearCancelListener implements DialogInterface.OnClickListener {
	final ClearFavoriteListener clearFavoriteListener;

	ClearCancelListener(ClearFavoriteListener listener) {
		this.clearFavoriteListener = listener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
	}
}
