/*
 * Drives com.belnevia.lw.MainActivity through Robolectric, using its configured subclass where a
 * string must change, and checks the launcher's wiring: views found by tag, buttons built from
 * resources, and the intents and toast that clicks produce. The titles, addresses and request code
 * 181 are what the app's resources and MainActivity give, so changing those means changing these
 * tests.
 */
package com.belnevia.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.belnevia.lw.lib.ViewUtil;
import com.belnevia.lw.utils.PloomLWUtil;
import com.custom.lwp.comigwplacidximf.R;
import com.custom.lwp.comigwplacidximf.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.custom.lwp.comigwplacidximf";

	@After
	public void forgetGivenStrings() {
		// strings is static, so a value given here would otherwise reach the next test's activity.
		com.belnevia.lw.configured.MainActivity.strings.clear();
	}

	static View byTag(Activity activity, String tag) {
		// Searches only the content view, not the whole decor, and takes the first match; a
		// missing tag throws IndexOutOfBoundsException.
		return ViewUtil.getViewsByTag((ViewGroup) activity.findViewById(android.R.id.content), tag).get(0);
	}

	@Test
	public void launchShowsTitleIconAndCustomButtons() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertEquals(activity.getString(R.string.app_name), ((TextView) byTag(activity, "appTitleTF")).getText().toString());
		assertNotNull(((ImageView) byTag(activity, "iconImage")).getDrawable());
		LinearLayout buttons = (LinearLayout) byTag(activity, "userButtonsContainer");
		// Two buttons, in this order, means the moolplwx_main_button_titles array has these two
		// items.
		assertEquals(2, buttons.getChildCount());
		assertEquals("Rate this wallpaper", ((Button) buttons.getChildAt(0)).getText().toString());
		assertEquals("More wallpapers", ((Button) buttons.getChildAt(1)).getText().toString());

		View setWallpaper = byTag(activity, "setWallpaperButton");
		// getCurrent is the drawable picked for the present state, so pressing must switch it to
		// another image.
		Object normal = setWallpaper.getBackground().getCurrent();
		setWallpaper.setPressed(true);
		assertNotSame(normal, setWallpaper.getBackground().getCurrent());
	}

	@Test
	public void setWallpaperOpensTheChooserAndSaysWhatToSelect() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		byTag(activity, "setWallpaperButton").performClick();

		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Select " + activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsOpenForResultAndTheContentHidesUntilTheResult() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		View content = activity.findViewById(android.R.id.content);

		byTag(activity, "showSettingsButton").performClick();

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(181, started.requestCode);
		// The content is INVISIBLE while settings are open; receiveResult delivers the result for
		// started's request code, and the content shows again.
		assertEquals(View.INVISIBLE, content.getVisibility());
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, content.getVisibility());
	}

	@Test
	public void withoutSettingsClassTheSpecialOfferTakesItsPlace() {
		// "null" as the settings class name hides the settings button and shows the special offer
		// button in its place.
		com.belnevia.lw.configured.MainActivity.strings.put("moolplwx_lw_settings_clazz", "null");
		Activity activity = Robolectric.setupActivity(com.belnevia.lw.configured.MainActivity.class);

		assertEquals(View.GONE, byTag(activity, "showSettingsButton").getVisibility());
		View offer = byTag(activity, "specialOfferButton");
		assertEquals(View.VISIBLE, offer.getVisibility());
		offer.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The offer opens the string moolplwx_special_offer_url, which by default is this app's
		// store page.
		assertEquals(STORE_PAGE, opened.getDataString());
	}

	@Test
	public void customButtonOpensItsAddress() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		((LinearLayout) byTag(activity, "userButtonsContainer")).getChildAt(1).performClick();

		// Child 1 is "More wallpapers", so its address is the second item of the urls array.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://play.google.com/store/search?q=live+wallpaper", opened.getDataString());
	}

	@Test
	public void screenWithoutButtonArraysGetsNoCustomButtons() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// A fresh container means only what addUserCustomButtons adds is counted; "settings" has
		// no titles array, so the method returns early.
		LinearLayout container = new LinearLayout(activity);

		PloomLWUtil.addUserCustomButtons(activity, container, "settings");

		assertEquals(0, container.getChildCount());
	}
}
