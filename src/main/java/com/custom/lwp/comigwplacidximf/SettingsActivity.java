/*
 * Shows the preferences from R.xml.settings and forwards onCreate, onResume, onPause and onDestroy
 * to an AdNetworkManager. ScreenNameUtil gives this class the screen name "settings", so the
 * moolplwx_settings_ strings pick its networks.
 */
package com.custom.lwp.comigwplacidximf;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;

import com.belnevia.lw.lib.AdNetworkManager;
import com.belnevia.lw.lib.ScreenNameUtil;

/**
 * The wallpaper's settings, kept in the default shared preferences, with the ads of the
 * "settings" screen below them.
 */
public class SettingsActivity extends PreferenceActivity {

	protected AdNetworkManager mgr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.settings_title);
		addPreferencesFromResource(R.xml.settings);

		LinearLayout bannerContent = new LinearLayout(this);
		getListView().addFooterView(bannerContent);
		mgr = new AdNetworkManager(this, ScreenNameUtil.findScreenName(this), bannerContent);
		mgr.onActivityCreate();
	}

	@Override
	protected void onResume() {
		// mgr is set in onCreate, which Android runs before onResume, onPause and onDestroy.
		mgr.onActivityResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mgr.onActivityPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mgr.onActivityDestroy();
		super.onDestroy();
	}
}
