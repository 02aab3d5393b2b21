/*
 * Shows a title-less about screen whose info text is the app name followed by the installed
 * version name, and wires its close button to a CloseButtonListener that receives this activity.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

///////////////////////////////////////////////////////////////////////////////
// File: AboutActivity																								 //	
// Description: 关于Activity
///////////////////////////////////////////////////////////////////////////////
public class AboutActivity extends Activity{
	protected String tag="AboutActivity";
	
/**
 * @description 初始化
 * 				
*/
@Override
   	public void onCreate(Bundle savedInstanceState)
	{	if(Log.isLoggable(tag, Log.DEBUG) ){Log.e(tag,"the onCreate() is running~~~~~~~~~~~~~");	}
		super.onCreate(savedInstanceState);
		
		/* 去掉标题 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Comes after requestWindowFeature, because Android rejects window features once content
		// has been set.
		setContentView(R.layout.about);
		 
		 TextView tv = (TextView)this.findViewById(R.id.info);
		// The lookup targets this app's own package; if it throws, the stack trace is printed and
		// the info view keeps whatever text the layout gave it.
		try {
			 tv.setText("唐诗 V"+getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//关闭  按钮监听
		Button closeIcon=(Button)findViewById(R.id.closeIcon);
		closeIcon.setOnClickListener(new CloseButtonListener(this));
      }
}
