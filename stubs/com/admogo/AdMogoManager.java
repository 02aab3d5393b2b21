// Stand-in for the AdMogo ad mediation SDK's manager (not served by any registry): it shows no ads
// and only logs the calls the app makes.
package com.admogo;

import android.util.Log;

public class AdMogoManager {
	public static void clear() {
		Log.i("AdMogoManager", "clear");
	}
}
