// Stand-in for the RevMob SDK, which no registry here serves: only the members this app calls.
// The banner is a plain purple bar of banner height.
package com.revmob.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class RevMobBanner extends View {
	public RevMobBanner(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(106, 27, 154));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = Math.round(50 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}
