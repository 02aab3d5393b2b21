/*
 * Caches a poem row's name, author and favorite button views as the row's tag, so a reused row
 * skips findViewById.
 */
package com.elnovia.imengbaby.tangshi;

import android.widget.Button;
import android.widget.TextView;

public final class PoemListViewHolder {
	final PoemListActivity activity;
	public Button favoriteButton;
	public TextView nameView;
	public TextView authorView;

	public PoemListViewHolder(PoemListActivity activity) {
		this.activity = activity;
	}
}
