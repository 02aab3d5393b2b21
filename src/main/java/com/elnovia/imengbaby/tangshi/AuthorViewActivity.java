/*
 * Shows one author's detail page (name with its zhuyin reading, padded biography and a portrait)
 * for the author name passed in the launching intent, and wires close, previous, next and share
 * controls to listener classes that receive this activity. onCreate reads the extras, creates
 * PoemDbHelper and AuthorDao, then calls bindAuthorView, which needs authorName, position and
 * authorDao set first. The static authorList points at Constants.cachedAuthors.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.AdHolder;
import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.common.TextFormat;
import com.elnovia.imengbaby.tangshi.dao.AuthorCursor;
import com.elnovia.imengbaby.tangshi.dao.AuthorDao;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;
import com.elnovia.imengbaby.tangshi.model.Author;

import java.util.List;
import java.util.Map;

///////////////////////////////////////////////////////////////////////////////
// File: AuthorViewActivity																								//	
// Description: 作者肖像Activity
///////////////////////////////////////////////////////////////////////////////
public class AuthorViewActivity extends Activity
{	String authorName;
	/**
	 * Author loaded by the last bindAuthorView; shareAuthor reads its name and description, so it
	 * must run after a bind.
	 */
	Author authorDetail;
	//poem_author_name的Cache
	public static List<Map<String, String>> authorList;
	PoemDbHelper dbHelper;
	AuthorDao authorDao;
	int position;
	
//加载制定名称的作者
final Intent loadAuthor(final AuthorCursor c){
	authorName = c.getPoemAuthorName();
	bindAuthorView();
	return new Intent();
}
	
//绑定信息
private void bindAuthorView()
{	 // 首末页
	// -1 is the default when no position extra came in the intent, and then the previous and next
	// controls are removed from the layout.
	if(position == -1) {
		findViewById(R.id.authorPrev).setVisibility(View.GONE);
		findViewById(R.id.authorNext).setVisibility(View.GONE);
	} else {
		findViewById(R.id.authorPrev).setVisibility(View.VISIBLE);
		findViewById(R.id.authorNext).setVisibility(View.VISIBLE);
	}
		
	authorDetail = authorDao.getAuthor(authorName);

   ((TextView)this.findViewById(R.id.poem_author_name)).setText(authorDetail.getName()+"("+authorDetail.getNameZhuyin()+")");
   ((TextView)this.findViewById(R.id.introduction)).setText(TextFormat.padLines(authorDetail.getDesc()));
   ImageView img = (ImageView) findViewById(R.id.avatarView);
   try{
		// Resolves the photo name as a field of the generated R.drawable class by reflection; a
		// missing field or any other exception logs the name and clears the image to resource 0
		// instead of crashing.
		img.setImageResource(R.drawable.class.getField(authorDetail.getPhoto()).getInt(null));
	}catch(Exception e){
		Log.e("AuthorViewActivity","头像不存在:"+authorDetail.getPhoto());
		img.setImageResource(0);
	}
	
	 //关闭  按钮监听
	Button closeButton=(Button)findViewById(R.id.closeIcon);
	closeButton.setOnClickListener(new AuthorBackListener(this));
		 
	 // 内容前页 按钮监听
	TextView prevButton=(TextView)findViewById(R.id.authorPrev);
	prevButton.setOnClickListener(new AuthorPrevListener(this));
	 
	 // 内容下一页 按钮监听
	TextView nextButton=(TextView)findViewById(R.id.authorNext);
	nextButton.setOnClickListener(new AuthorNextListener(this));

	 // 分享 按钮监听
	 TextView shareButton=(TextView)findViewById(R.id.authorRefresh);
	 shareButton.setOnClickListener(new AuthorShareListener(this));

	 // 滚动内容定位到顶部
	final ScrollView sv = (ScrollView) findViewById(R.id.authorContentScroll) ;
	// Returns the scroll view to the top so a newly bound author does not open at the previous
	// scroll offset.
	sv.smoothScrollTo(0, 0);
}

//分享当前作者的介绍
void shareAuthor()
{	getString(R.string.channel);
	getString(R.string.share_author);
	String text = getString(R.string.adc);
	Intent intent = new Intent(Intent.ACTION_SEND);
	intent.setType("text/plain");
	intent.putExtra(Intent.EXTRA_SUBJECT, "分享唐朝诗人： " + authorDetail.getName());
	// The body is the resource text immediately followed by the full description; nothing is
	// inserted between them.
	intent.putExtra(Intent.EXTRA_TEXT, text + authorDetail.getDesc());
	startActivity(Intent.createChooser(intent, getTitle()));
}

/**
*	@description 引用 onCreate(final Bundle savedInstanceState)方法
*/
@Override
public void onCreate(Bundle savedInstanceState)
{	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.author);

	AdHolder.initAds();

	authorList = Constants.cachedAuthors;
	
	//取得传递参数
	Intent intent = getIntent();
	position = intent.getIntExtra("position", -1);
	authorName = intent.getStringExtra("poem_author_name");

	dbHelper = new PoemDbHelper(this);
	//初始化
	authorDao = new AuthorDao(dbHelper);
	//绑定数据
	bindAuthorView();
}


@Override
protected void onDestroy()
{	dbHelper.close();
	super.onDestroy();
}

@Override
protected void onPause()
{	super.onPause();
	com.b.a.a.a(this);
}

@Override
protected void onResume()
{	super.onResume();
	com.b.a.a.b(this);
}

}
