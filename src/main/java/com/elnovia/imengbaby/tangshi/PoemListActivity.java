/*
 * Shows the poem list from a database-backed cache and opens the chosen poem. onCreate creates the
 * PoemDbHelper, fills Constants.cachedPoems through PoemQuery, and wires the adapter and the
 * search controls. onListItemClick reads the clicked entry from that same static cache and starts
 * PoemViewActivity with the entry's poem_code and its position. onResume redraws the adapter so
 * changes made to the cached entries from another screen appear, and onDestroy closes the helper.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;
import com.elnovia.imengbaby.tangshi.favorite.PoemQuery;

import java.util.Map;

/**
 * 唐诗列表
 */

public class PoemListActivity extends ListActivity {

    /**
     * Created in onCreate and closed in onDestroy; reloadPoemList reads it too, so that call must
     * come between those two.
     */
    PoemDbHelper dbHelper;
    protected String tag = "PoemListActivity";
    PoemListAdapter poemAdapter = null;

    // 重新从数据库加载唐诗列表
    static void reloadPoemList(PoemListActivity activity) {
        // Assigns a new list instead of changing the old one, so a reference taken earlier, such
        // as PoemViewActivity.poemList, still holds the previous entries.
        Constants.cachedPoems = PoemQuery.getPoemList(activity.dbHelper);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(tag, "the onCreate() is running~~~~~~~~~~~~~");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poem_list);

        dbHelper = new PoemDbHelper(this);
        // The cache must be filled before the adapter is built and before any click, because
        // onListItemClick indexes it by row position.
        Constants.cachedPoems = PoemQuery.getPoemList(dbHelper);

        ListView lv = getListView();
        lv.setEmptyView(findViewById(R.id.empty));
        // A transparent cache hint, so scrolling does not paint a solid fill over the list
        // background.
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.setFastScrollEnabled(true);
        
        poemAdapter = new PoemListAdapter(this, this);
        setListAdapter(poemAdapter);   
        
        Button searchBtn = (Button) findViewById(R.id.poem_search_btn);
        ImageView clearBtn = (ImageView) findViewById(R.id.poem_search_clear);
        searchBtn.setOnClickListener(new PoemSearchListener(this, clearBtn));
        EditText searchText = (EditText) findViewById(R.id.poem_search_text);
        searchText.addTextChangedListener(new SearchTextWatcher(this, searchText, clearBtn));
        clearBtn.setOnClickListener(new SearchClearListener(this, clearBtn));

        Log.d(tag, "the onCreate() is end~~~~~~~~~~~~~");
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    } 
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The row position is used directly as an index into the cache, and each entry is a Map
        // keyed by column name.
        Log.v("MyListView4-click", (String) ((Map) Constants.cachedPoems.get(position))
                .get("poem_name"));
        Intent intent = new Intent();
        intent.putExtra("poem_code", (String) ((Map) Constants.cachedPoems.get(position))
                .get("poem_code"));
        intent.putExtra("position", position);
        // An explicit class name is set, so this Intent always opens PoemViewActivity.
        intent.setClassName(Constants.packageName, PoemViewActivity.class.getName());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.a.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PoemViewActivity writes is_favorite into these same cached maps, so redrawing here shows
        // favorite changes made there.
        poemAdapter.notifyDataSetChanged();
    	EditText searchText = (EditText) findViewById(R.id.poem_search_text);
    	searchText.clearFocus();
        com.b.a.a.b(this);
    }
    
}
