/*
 * Toggles the favorite state of one poem in the shared Constants.cachedPoems list. It reads the
 * row's code, names, pinyin, type and author fields, then either adds the poem through dbHelper or
 * removes it by code. The new flag is written back into the same row map, so a later rebind by
 * PoemListAdapter draws the matching icon.
 */
package com.elnovia.imengbaby.tangshi;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.common.ToastUtil;

import java.util.Map;

final class PoemFavoriteToggleListener implements View.OnClickListener {
	final PoemListAdapter adapter;
	final int position;

	PoemFavoriteToggleListener(PoemListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view) {
		Button button = (Button) view;
		String code = (String) ((Map) Constants.cachedPoems.get(this.position)).get("poem_code");
		String name = (String) ((Map) Constants.cachedPoems.get(this.position)).get("poem_name");
		String nameZhuyin = (String) ((Map) Constants.cachedPoems.get(this.position)).get("poem_name_pinyin");
		String type = (String) ((Map) Constants.cachedPoems.get(this.position)).get("poem_type");
		String authorCode = (String) ((Map) Constants.cachedPoems.get(this.position)).get("poem_author_code");
		String authorName = (String) ((Map) Constants.cachedPoems.get(this.position)).get("poem_author_name");
		String authorZhuyin = (String) ((Map) Constants.cachedPoems.get(this.position)).get("poem_author_name_pinyin");
		// Only the exact notFavorite value takes the add branch; any other value counts as already
		// favorite.
		if ((Integer) ((Map) Constants.cachedPoems.get(this.position)).get("is_favorite") == Constants.notFavorite) {
			Log.v("add..:", "poemCode:" + code + " selectId:" + this.position);
			this.adapter.activity.dbHelper.addFavorite(code, name, nameZhuyin, type, authorCode, authorName, authorZhuyin);
			// After adding, the button shows style_null_favorite, the drawable PoemListAdapter
			// uses for favorite rows.
			button.setBackgroundResource(R.drawable.style_null_favorite);
			((Map) Constants.cachedPoems.get(this.position)).put("is_favorite", Constants.favorite);
			ToastUtil.showToast(view.getContext(), "收藏'" + name + "'成功！");
		} else {
			// Removing sets the flag back to notFavorite, which matches the check above, so the next
			// click adds the poem again.
			Log.v("remove..:", "poemCode:" + code + " selectId:" + this.position);
			this.adapter.activity.dbHelper.removeFavorite(code);
			// After removal, the button shows style_ic_favorite, the drawable PoemListAdapter uses
			// for non-favorite rows.
			button.setBackgroundResource(R.drawable.style_ic_favorite);
			((Map) Constants.cachedPoems.get(this.position)).put("is_favorite", Constants.notFavorite);
			ToastUtil.showToast(view.getContext(), "取消收藏'" + name + "'成功！");
		}
	}
}
