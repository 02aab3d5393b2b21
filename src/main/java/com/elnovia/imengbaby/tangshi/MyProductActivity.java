package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class MyProductActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myproduct);

		String html = getIntent().getStringExtra("name");

		WebView wv = (WebView) findViewById(R.id.webView);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		wv.getSettings().setJavaScriptEnabled(true);
		// The name extra picks the asset page, e.g. "songci" loads wap/songci.html; a missing
		// extra yields null.html.
		wv.loadUrl("file:///android_asset/wap/" + html + ".html");
	}

}
