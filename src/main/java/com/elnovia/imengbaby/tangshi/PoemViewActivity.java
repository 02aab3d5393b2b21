/*
 * Displays one poem with its author line, vertically formatted text, optional pinyin, picture and
 * annotation, and binds the return, pinyin, favorite, previous, next, author and share controls to
 * listener objects. onCreate reads poem_code, position and from from the Intent, picks the static
 * poemList (the favorites cache when from is favoriteList, otherwise the full poem cache), opens
 * the database helpers and calls showPoem. showPoem reloads everything for the current poemCode
 * and rebinds each control, so loadPoem switches poems just by setting poemCode and calling it
 * again. Static helpers give the listener classes access to this state, and the two a methods keep
 * the user_point preference current.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnovia.imengbaby.tangshi.common.AdHolder;
import com.elnovia.imengbaby.tangshi.common.Constants;
import com.elnovia.imengbaby.tangshi.common.Prefs;
import com.elnovia.imengbaby.tangshi.common.TextFormat;
import com.elnovia.imengbaby.tangshi.dao.AuthorDao;
import com.elnovia.imengbaby.tangshi.dao.PoemDao;
import com.elnovia.imengbaby.tangshi.dao.PoemDbHelper;
import com.elnovia.imengbaby.tangshi.favorite.PoemQuery;
import com.elnovia.imengbaby.tangshi.model.Author;
import com.elnovia.imengbaby.tangshi.model.Poem;

import java.util.List;
import java.util.Map;

/**
 * 查看一首诗
 */
public class PoemViewActivity extends Activity implements com.waps.f {

	/**
	 * Index of the poem within poemList as passed by the opening screen, defaulting to 0.
	 */
	int position;
	/**
	 * Only the value favoriteList changes behaviour; null or any other value means poemList
	 * aliases cachedPoems.
	 */
	String from;
	String poemCode; // 当前查看的唐诗
	Poem poem;
	AuthorDao authorDao;
	Author authorInfo;
	String content;
	String translation;
	PoemDao poemDao;
	/**
	 * Static, so it is shared by every instance and outlives the activity; because it aliases a
	 * Constants cache, writes through it change that cache.
	 */
	public static List poemList;
	/**
	 * Set by showPoem to match what was actually drawn, and it decides the toggle button's label.
	 */
	boolean showPinyin; // 是否显示拼音
	int favoriteState = Constants.notFavorite; // 是否被收藏了

	PoemDbHelper dbHelper;

	// 加载并显示指定的唐诗
	static Intent openPoem(PoemViewActivity activity, String poemCode, int position) {
		// Delegates to loadPoem, which redraws the whole screen for poemCode.
		return activity.loadPoem(poemCode);
	}

	static Spannable pinyinSpanFor(PoemViewActivity activity, String content, String zhuyin) {
		return buildPinyinSpan(content, zhuyin);
	}

	private static Spannable buildTitleSpan(String name, String zhuyin) {
		// The pinyin line goes above the name; for a zhuyin of 6 characters, only range 0 to 6
		// gets size 20 and blue, while the newline and name keep the view's style.
		String span = zhuyin + "\n" + name;
		Spannable str = new SpannableString(span);
		str.setSpan(new AbsoluteSizeSpan(20), 0, zhuyin.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(new ForegroundColorSpan(Color.BLUE), 0, zhuyin.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}

	// 显示一首唐诗
	private void showPoem() {

		// Runs on each poem switch, so poemDao and authorDao must already exist; the author row is
		// found by the poem's author name.
		poem = poemDao.getPoem(poemCode);
		authorInfo = authorDao.getAuthor(poem.getAuthorName());
		
		// Any value other than Constants.notFavorite is treated as favorited further down.
		favoriteState = PoemQuery.isFavorite(dbHelper, poemCode);
		Log.i("isFavorite:", favoriteState+"");
		
		TextView nameView = (TextView) findViewById(R.id.poem_view_name);
		// The stored flag must come back as a Boolean; a poem without pinyin shows none, as in
		// PinyinToggleListener.
		boolean isShowPinyin = (Boolean) Prefs.getPreference(this, "pc_ck_viewpinyin")
				&& !TextUtils.isEmpty(poem.getContentZhuyin());
		if(isShowPinyin){
			nameView.setText(buildTitleSpan(poem.getName(), poem.getNameZhuyin()));
			showPinyin = true;
		} else {
			nameView.setText(poem.getName());
			showPinyin = false;
		}
		TextView subNameView = (TextView) findViewById(R.id.poem_view_info);
		if(isShowPinyin){
			// The author's pinyin appears in parentheses only in pinyin mode.
			subNameView.setText(poem.getAuthorName() + "(" + authorInfo.getPinyin() + ")" + "   "
					+ poem.getType() + "\n");
		} else {
			subNameView.setText(poem.getAuthorName() + "   "
					+ poem.getType() + "\n");
		}
		TextView textView = (TextView) findViewById(R.id.poem_view_content);
		// 竖着书写
		
		content = TextFormat.formatVertical(poem.getContent());
		
		if(isShowPinyin){
			// Needs zhuyin to have at least as many newline-separated lines as the formatted
			// content, since each content line is paired with the pinyin line at the same index.
			Spannable str = buildPinyinSpan(content, poem.getContentZhuyin());
			textView.setText(str);
		} else {
			textView.setText(content);
		}
		
		ImageView picView = (ImageView) findViewById(R.id.poem_view_pic);
		int pic = 0;
		try {
			// Looks up, by reflection, a drawable field whose name is the poem's picPath; a
			// missing field or a null path lands in the catch, which clears the image instead of
			// failing.
			pic = (Integer) (R.drawable.class.getField(poem.getPicPath()).get(null));
			picView.setImageResource(pic);
		} catch (Exception e) {
			Log.e("PoemViewActivity", "配图不存在:" + poem.getPicPath());
			picView.setImageResource(0);
		}

		TextView transView = (TextView) findViewById(R.id.poem_view_translation);
		translation = TextFormat.padLines(poem.getAnnotation());
		transView.setText(translation);

		Button returnBtn = (Button) findViewById(R.id.top_return_btn);
		returnBtn.setOnClickListener(new PoemViewBackListener(this));
		Button togglePinyinBtn = (Button) findViewById(R.id.poem_view_show_pinyin);
		if (showPinyin) {
			togglePinyinBtn.setText("取消拼音 ");
		} else {
			togglePinyinBtn.setText("显示拼音 ");
		}
		togglePinyinBtn.setOnClickListener(new PinyinToggleListener(this, togglePinyinBtn));

		TextView favorBtn = (TextView) findViewById(R.id.poem_view_favor);
		if (favoriteState == Constants.notFavorite) {
			favorBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.favor_off, 0, 0);
			favorBtn.setText("收藏");
		} else {
			favorBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.favor_on, 0, 0);
			favorBtn.setText("取消收藏");
		}
		favorBtn.setOnClickListener(new FavoriteClickListener(this));

		TextView prevBtn = (TextView) findViewById(R.id.poem_view_prev);
		prevBtn.setOnClickListener(new PreviousPoemListener(this));
		TextView nextBtn = (TextView) findViewById(R.id.poem_view_next);
		nextBtn.setOnClickListener(new PoemNextListener(this));
		TextView authorBtn = (TextView) findViewById(R.id.poem_view_author);
		authorBtn.setOnClickListener(new PoemAuthorListener(this));
		TextView shareBtn = (TextView) findViewById(R.id.poem_view_refresh);
		shareBtn.setOnClickListener(new PoemShareListener(this));

		ScrollView sv = (ScrollView) findViewById(R.id.poem_view_root);
		// Scrolls back to the top because loadPoem reuses this same scroll view when switching
		// poems.
		sv.smoothScrollTo(0, 0);
	}

	// 分享当前唐诗
	static void sharePoem(PoemViewActivity activity) {
		activity.getString(R.string.channel);
		activity.getString(R.string.share_poem);
		String shareText = activity.getString(R.string.adc);
		// Shares the vertical content and padded annotation stored by showPoem, so it must run
		// after showPoem has set content and translation.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT,
				"分享唐诗： " + activity.poem.getName() + " 诗人：" + activity.poem.getAuthorName());
		intent.putExtra(Intent.EXTRA_TEXT, shareText + activity.content + "\n" + activity.translation);
		activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
	}

	// 更新列表中的收藏状态
	static void updateFavoriteState(PoemViewActivity activity, int index, int state, String code) {
		((Map) poemList.get(index)).put("is_favorite", state);
		// The index above refers to poemList. When opened from the favorite list, that list is
		// Constants.cachedFavorites, so entries in cachedPoems are matched by poem code instead.
		if (activity.from != null && activity.from.equals("favoriteList")) {
			// When opened from favorites, the index above points into cachedFavorites, so every
			// cachedPoems entry with the same code is updated too; each entry's poem_code must be
			// a non-null String.
			for (Map map : (List<Map>) Constants.cachedPoems) {
				if (((String) map.get("poem_code")).equals(code)) {
					map.put("is_favorite", state);
				}
			}
		}
	}

	// 是否有权限显示拼音，没有则弹出提示
	static boolean canShowPinyin(PoemViewActivity activity, Context context) {
		// Allowed when pinyin_free is true or user_point exceeds 10: a balance of 10 shows the
		// dialog and returns false, while 11 returns true. The dialog does not block, so false is
		// returned before the user picks a button.
		boolean allowed;
		if ((Boolean) Prefs.getPreference(activity, "pinyin_free")) {
			allowed = true;
		} else if (((Integer) Prefs.getPreference(activity, "user_point")).intValue() > 10) {
			allowed = true;
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("未获权限，免费安装一款精品应用，永久使用拼音功能。");
			builder.setTitle("显示拼音");
			builder.setPositiveButton("确定", new AppListConfirmListener(activity, context));
			builder.setNegativeButton("取消", new AppListCancelListener(activity, context));
			builder.create().show();
			allowed = false;
		}
		return allowed;
	}

	// 加载poem_code指定的唐诗
	final Intent loadPoem(String poemCode) {
		// Only poemCode changes; position and poemList keep their current values.
		this.poemCode = poemCode;
		showPoem();

		return new Intent();

	}

	static Spannable titleSpanFor(PoemViewActivity activity, String name, String zhuyin) {
		return buildTitleSpan(name, zhuyin);
	}
	
	
	static Spannable buildPinyinSpan(String content, String zhuyin){
		// Interleaves lines, pinyin first: content "AB\nCD" with zhuyin "ab\ncd" builds
		// "ab\nAB\ncd\nCD".
		StringBuffer buf = new StringBuffer();
		String[] arr1 = content.split("\n");
		String[] arr2 = zhuyin.split("\n");
		for(int i=0;i<arr1.length; i++ ){
			String pinyinStr =arr2[i];
			buf.append(pinyinStr).append("\n");
			buf.append(arr1[i]);
			if(i!=arr1.length-1){
				buf.append("\n");
			}
		}
		int index = buf.indexOf("\n");
		int begin = 0;
		Spannable str = new SpannableString(buf.toString());
		// Each pass styles one pinyin line; in the example the first span is 0 to 2 ("ab") and the
		// second 6 to 8 ("cd"), then the search from 10 finds no newline and the loop stops.
		while (index != -1) {
			Log.i("DDDDD:", "start="+begin + "end=" + index);
			Log.i("DDDDD:", "  sub:"+buf.substring(begin, index));
			str.setSpan(new AbsoluteSizeSpan(20), begin, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			str.setSpan(new ForegroundColorSpan(Color.BLUE), begin, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Jumps past the newline and the first character of the content line, so the next
			// indexOf finds the newline ending that content line; begin then moves just past it to
			// the start of the next pinyin line.
			begin = index + 2;
			index = buf.indexOf("\n", begin);
			if(index==-1){
				break;
			}
			begin=index+1;
			index = buf.indexOf("\n", begin);
		}
		return str;
	}

	@Override
	public final void a(String info) {
		// Only logs; user_point keeps its old value.
		Log.i("getUpdatePointsFailed:", "积分更新失败：" + info);
	} 

	@Override
	public final void a(String eName, int pointsBalance) {
		// The old balance is read before being overwritten, since the checks below compare old
		// against new.
		int userPoint = (Integer) Prefs.getPreference(this, "user_point");
		
		Prefs.setPreference(this, "user_point", pointsBalance);
		Log.i("getUpdatePoints:", "积分更新成功：" + eName + "=" + pointsBalance + " userPoint=" + userPoint);
	
		// vip user count  
		if(userPoint <=0 && pointsBalance > 0){
			// Reached only when the balance goes from zero or below to a positive value.
			Log.i("vip", "vip");
			com.b.a.a.a(this, "vip_user_count");
		}
		// vip user point:  1~100; 101~200; 201~300; 301~500; 501~1000; 1000+ 
		if(pointsBalance>0 && pointsBalance<=100 && pointsBalance!=userPoint){
			// Bands are tested in order and each also requires the balance to differ from the old
			// one, so an unchanged balance sends nothing; with an old value of 80 and a new one of
			// 250, the first three tests fail and 201~300 is sent.
			com.b.a.a.a(this, "vip_user_level", "1~100");	
			Log.i("vip", "100");
		}else if(pointsBalance<=0){
			// no band without points
		}else if(pointsBalance<=200 && pointsBalance!=userPoint){
			com.b.a.a.a(this, "vip_user_level", "101~200");
		}else if(pointsBalance<=300 && pointsBalance!=userPoint){
			com.b.a.a.a(this, "vip_user_level", "201~300");
		}else if(pointsBalance<=500 && pointsBalance!=userPoint){
			com.b.a.a.a(this, "vip_user_level", "301~500");
		}else if(pointsBalance<=1000 && pointsBalance!=userPoint){
			com.b.a.a.a(this, "vip_user_level", "501~1000");
		}else if(pointsBalance>1000 && pointsBalance!=userPoint){
			com.b.a.a.a(this, "vip_user_level", "1000+");
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.poem_view);
		AdHolder.initAds();

		Intent intent = getIntent(); // 得到Intent
		// 得到数据
		poemCode = intent.getStringExtra("poem_code");
		position = intent.getIntExtra("position", 0);
		from = intent.getStringExtra("from");

		// When opened from the favorite list, the passed position indexes Constants.cachedFavorites
		// rather than cachedPoems.
		if( from!=null && from.equals("favoriteList")){
			// Decides which list position indexes, and which list updateFavoriteState writes by
			// that index.
			poemList = Constants.cachedFavorites;
		} else {
			poemList = Constants.cachedPoems;
		}		

		// The helper must exist before the DAOs that are built on it, and onDestroy closes it.
		dbHelper = new PoemDbHelper(this);

		poemDao = new PoemDao(dbHelper);
		authorDao = new AuthorDao(dbHelper);

		showPoem();
 
	}

	@Override
	protected void onDestroy() {
		dbHelper.close();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.a.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.a.b(this);
		com.waps.a.a((Context) this);
	 	com.waps.a.a((com.waps.f) this);
	}

	

}
