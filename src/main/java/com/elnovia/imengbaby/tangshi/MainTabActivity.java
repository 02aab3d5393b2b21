/*
 * Hosts five top-level screens (poems, authors, favourites, a Tang poetry introduction and more)
 * as tabs of a TabHost that are switched through a RadioGroup. onCreate builds one intent and tab
 * spec per screen and checks the poem radio button as the default selection; each radio change
 * then switches tab by tag, sets the title bar text and shows a floating clear-favourites button
 * only on the favourites tab when Constants.cachedFavorites is non-empty. Back key presses are
 * intercepted for an exit confirmation, and resetFavoriteFlags clears is_favorite across
 * Constants.cachedPoems.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.admogo.AdMogoManager;
import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;
import com.waps.a;

import java.util.Map;

///////////////////////////////////////////////////////////////////////////////
// File: MainTabActivity																									//	
// Description: 唐诗主标签组群跳转管理
///////////////////////////////////////////////////////////////////////////////
public class MainTabActivity extends TabActivity 
implements RadioGroup.OnCheckedChangeListener 
{	protected String tag="MainTabActivity";
	
	/**
	 * These tags link createTabSpec to setCurrentTabByTag; the values only need to be unique and
	 * do not have to match the screen names.
	 */
	private final static String TAB_TAG_POEMLIST = "tab_tag_home";//用于标识各个tab的字符串常量，下同。
	private final static String TAB_TAG_AUTHORLIST = "tab_tag_news";
	private final static String TAB_TAG_FAVORITELIST 	= "tab_tag_info";
	private final static String TAB_TAG_SEARCH= "tab_tag_search";
	private final static String TAB_TAG_MORE 		= "tab_tag_more";
	
	private RadioGroup tabSwitcher;//用于切换tab的RadioGroup
		
    private Intent poemListIntent;//各个tab对应的Intent
    private Intent authorListIntent;
    private Intent favoriteListIntent;
    private Intent searchIntent;
    private Intent moreIntent;
    
    PoemDbHelper dbHelper;    
    
	/**
	 * Uses the tabHost field, so it may only be called after onCreate has assigned getTabHost().
	 */
	private TabHost.TabSpec createTabSpec( String tag, int tabName, int tabIcon, Intent intent ){
		return tabHost.newTabSpec( tag )
			.setIndicator( getString( tabName ), getResources().getDrawable( tabIcon ) )
			.setContent( intent );
	}
	
	/**
	 * 设置收藏页面的悬浮按钮
	*/
	private void setFloatingButtonVisibility(int isvisible) {
		//悬浮按钮
		Button floatButton=(Button)this.findViewById(R.id.floatClearFavoriteButton);
		// A new ClearFavoriteListener, given this activity and the button, replaces the previous
		// one on every call.
		floatButton.setVisibility(isvisible);
		floatButton.setOnClickListener(new ClearFavoriteListener(this,floatButton));
	}
	
	//把缓存的诗列表全部标记为未收藏
	void resetFavoriteFlags() {
		// Changes the shared maps in place, so every holder of Constants.cachedPoems sees
		// is_favorite set to notFavorite.
		for (Object item : Constants.cachedPoems) {
			Map map = (Map) item;
			map.put("is_favorite", Constants.notFavorite);
		}
	}
	
	private void setTitleText(String text) {
		TextView titleTV=(TextView)this.findViewById(R.id.title_bar_info);
		titleTV.setText(text);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// Only the key-down of BACK is consumed and answered with the dialog; its key-up and every
		// other key go to the default dispatch. The dialog's buttons go to ExitConfirmListener and
		// ExitCancelListener.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("确定要退出吗?");
			builder.setTitle("提示");
			builder.setPositiveButton("确认", new ExitConfirmListener(this));
			builder.setNegativeButton("取消", new ExitCancelListener(this));
			builder.create().show();
			handled = true;
		} else {
			 handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}
	
/**
* 切换按钮后的操作
*/
public void onCheckedChanged( RadioGroup group, int checkedId ){	
	// Each case pairs a radio button id with a tab tag; an id without a case leaves the tab, title
	// and floating button unchanged.
	switch( checkedId ){
		case R.id.poemListbutton:{
			tabHost.setCurrentTabByTag( TAB_TAG_POEMLIST );
			setFloatingButtonVisibility(View.INVISIBLE);
			setTitleText("唐诗");
			break;
		}
		case R.id.authorListbutton:{
			tabHost.setCurrentTabByTag( TAB_TAG_AUTHORLIST );
			setFloatingButtonVisibility(View.INVISIBLE);
			setTitleText("诗人百科");
			break;
		}
		case R.id.favoriteListbutton:{
			// The clear button shows only when Constants.cachedFavorites, filled by
			// FavoriteListActivity, has entries.
			tabHost.setCurrentTabByTag( TAB_TAG_FAVORITELIST );
			// 如果有收藏的记录,显示清空记录按钮
			if (Constants.cachedFavorites.size()==0) {
				setFloatingButtonVisibility(View.INVISIBLE);
			} else {
				setFloatingButtonVisibility(View.VISIBLE);
			}
			setTitleText("我的收藏");
			break;
		}
		case R.id.searchbutton:{
			tabHost.setCurrentTabByTag( TAB_TAG_SEARCH );
			setFloatingButtonVisibility(View.INVISIBLE);
			setTitleText("唐朝诗文化介绍");
			break;		
		}
		case R.id.morebutton:{
			tabHost.setCurrentTabByTag(TAB_TAG_MORE);
			setFloatingButtonVisibility(View.INVISIBLE);
			setTitleText("更多");
			break;		
		}
	}	// END switch( checkedId )
   }


/**
 * Assigned in onCreate; createTabSpec and onCheckedChanged both read it.
 */
TabHost tabHost;

public void onCreate( Bundle savedInstanceState ) {
	Log.d(tag,"the onCreate() is running~~~~~~~~~~~~~");
	super.onCreate( savedInstanceState );
	
	//去掉标题
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView( R.layout.maintab );
	
	//初始化
	dbHelper = new PoemDbHelper(this);
	
	//初始化视图
	tabSwitcher = ( RadioGroup )findViewById( R.id.main_tab_radio_group);
	tabSwitcher.setOnCheckedChangeListener(this);

    poemListIntent 	 = new Intent(this,PoemListActivity.class);
    authorListIntent = new Intent(this,AuthorListActivity.class);
    favoriteListIntent     = new Intent(this,FavoriteListActivity.class);
    searchIntent 		 = new Intent(this,SearchActivity.class);
    moreIntent 		 = new Intent(this,MoreActivity.class);

    // Each tab's content is its intent, so the TabHost starts the hosted activity inside the tab
    // instead of through startActivity.
    tabHost 			 = getTabHost();
    //名称、图标、内容
    tabHost.addTab( createTabSpec( TAB_TAG_POEMLIST	, R.string.poemlist, R.drawable.poemlist, poemListIntent ) );
    tabHost.addTab( createTabSpec( TAB_TAG_AUTHORLIST		, R.string.authorlist, R.drawable.authorlist, authorListIntent ) );
    tabHost.addTab( createTabSpec( TAB_TAG_FAVORITELIST 		, R.string.favoritelist, R.drawable.info, favoriteListIntent ) );
    tabHost.addTab( createTabSpec( TAB_TAG_SEARCH		, R.string.search, R.drawable.search, searchIntent ) );
    tabHost.addTab( createTabSpec( TAB_TAG_MORE		, R.string.more, R.drawable.more, moreIntent ) );
    //默认选中首页tab
    RadioButton defaultSelectTab = ( RadioButton )findViewById( R.id.poemListbutton );
    // Marks the poem button as the default selection; tab switching itself is done in
    // onCheckedChanged.
    defaultSelectTab.setChecked( true );
    
    //萬普初始化
    a.a(this);
    a.a(this).a(R.drawable.integration);
    a.a(this).a(false);
    
    //反馈
    com.feedback.b_2.a(this, com.feedback.a_2.AlertDialog);
    
	Log.d(tag,"the onCreate() is end~~~~~~~~~~~~~");
	
}

@Override
protected void onDestroy() {
	AdMogoManager.clear();
	super.onDestroy();
}

@Override
protected void onResume() {
	super.onResume();
}

}
