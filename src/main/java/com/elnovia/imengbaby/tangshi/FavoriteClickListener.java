/*
 * Click handler for the poem page's favorite button that reads and writes the owning activity's
 * poem, favoriteState and dbHelper fields directly. In both branches the database row, the state
 * flag, the button icon and label, and the toast change together, and only then is the list
 * updated. The listener keeps no state of its own, so repeated clicks just alternate on whatever
 * favoriteState the activity holds.
 */
package com.elnovia.imengbaby.tangshi;

import android.view.View;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.common.ToastUtil;
import com.elnovia.imengbaby.tangshi.model.Poem;

/**
 * Adds the shown poem to favorites or removes it, as favoriteState says, then swaps the button
 * and updates the list the screen came from.
 */
final class FavoriteClickListener implements View.OnClickListener {
	final PoemViewActivity activity;

	FavoriteClickListener(PoemViewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		TextView favorBtn = (TextView) view;
		Poem poem = this.activity.poem;
		// Any favoriteState other than Constants.notFavorite counts as favorite and takes the
		// remove branch.
		if (this.activity.favoriteState == Constants.notFavorite) {
			this.activity.dbHelper.addFavorite(poem.getCode(), poem.getName(), poem.getNamePinyin(), poem.getType(),
					poem.getAuthorCode(), poem.getAuthorName(), poem.getAuthorNamePinyin());
			// The flag is flipped before updateFavoriteState runs, so that call receives the new
			// state and not the old one.
			this.activity.favoriteState = Constants.favorite;
			favorBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.favor_on, 0, 0);
			favorBtn.setText("取消收藏");
			ToastUtil.showToast(view.getContext(), "收藏'" + poem.getName() + "'成功！");
		} else {
			this.activity.dbHelper.removeFavorite(poem.getCode());
			this.activity.favoriteState = Constants.notFavorite;
			favorBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.favor_off, 0, 0);
			favorBtn.setText("收藏");
			ToastUtil.showToast(view.getContext(), "取消收藏'" + poem.getName() + "'成功！");
		}
		// Runs after either branch with the activity's current position, so adding 静夜思 opened from
		// row 1 passes position 1 and Constants.favorite for its code.
		PoemViewActivity.updateFavoriteState(this.activity, this.activity.position, this.activity.favoriteState,
				poem.getCode());
	}
}
