/*
 * Turns an activity class into the screen name that picks its moolplwx_<screen>_ resources.
 */
package com.belnevia.lw.lib;

import java.util.Locale;

import android.app.Activity;

public class ScreenNameUtil {

	/**
	 * The name that per-screen settings are keyed by: the activity's simple class name, lower-cased,
	 * without a trailing "activity" ("main" for MainActivity).
	 */
	public static String findScreenName(Activity activity) {
		// Locale.ROOT keeps the result the same under any device language, such as Turkish.
		String name = activity.getClass().getSimpleName().toLowerCase(Locale.ROOT);
		if (name.endsWith("activity")) {
			name = name.substring(0, name.length() - "activity".length());
		}
		return name;
	}
}
