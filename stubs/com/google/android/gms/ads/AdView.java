// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
// The banner is a plain green bar of its ad size; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * A plain View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
	static final String TAG = "GoogleAdsStandIn";

	private AdSize adSize = AdSize.SMART_BANNER;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(46, 125, 50));
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "load banner " + adUnitId + " for " + request.testDevices.size() + " test devices");
	}

	public void pause() {
		Log.i(TAG, "pause banner " + adUnitId);
	}

	/**
	 * Only logs; the SDK also releases the ad.
	 */
	public void destroy() {
		Log.i(TAG, "destroy banner " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(adSize.width * density);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), Math.round(adSize.height * density));
	}
}
