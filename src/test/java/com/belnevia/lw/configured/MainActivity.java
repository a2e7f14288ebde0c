/*
 * Tests fill strings before building the activity and clear it after each test.
 */
package com.belnevia.lw.configured;

import java.util.HashMap;
import java.util.Map;

import android.content.res.Resources;

/**
 * The launcher screen with some of its string resources given by the test. It keeps the name
 * MainActivity so that its screen is still "main".
 */
public class MainActivity extends com.belnevia.lw.MainActivity {

	public static final Map<String, String> strings = new HashMap<String, String>();

	private Resources resources;

	@Override
	public Resources getResources() {
		// Made once, on the first getResources call.
		if (resources == null) {
			Resources base = super.getResources();
			resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
				@Override
				public String getString(int id) {
					// Keys are entry names such as moolplwx_main_banner; only getString(int) is
					// overridden, so getStringArray and other lookups still read the real
					// resources.
					String given = strings.get(getResourceEntryName(id));
					return given != null ? given : super.getString(id);
				}
			};
		}
		return resources;
	}
}
