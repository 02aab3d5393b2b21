/*
 * Lists every author from the database as name-plus-summary rows, sorted by author name pinyin,
 * and opens AuthorViewActivity for a tapped row. The rows live in the shared static
 * Constants.cachedAuthors, which is filled only when it is null or empty, so after one non-empty
 * load later creations of this screen reuse it without querying. AuthorViewActivity reads that
 * same list.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.dao.AuthorSummaryCursor;
import com.elnovia.imengbaby.tangshi.dao.AuthorSortColumn;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

///////////////////////////////////////////////////////////////////////////////
// File: AuthorListActivity																								//	
// Description: 作者姓名列表
///////////////////////////////////////////////////////////////////////////////
public class AuthorListActivity extends ListActivity
{	protected String tag="AuthorListActivity";
	/**
	 * Created in onCreate for the cache load and closed in onDestroy.
	 */
	PoemDbHelper dbHelper;
	
@Override
protected void onCreate(Bundle savedInstanceState) 
{	Log.d(tag,"the onCreate() is running~~~~~~~~~~~~~");
	super.onCreate(savedInstanceState);
	
	//初始化
	dbHelper = new PoemDbHelper(this);
		      
	//加载数据
	if(Constants.cachedAuthors==null||Constants.cachedAuthors.size()==0)
	{	Constants.cachedAuthors = new ArrayList<Map<String, String>>();

		//查询当前作者列表
		AuthorSummaryCursor c = dbHelper.queryAuthorList(AuthorSortColumn.poem_author_name_pinyin);
		// Walks the cursor by absolute position; each row becomes a map whose name and summary
		// keys match the adapter's from-array, plus the author id stored as a string.
		for (int i = 0; i < c.getCount(); i++) 
		{	c.moveToPosition(i);
			Map<String, String> map = new HashMap<String, String>();
			map.put("poem_author_name", c.getPoemAuthorName());
			map.put("author_summary", c.getAuthorSummary());
			map.put("id", String.valueOf(c.getId()));
			Constants.cachedAuthors.add(map);
		}

		c.close();
	} 
		
	//设置数据适配器
	SimpleAdapter adapter = new SimpleAdapter(	this, 
												Constants.cachedAuthors,
												R.layout.list_item_author,
												new String[] { "poem_author_name", "author_summary"}, 
												new int[]    { R.id.author_name, R.id.author_summary});
	setListAdapter(adapter);
	
	//过渡状态的背景色
	ListView lv = getListView();
	lv.setCacheColorHint(Color.TRANSPARENT);	//去除listview被选中时背景黑色的问题
	Log. d(tag,"the onCreate() is end~~~~~~~~~~~~~");
}



@Override
protected void onDestroy()
{	dbHelper.close();
	super.onDestroy();
}

/**
 * 设置点击触发事件 
*/
@Override
protected void onListItemClick(ListView l, View v, int position, long id) 
{	Log.v("MyListView4-click", "position: " + position + " id: " + id);
	Intent intent = new Intent();
	// position indexes Constants.cachedAuthors directly, which holds because the adapter is backed
	// by that same list in the same order.
	intent.putExtra("poem_author_name", Constants.cachedAuthors.get(position).get("poem_author_name"));
	intent.putExtra("position", position);
	intent.setClassName(Constants.packageName, AuthorViewActivity.class.getName()); 
	startActivity(intent);
}
}
