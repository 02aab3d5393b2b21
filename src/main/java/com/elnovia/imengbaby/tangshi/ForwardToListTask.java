/*
 * Timer task that opens MainTabActivity by explicit class name within Constants.packageName. It
 * then finishes the IndexActivity so that screen leaves the back stack, logging start and end
 * under the activity's tag.
 */
package com.elnovia.imengbaby.tangshi;

import android.content.Intent;
import android.util.Log;

import com.elnovia.imengbaby.tangshi.common.Constants;

import java.util.TimerTask;

final class ForwardToListTask extends TimerTask {
	final IndexActivity activity;

	ForwardToListTask(IndexActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		Log.d(this.activity.tag, "the forwardToList() is running~~~~~~~~~~~~~");
		Intent intent = new Intent();
		intent.setClassName(Constants.packageName, MainTabActivity.class.getName());
		this.activity.startActivity(intent);
		this.activity.finish();
		Log.d(this.activity.tag, "the forwardToList() is end~~~~~~~~~~~~~");
	}
}
