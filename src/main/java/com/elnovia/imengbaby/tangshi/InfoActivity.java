/*
 * Displays the info layout without a title bar and wires its close button to an InfoBackListener
 * that receives this activity.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

///////////////////////////////////////////////////////////////////////////////
// File: InfoActivity																										//	
// Description: 推荐关于Activity
///////////////////////////////////////////////////////////////////////////////
public class InfoActivity extends Activity
{	protected String tag="InfoActivity";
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
	    // Runs after requestWindowFeature, because Android does not accept window features once
	    // content has been set.
	    setContentView(R.layout.info);
	    
	    //关闭  按钮监听
	    Button closeIcon=(Button)findViewById(R.id.closeIcon);
		closeIcon.setOnClickListener(new InfoBackListener(this));
   }
}
