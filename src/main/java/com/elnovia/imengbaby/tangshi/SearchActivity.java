/*
 * Tab screen that only inflates R.layout.search on creation. MoreActivityTest reads the
 * introduction text from inside that layout.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.os.Bundle;

///////////////////////////////////////////////////////////////////////////////
// File: SearchActivity
// Description: 唐朝诗文化介绍
///////////////////////////////////////////////////////////////////////////////
public class SearchActivity extends Activity
{
@Override
public void onCreate(Bundle savedInstanceState)
{	super.onCreate(savedInstanceState);
	setContentView(R.layout.search);
}
}
