/*
 * Decides, for each ad kind, whether this network serves the activity's screen, and gives
 * subclasses the activity, the banner container and a lookup by resource name. onActivityCreate
 * must run before the three flags are read, since they start false. The other lifecycle hooks do
 * nothing here. blockBackButton and onActivityKeyDown answer false, so a network that overrides
 * neither never holds back a back or key press.
 */
package com.belnevia.lw.lib;

import android.app.Activity;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.ViewGroup;

/**
 * One ad network on one screen. Which network serves each ad kind of a screen is set in the
 * strings "moolplwx_<screen>_banner", "moolplwx_<screen>_intro" and "moolplwx_<screen>_exit",
 * each holding a network's code or "none".
 */
public abstract class AbstractAdNetwork {

	protected String code;
	protected String screenName;
	protected Activity context;
	protected ViewGroup bannerContainer;
	protected Resources res;
	protected String packageName;

	protected boolean useBanner;
	protected boolean useIntroIntersitialAd;
	protected boolean useExitAd;

	public AbstractAdNetwork(String code, String screenName, Activity context, ViewGroup bannerContainer) {
		this.code = code;
		this.screenName = screenName;
		this.context = context;
		this.bannerContainer = bannerContainer;
		res = context.getResources();
		packageName = context.getPackageName();
	}

	/** The string resource "moolplwx_" + name. */
	protected String getResParam(String name) {
		// A name with no resource gives id 0, and getString(0) throws Resources.NotFoundException,
		// so a screen needs all three strings.
		return res.getString(res.getIdentifier("moolplwx_" + name, "string", packageName));
	}

	public void onActivityCreate() {
		useBanner = code.equals(getResParam(screenName + "_banner"));
		useIntroIntersitialAd = code.equals(getResParam(screenName + "_intro"));
		useExitAd = code.equals(getResParam(screenName + "_exit"));
	}

	public void onActivityResume() {
	}

	public void onActivityPause() {
	}

	public void onActivityDestroy() {
	}

	public void onActivityonBackPressed() {
	}

	public boolean blockBackButton() {
		return false;
	}

	public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
