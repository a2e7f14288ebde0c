// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
// A load delivers a blank ad afterwards on the main thread; nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i(AdView.TAG, "load interstitial " + adUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Only logs and clears loaded; the SDK opens the ad full screen.
	 */
	public void show() {
		Log.i(AdView.TAG, "show interstitial " + adUnitId);
		loaded = false;
	}
}
