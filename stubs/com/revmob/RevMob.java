// Stand-in for the RevMob SDK, which no registry here serves: only the members this app calls.
// A session makes the stand-in ads below; nothing is fetched.
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {
	public static final String TAG = "RevMobStandIn";

	private RevMob() {
	}

	public static RevMob start(Activity activity) {
		Log.i(TAG, "start session");
		return new RevMob();
	}

	/** Makes a fullscreen ad and starts loading it. */
	public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
		// The activity argument is ignored here; the SDK shows the ad over it.
		return new RevMobFullscreen(listener);
	}

	public RevMobBanner createBanner(Activity activity) {
		Log.i(TAG, "load banner");
		return new RevMobBanner(activity);
	}
}
