/*
 * Serves the More screen: every clickable view with an id under contentroot is routed to one
 * onClick. onClick opens the settings, info or about screens, shares the app as plain text, and
 * launches a sibling app when it is installed, otherwise showing its local page in
 * MyProductActivity. Two further ids are handed to library calls. A view hidden by the language
 * check in onCreate is still bound but cannot be tapped while gone.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.b.a.a;

///////////////////////////////////////////////////////////////////////////////
// File: MoreActivity																										//	
// Description: 更多管理Activity
///////////////////////////////////////////////////////////////////////////////
public class MoreActivity extends Activity
    implements View.OnClickListener {
	
   /**
    * Depth-first walk from root: a view gets this activity as listener only if it is clickable and
    * has an id, and every ViewGroup's children are visited whether or not the group itself
    * qualified. Views that are not clickable in the layout are skipped even when they have ids.
    */
   private void bindClickListeners(View root) {
        if (root.isClickable()) {
        	
            if (root.getId() != View.NO_ID) {
                root.setOnClickListener(this);
            }
        }

        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                bindClickListeners(group.getChildAt(i));
            } 
        }
    }

@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more);

        // When the language string contains the locale string, the unistallAd entry is hidden;
        // both come from resources, so the result follows the device's resource configuration.
        if(getString(R.string.language).contains(getString(R.string.locale))){
        	TextView unistallAdTV=(TextView)this.findViewById(R.id.unistallAd);
        	unistallAdTV.setVisibility(View.GONE);
        } 
        
        
        bindClickListeners(findViewById(R.id.contentroot));
    }

    public void onClick(View v) {
        Log.v("v.id: ",""+v.getId() + " : "+ ( v.getId() ==  R.id.adfbutton) );

        // Ids without a case do nothing.
        switch (v.getId()) {
                case R.id.settingbutton:
                    startActivity(new Intent(this, SettingActivity.class));
                    break;

                case R.id.backupbutton:
                    startActivity(new Intent(this, InfoActivity.class));
                    break;

                case R.id.adfbutton: {
                	String source = getString(R.string.channel);
					String target = getString(R.string.key_chap2);
					String adc = getString(R.string.adc);
					String link = getString(R.string.share_link);

					// Subject and body are built from resource strings; the body is the three
					// strings joined with no separator, and createChooser lets the user pick the
					// receiving app.
					Intent intent = new Intent(
							android.content.Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, "分享Android应用： 小书童《"+source+"》");
					intent.putExtra(Intent.EXTRA_TEXT, target + adc + link);
					startActivity(Intent.createChooser(intent, getTitle()));
                }
                    break;
                case R.id.aboutbutton:
                    startActivity(new Intent(this, AboutActivity.class));
                    break;

                case R.id.allbabybutton:
                    // 已安装则直接启动该应用
                    if (isPackageInstalled("com.elnovia.imengbaby.songci")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(
                                "com.elnovia.imengbaby.songci",
                                "com.elnovia.imengbaby.songci" + ".IndexActivity"));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                        break;
                    }

                    a.a(this, "click_myapp", "songci");
                    Intent intentAllteam = new Intent(this,
                            MyProductActivity.class);
                    intentAllteam.putExtra("name", "songci");
                    startActivity(intentAllteam);
                    break;

                case R.id.pinpaitujiansongma:{
                    // 已安装则直接启动该应用
                    if (isPackageInstalled("com.elnovia.imengbaby.yuanqu")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(
                                "com.elnovia.imengbaby.yuanqu",
                                "com.elnovia.imengbaby.yuanqu" + ".IndexActivity"));
                        startActivity(intent);
                        break;
                    }

                    a.a(this, "click_myapp", "yuanqu");
                    Intent intentYuanQu = new Intent(this,MyProductActivity.class);
                    intentYuanQu.putExtra("name", "yuanqu");
                    startActivity(intentYuanQu);
                        break;
                    }

                    case R.id.chehouguanxinge: {
                        // This case has no install check and always opens the local tangshi page.
                        a.a(this, "click_myapp", "tangshi");
                        Intent intentTangshi = new Intent(this,MyProductActivity.class);
                        intentTangshi.putExtra("name", "tangshi");
                        startActivity(intentTangshi);
                        break;
                    }

                    case R.id.relativeLayout_moreapp:{
                        a.a(this, "click_myapp", "all");
                        Intent intent = new Intent(this, MyProductActivity.class);
                        intent.putExtra("name", "all");
                        startActivity(intent);
                        break;
                    }

                    case R.id.butoffeedback:{ com.feedback.b_2.a(this); break; }

                    case R.id.unistallAd: { com.waps.a.a(this).c(this); break; }

                }
        
        }

	/**
	 * 检查某package是否安装
	 * 
	 * @param packageName
	 *            包名
	 * @return 是否安装
	 */
	private boolean isPackageInstalled(String packageName) {

        // Starts true and becomes false only when getPackageInfo throws NameNotFoundException; any
        // other exception propagates out of the method.
        boolean bInstalled = true;
        try {
            PackageManager pm = getPackageManager();
            pm.getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {
            bInstalled = false;
        }

        return bInstalled;
    }
}
