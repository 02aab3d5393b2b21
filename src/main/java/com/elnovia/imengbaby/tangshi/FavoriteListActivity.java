/*
 * Shows the poems marked as favourites, sorted by poem name pinyin, through a FavoriteListAdapter,
 * and opens PoemViewActivity for a tapped entry. The rows live in the shared static
 * Constants.cachedFavorites, which loadFavorites rebuilds from the database in onCreate and again
 * in every onResume before the adapter is notified. MainTabActivity reads the same list to decide
 * whether to show its clear button.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.common.ToastUtil;
import com.elnovia.imengbaby.tangshi.dao.PoemBriefCursor;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;
import com.elnovia.imengbaby.tangshi.dao.PoemSortColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FavoriteListActivity extends ListActivity{
	protected String tag="FavoriteListActivity";
	PoemDbHelper dbHelper;
	FavoriteListAdapter adapter;
	
/**
 * Builds a new list on each call rather than clearing the old one, so code holding the previous
 * Constants.cachedFavorites reference keeps the old rows.
 */
private void loadFavorites(){
	//加载数据
	Constants.cachedFavorites = new ArrayList<Map<String, String>>();

	//查询收藏
	PoemBriefCursor c = dbHelper.queryFavorites(PoemSortColumn.poem_name_pinyin);
	// Each row becomes a map keyed by the column names; onListItemClick reads poem_code and
	// poem_name from these maps.
	for (int i = 0; i < c.getCount(); i++) 
	{	c.moveToPosition(i);
		Map<String, String> map = new HashMap<String, String>();
		map.put("poem_code", c.getPoemCode());
		map.put("poem_name", c.getPoemName());
		map.put("poem_name_pinyin", c.getPoemNamePinyin());
		map.put("poem_author_code", c.getPoemAuthorCode());
		map.put("poem_author_name", c.getPoemAuthorName());
		map.put("poem_author_name_pinyin", c.getPoemAuthorNamePinyin());
		map.put("poem_type", c.getPoemType());
	
		Constants.cachedFavorites.add(map);
	}
	
	c.close();
}

//在缓存的诗列表中把指定诗标记为未收藏
void markNotFavorite(String poemCode){
	// Scans all of Constants.cachedPoems and sets is_favorite on every entry whose poem_code
	// equals poemCode, so duplicate entries are all updated; with no match nothing changes.
	for (Object item : Constants.cachedPoems) {
		Map map = (Map) item;
		if (((String) map.get("poem_code")).equals(poemCode)) {
			map.put("is_favorite", Constants.notFavorite);
		}
	}
}
	
/**
 * @description 初始化收藏列表
*/
@Override
   	protected void onCreate(Bundle savedInstanceState){
	Log.d(tag,"the onCreate() is running~~~~~~~~~~~~~");
	super.onCreate(savedInstanceState);
	//初始化
	dbHelper = new PoemDbHelper(this);
	
	// 设置过渡状态的背景色
	ListView lv = getListView();
	lv.setCacheColorHint(Color.TRANSPARENT);	//去除listview被选中时背景黑色的问题
	
	//加载数据
	loadFavorites();
	
	//设置数据适配器
	adapter = new FavoriteListAdapter(this, this);
    setListAdapter(adapter);
    
	Log. d(tag,"the onCreate() is end~~~~~~~~~~~~~");
}

@Override
protected void onDestroy()
{	dbHelper.close();
	super.onDestroy();
}

@Override
protected void onListItemClick(ListView l, View v, int position, long id)
{	Log.v("MyListView4-click", Constants.cachedFavorites.get(position).get("poem_name"));

	Intent intent = new Intent();
	// position indexes Constants.cachedFavorites as loaded by the last loadFavorites call.
	intent.putExtra("poem_code", Constants.cachedFavorites.get(position).get("poem_code"));
	intent.putExtra("position", position);
	intent.putExtra("from", "favoriteList");
	intent.setClassName(Constants.packageName, PoemViewActivity.class.getName());
	startActivity(intent);
}

@Override
protected void onResume()
{	super.onResume();
	
	loadFavorites();
	// Reload comes before the notify so the adapter is told after the new list is in place; an
	// empty result shows the hint toast on every resume, not just the first.
	adapter.notifyDataSetChanged();
	
	if (Constants.cachedFavorites.size() == 0) {
		ToastUtil.showToast(this, "你还未收藏过唐诗!");
	}
}

}
