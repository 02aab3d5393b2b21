/*
 * Backs a favorites list with the static Constants.cachedFavorites, so count and rows always
 * follow that list. A change to the list shows only after notifyDataSetChanged. Rows reuse their
 * views through a FavoriteViewHolder kept as the view tag. Every bind attaches a fresh
 * FavoriteRemoveListener for that row's position, which deletes the favorite and refreshes this
 * adapter.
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

/**
 * Lists the rows in Constants.cachedFavorites. Each row is a map read by key.
 */
public final class FavoriteListAdapter extends BaseAdapter {
	/**
	 * Handed to each FavoriteViewHolder. FavoriteRemoveListener reads it to reach dbHelper and
	 * markNotFavorite.
	 */
	final FavoriteListActivity activity;
	private LayoutInflater favoriteInflater;

	public FavoriteListAdapter(FavoriteListActivity activity, Context context) {
		this.activity = activity;
		//创建一个给定Context的LayOutInflater对象
		favoriteInflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return Constants.cachedFavorites.size();
	}

	/**
	 * No item object or id is given out, so callers must read rows straight from
	 * Constants.cachedFavorites.
	 */
	public final Object getItem(int position) {
		return null;
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		FavoriteViewHolder favoriteViewHolder;
		// A new row inflates poem_list_item and caches its three views in a holder. A recycled row
		// takes its holder back from the tag.
		if (convertView == null) {
			favoriteViewHolder = new FavoriteViewHolder(this.activity);
			convertView = this.favoriteInflater.inflate(R.layout.poem_list_item, null);
			favoriteViewHolder.nameView = (TextView) convertView.findViewById(R.id.poem_name);
			favoriteViewHolder.authorView = (TextView) convertView.findViewById(R.id.poem_author);
			favoriteViewHolder.favoriteButton = (Button) convertView.findViewById(R.id.poem_favorite_toggle);
			convertView.setTag(favoriteViewHolder);
		} else {
			favoriteViewHolder = (FavoriteViewHolder) convertView.getTag();
		}
		favoriteViewHolder.nameView.setText(Constants.cachedFavorites.get(position).get("poem_name"));
		// Author and type are joined with five spaces: author A and type T give "A     T".
		favoriteViewHolder.authorView.setText(Constants.cachedFavorites.get(position).get("poem_author_name") + "     " + Constants.cachedFavorites.get(position).get("poem_type"));
		favoriteViewHolder.favoriteButton.setOnClickListener(new FavoriteRemoveListener(this, position));
		return convertView;
	}
}
