/*
 * Runs a poem search on the text in poem_search_text. Non-empty input queries dbHelper sorted by
 * poem_name_pinyin and copies each row into a map keyed as PoemListAdapter and
 * PoemFavoriteToggleListener expect. The new list replaces Constants.cachedPoems and the clear
 * button is shown. On both branches the adapter is then told to redraw.
 */
package com.elnovia.imengbaby.tangshi;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;
import com.elnovia.imengbaby.tangshi.dao.PoemSortOrder;
import com.elnovia.imengbaby.tangshi.dao.PoemSummaryCursor;
import com.elnovia.imengbaby.tangshi.favorite.PoemQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class PoemSearchListener implements View.OnClickListener {
	final PoemListActivity activity;
	final ImageView clearButton;

	PoemSearchListener(PoemListActivity activity, ImageView clearButton) {
		this.activity = activity;
		this.clearButton = clearButton;
	}

	public final void onClick(View view) {
		EditText editText = (EditText) this.activity.findViewById(R.id.poem_search_text);
		String keyWords = editText.getText().toString();
		Log.v("bindSearch-keyWords:", keyWords);
		List listPoem;
		// Empty input restores the unfiltered list through reloadPoemList instead of searching.
		if (keyWords != null && !keyWords.equals("")) {
			PoemDbHelper dbHelper = this.activity.dbHelper;
			listPoem = new ArrayList();
			PoemSummaryCursor poemSummaryCursor = dbHelper.searchPoems(keyWords, PoemSortOrder.poem_name_pinyin);
			// Rows are read by index with moveToPosition. Zero matches leave an empty list, and
			// the cursor is closed once every row is copied.
			for (int i = 0; i < poemSummaryCursor.getCount(); i++) {
				poemSummaryCursor.moveToPosition(i);
				HashMap map = new HashMap();
				map.put("poem_code", poemSummaryCursor.getPoemCode());
				map.put("poem_name", poemSummaryCursor.getPoemName());
				map.put("poem_name_pinyin", poemSummaryCursor.getPoemNamePinyin());
				map.put("poem_author_name", poemSummaryCursor.getPoemAuthorName());
				map.put("poem_author_code", poemSummaryCursor.getPoemAuthorCode());
				map.put("poem_author_name_pinyin", poemSummaryCursor.getPoemAuthorNamePinyin());
				map.put("poem_type", poemSummaryCursor.getPoemType());
				map.put("poem_id", poemSummaryCursor.getId());
				// Favorite state comes from PoemQuery.isFavorite for each row. The adapter
				// compares this value with Constants.notFavorite.
				map.put("is_favorite", PoemQuery.isFavorite(dbHelper, poemSummaryCursor.getPoemCode()));
				listPoem.add(map);
			}
			poemSummaryCursor.close();
			Constants.cachedPoems = listPoem;
			this.clearButton.setVisibility(View.VISIBLE);
		} else {
			PoemListActivity.reloadPoemList(this.activity);
		}
		this.activity.poemAdapter.notifyDataSetChanged();
	}
}
