// Stand-in for the RevMob SDK, which no registry here serves: only the members this app calls.
// The ad loads as it is made and is received afterwards on the main thread; nothing is fetched or drawn.
package com.revmob.ads.fullscreen;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
	/** When true, a received ad is shown at once. */
	public boolean autoshow = true;

	private final RevMobAdsListener listener;

	public RevMobFullscreen(RevMobAdsListener listener) {
		this.listener = listener;
		Log.i(RevMob.TAG, "load fullscreen");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onRevMobAdReceived();
				if (autoshow) {
					show();
				}
			}
		});
	}

	public void show() {
		Log.i(RevMob.TAG, "show fullscreen");
		listener.onRevMobAdDisplayed();
	}
}
