/*
 * Opens SettingsActivity as the launcher does, by clicking its settings button and building the
 * activity from the captured intent. It then checks the preference titles and the settings banner
 * load, and that choosing a size stores "large".
 */
package com.custom.lwp.comigwplacidximf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.belnevia.lw.MainActivity;
import com.belnevia.lw.lib.ViewUtil;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Depth-first gather of every TextView's text, so titles are found whatever layout the list
	 * rows use.
	 */
	private static void collectTexts(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	@Test
	public void settingsShowPreferencesKeepTheSizeAndUseTheAdminBanner() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ViewUtil.getViewsByTag((ViewGroup) main.findViewById(android.R.id.content), "showSettingsButton").get(0).performClick();
		Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
		// Clears the launcher's own ad logs, so the banner check below can only match the settings
		// screen.
		ShadowLog.clear();

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = settings.getListView();
		List<String> texts = new ArrayList<String>();
		collectTexts(list, texts);
		assertTrue(texts.toString(), texts.contains(settings.getString(R.string.preference_fps_title)));
		assertTrue(texts.toString(), texts.contains(settings.getString(R.string.preference_size_title)));
		// The message comes from AdView.loadAd and carries the settings screen's unit id and the
		// test device count of its AdRequest.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals("load banner placid-settings-banner for 4 test devices")));

		// Row 1 is the size preference; clicking it opens its choice dialog.
		list.performItemClick(list.getChildAt(1), 1, 1);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Item 2 of that list is the value "large" checked below.
		shadowOf(dialog.getListView()).performItemClick(2);
		// The choice posts the dialog's dismissal to its window, which Robolectric never attaches.
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("large", PreferenceManager.getDefaultSharedPreferences(settings).getString("size", null));
	}
}
