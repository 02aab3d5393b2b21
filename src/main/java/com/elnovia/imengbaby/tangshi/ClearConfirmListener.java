/*
 * Positive button of the clear-favorites dialog. It clears all favorites through the
 * MainTabActivity's dbHelper, hides the clear button, and calls resetFavoriteFlags on the
 * activity.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.DialogInterface;
import android.view.View;

final class ClearConfirmListener implements DialogInterface.OnClickListener {
	final ClearFavoriteListener clearFavoriteListener;

	ClearConfirmListener(ClearFavoriteListener listener) {
		this.clearFavoriteListener = listener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		this.clearFavoriteListener.activity.dbHelper.clearFavorites();
		// INVISIBLE, so the button keeps its space in the layout.
		this.clearFavoriteListener.button.setVisibility(View.INVISIBLE);
		this.clearFavoriteListener.activity.resetFavoriteFlags();
		// The tab host goes to "tab_tag_more" and then to "tab_tag_info", so it always ends on the
		// info tab.
		this.clearFavoriteListener.activity.tabHost.setCurrentTabByTag("tab_tag_more");
		this.clearFavoriteListener.activity.tabHost.setCurrentTabByTag("tab_tag_info");
	}
}
