/*
 * Removes one favorite. It reads the code and name from the cached row at its position, deletes
 * the favorite through dbHelper, and drops the row from Constants.cachedFavorites. It then tells
 * the activity the poem is no longer a favorite and refreshes the adapter before the toast.
 */
package com.elnovia.imengbaby.tangshi;

import android.util.Log;
import android.view.View;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.common.ToastUtil;

final class FavoriteRemoveListener implements View.OnClickListener {
	final FavoriteListAdapter adapter;
	final int position;

	FavoriteRemoveListener(FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		String poemCode = Constants.cachedFavorites.get(this.position).get("poem_code");
		String poemName = Constants.cachedFavorites.get(this.position).get("poem_name");
		Log.v("remove..:", "poemCode:" + poemCode + " selectId:" + this.position);
		this.adapter.activity.dbHelper.removeFavorite(poemCode);
		// Code and name are read before this removal, because later rows shift down one index
		// afterwards.
		Constants.cachedFavorites.remove(this.position);
		this.adapter.activity.markNotFavorite(poemCode);
		this.adapter.notifyDataSetChanged();
		ToastUtil.showToast(view.getContext(), "取消收藏'" + poemName + "'成功！");
	}
}
