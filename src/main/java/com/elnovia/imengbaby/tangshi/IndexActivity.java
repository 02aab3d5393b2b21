/*
 * Shows a full-screen splash, records first-run preferences, then after a delay hands control to
 * ForwardToListTask, which runs on a java.util.Timer thread. The delay is one second normally and
 * two seconds on a run where is_inited reads false.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.admogo.AdMogoManager;
import com.elnovia.imengbaby.tangshi.common.Prefs;

import java.util.Timer;

///////////////////////////////////////////////////////////////////////////////
// File: IndexActivity																								//	
// Description: 欢迎Activity
///////////////////////////////////////////////////////////////////////////////
public class IndexActivity extends Activity
{	protected String tag="IndexActivity";

@Override
public void onCreate(Bundle savedInstanceState)
{	Log.d(tag,"the onCreate() is running~~~~~~~~~~~~~");
	super.onCreate(savedInstanceState);
	//全屏显示
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
	setContentView(R.layout.index);
	
	// 是否初始化过?
	int waitTime = 1;
	// On that first run is_inited becomes true and user_point is seeded with -1, so this branch
	// and its extra second are skipped on later launches while the preferences remain.
	if (!(Boolean) Prefs.getPreference(this, "is_inited")) {
		Prefs.setPreference(this, "is_inited", true);
		Prefs.setPreference(this, "user_point", -1);
		waitTime ++;
	}
	
	// pinyin_free is written as true on every launch, not only the first.
	Prefs.setPreference(this, "pinyin_free", true);
	
	// 等待指定时间后执行跳转任务
	Timer timer = new Timer();
    // waitTime is in seconds; a first run gives 2 * 1000 = 2000 ms, any later run 1000 ms.
    timer.schedule(new ForwardToListTask(this), waitTime*1000) ;
	Log. d(tag,"the onCreate() is end~~~~~~~~~~~~~");
}


@Override
protected void onDestroy()
{	if(Log.isLoggable(tag, Log.DEBUG) ){Log.e(tag,"the onDestroy() is running~~~~~~~~~~~~~");	}
	AdMogoManager.clear();
	super.onDestroy();
}

@Override
protected void onPause()
{	if(Log.isLoggable(tag, Log.DEBUG) ){Log.e(tag,"the onPause() is running~~~~~~~~~~~~~");	}
	super.onPause();
	com.b.a.a.a(this);
}

@Override
protected void onRestart()
{	if(Log.isLoggable(tag, Log.DEBUG) ){Log.e(tag,"the onRestart() is running~~~~~~~~~~~~~");	}
	super.onRestart();
}


@Override
protected void onResume()
{	super.onResume();
	com.b.a.a.b(this);

}
}
