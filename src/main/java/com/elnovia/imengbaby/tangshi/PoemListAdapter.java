/*
 * Backs the poem list with the static Constants.cachedPoems, which PoemSearchListener and
 * reloadPoemList replace. Count and rows always follow the current list, so callers must call
 * notifyDataSetChanged after swapping it. Each row inflates v_poem_search_item once and keeps its
 * views in a PoemListViewHolder tag. Every bind gives the row a fresh PoemFavoriteToggleListener
 * for its position.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.Constants;

import java.util.Map;

public final class PoemListAdapter extends BaseAdapter {
	/**
	 * Passed to each holder. PoemFavoriteToggleListener reads it to reach dbHelper.
	 */
	final PoemListActivity activity;
	private LayoutInflater poemInflater;

	public PoemListAdapter(PoemListActivity activity, Context context) {
		this.activity = activity;
		//创建一个给定Context的LayOutInflater对象
		poemInflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return Constants.cachedPoems.size();
	}

	/**
	 * No item object is given out, and every id is 0. Rows are read straight from
	 * Constants.cachedPoems instead.
	 */
	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		PoemListViewHolder poemListViewHolder;
		if (convertView == null) {
			poemListViewHolder = new PoemListViewHolder(this.activity);
			convertView = this.poemInflater.inflate(R.layout.v_poem_search_item, null);
			poemListViewHolder.nameView = (TextView) convertView.findViewById(R.id.poem_name);
			poemListViewHolder.authorView = (TextView) convertView.findViewById(R.id.poem_author);
			poemListViewHolder.favoriteButton = (Button) convertView.findViewById(R.id.poem_favorite_toggle);
			convertView.setTag(poemListViewHolder);
		} else {
			poemListViewHolder = (PoemListViewHolder) convertView.getTag();
		}
		poemListViewHolder.nameView.setText((String) ((Map) Constants.cachedPoems.get(position)).get("poem_name"));
		// Author and type are joined with six spaces: author A and type T give "A      T".
		poemListViewHolder.authorView.setText(
				(String) ((Map) Constants.cachedPoems.get(position)).get("poem_author_name") + "      " + (String) ((Map) Constants.cachedPoems.get(position)).get("poem_type"));
		// Constants.notFavorite shows style_ic_favorite. Any other value shows style_null_favorite.
		if ((Integer) ((Map) Constants.cachedPoems.get(position)).get("is_favorite") == Constants.notFavorite) {
			poemListViewHolder.favoriteButton.setBackgroundResource(R.drawable.style_ic_favorite);
		} else {
			poemListViewHolder.favoriteButton.setBackgroundResource(R.drawable.style_null_favorite);
		}
		poemListViewHolder.favoriteButton.setOnClickListener(new PoemFavoriteToggleListener(this, position));
		return convertView;
	}
}
