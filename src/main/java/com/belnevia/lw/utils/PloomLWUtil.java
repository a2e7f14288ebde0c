/*
 * Builds launcher buttons from resources named at runtime: pressed and normal backgrounds from
 * moolplwx_ drawables, and click listeners that open a web address through ACTION_VIEW. Both
 * button setups share getButtonBackground with button_cuser_normal and button_cuser_touch, and
 * both use openAddress for clicks. Only the titles array is checked for presence; any other
 * missing name throws Resources.NotFoundException.
 */
package com.belnevia.lw.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnevia.lw.lib.ViewUtil;

/** Launcher screen helpers. Resources are looked up by name under the "moolplwx_" prefix. */
public class PloomLWUtil {

	/** The drawable "moolplwx_" + touchName while pressed, else "moolplwx_" + normalName. */
	public static Drawable getButtonBackground(Context context, String normalName, String touchName) {
		StateListDrawable background = new StateListDrawable();
		// The pressed set goes first because StateListDrawable uses the first set that matches;
		// the empty set below matches every state and would otherwise hide the touch image.
		background.addState(new int[] { android.R.attr.state_pressed }, getDrawable(context, touchName));
		background.addState(new int[] {}, getDrawable(context, normalName));
		return background;
	}

	/** Shows the button tagged "specialOfferButton", which opens the string "moolplwx_special_offer_url". */
	public static void initSpecialOfferButton(Activity activity, ViewGroup root) {
		// get(0) throws IndexOutOfBoundsException when no view has the tag; if several have it,
		// only the first in layout order is set up.
		View button = ViewUtil.getViewsByTag(root, "specialOfferButton").get(0);
		Resources res = activity.getResources();
		String url = res.getString(res.getIdentifier("moolplwx_special_offer_url", "string", activity.getPackageName()));
		button.setBackgroundDrawable(getButtonBackground(activity, "button_cuser_normal", "button_cuser_touch"));
		button.setOnClickListener(openAddress(activity, url));
		button.setVisibility(View.VISIBLE);
	}

	/**
	 * Adds a button for each item of the arrays "moolplwx_<screen>_button_titles" and
	 * "moolplwx_<screen>_button_urls". A screen without them gets none.
	 */
	public static void addUserCustomButtons(Activity activity, LinearLayout container, String screenName) {
		Resources res = activity.getResources();
		String packageName = activity.getPackageName();
		int titlesId = res.getIdentifier("moolplwx_" + screenName + "_button_titles", "array", packageName);
		if (titlesId == 0) {
			return;
		}
		String[] titles = res.getStringArray(titlesId);
		// urls is read with the same index as titles, so the urls array must exist and be at least
		// as long as titles.
		String[] urls = res.getStringArray(res.getIdentifier("moolplwx_" + screenName + "_button_urls", "array", packageName));
		for (int i = 0; i < titles.length; i++) {
			Button button = new Button(activity);
			button.setText(titles[i]);
			button.setBackgroundDrawable(getButtonBackground(activity, "button_cuser_normal", "button_cuser_touch"));
			button.setOnClickListener(openAddress(activity, urls[i]));
			container.addView(button);
		}
	}

	private static Drawable getDrawable(Context context, String name) {
		Resources res = context.getResources();
		return res.getDrawable(res.getIdentifier("moolplwx_" + name, "drawable", context.getPackageName()));
	}

	private static View.OnClickListener openAddress(final Activity activity, final String url) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uri.parse does not check the address; if no app can view it, startActivity
				// throws ActivityNotFoundException.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		};
	}
}
