/*
 * Robolectric shadows that let the framework code run. The four empty @Implements classes register
 * shadows for TabActivity, ActivityGroup, TabHost and TabSpec without replacing any method, so
 * calls on those types reach the framework code. The fifth shadow replaces one static check with a
 * fixed answer.
 */
package com.elnovia.imengbaby.tangshi;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the real tab machinery run under Robolectric (registered in robolectric.properties), so
 * MainTabActivity creates its tab activities as on a device.
 */
public class CallThroughShadows {
	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	/**
	 * Applies only from API 34 and names a class outside the public SDK, hence isInAndroidSdk =
	 * false. The method returns false for every intent, so no started intent is treated as an SDK
	 * sandbox activity intent.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
	public static class SandboxAuthorityShadow {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
