/*
 * Checks, through the ad classes' log messages, which network serves the main screen's banner,
 * intro and exit ads, and how those ads behave across pause, resume, leaving by home and destroy.
 * com.belnevia.lw.MainActivity uses the app's own strings, while configured.MainActivity lets a
 * test point the screen at other networks. The last test checks the default uncaught exception
 * handler that the activity installs for its lifetime.
 */
package com.belnevia.lw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.ads.AdView;
import com.revmob.ads.banner.RevMobBanner;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkTest {

	@After
	public void forgetGivenStrings() {
		// strings is static and is read by every configured.MainActivity, so values left in it
		// would change later tests.
		com.belnevia.lw.configured.MainActivity.strings.clear();
	}

	private static long logged(String message) {
		// Counts exact message matches in ShadowLog; the counts assume each test starts with an
		// empty log.
		return ShadowLog.getLogs().stream().filter(item -> item.msg.equals(message)).count();
	}

	private static ViewGroup banners(Activity activity) {
		return (ViewGroup) MainActivityTest.byTag(activity, "bannerContainer");
	}

	/**
	 * Sets all three main-screen ad kinds to "revmob" and only builds the controller, so each test
	 * picks how far the lifecycle runs.
	 */
	private static ActivityController<com.belnevia.lw.configured.MainActivity> revMobServesEverything() {
		for (String kind : new String[] { "banner", "intro", "exit" }) {
			com.belnevia.lw.configured.MainActivity.strings.put("moolplwx_main_" + kind, "revmob");
		}
		return Robolectric.buildActivity(com.belnevia.lw.configured.MainActivity.class);
	}

	@Test
	public void adMobServesTheMainScreen() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// Runs the posts waiting on the main looper, such as the interstitial's onAdLoaded, before
		// the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, banners(activity).getChildCount());
		assertTrue(banners(activity).getChildAt(0) instanceof AdView);
		assertEquals(1, logged("load banner placid-banner for 4 test devices"));
		assertEquals(1, logged("show interstitial placid-interstitial"));

		// After a pause and a resume, the banner has been destroyed once and the container still
		// holds exactly one banner.
		controller.pause().resume();
		assertEquals(1, banners(activity).getChildCount());
		assertEquals(1, logged("destroy banner placid-banner"));

		activity.onBackPressed();
		assertEquals(2, logged("show interstitial placid-interstitial"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void revMobServesBannerIntroAndExitOnce() {
		Activity activity = revMobServesEverything().setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, banners(activity).getChildCount());
		assertTrue(banners(activity).getChildAt(0) instanceof RevMobBanner);
		assertEquals(1, logged("show fullscreen"));

		activity.onBackPressed();
		assertEquals(2, logged("show fullscreen"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void revMobAdsArrivingAfterTeardownAreNotShownNorHoldBack() {
		ActivityController<com.belnevia.lw.configured.MainActivity> controller = revMobServesEverything().create();
		assertEquals(0, logged("show fullscreen"));

		// Leaving comes before the idle, so the fullscreen ad is received after teardown and must
		// neither show nor stop back from finishing.
		controller.userLeaving();
		shadowOf(Looper.getMainLooper()).idle();
		controller.get().onBackPressed();

		assertEquals(0, logged("show fullscreen"));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void leavingByHomeTearsTheAdsDownAndDestroyCopesAfter() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

		controller.userLeaving();
		assertEquals(1, logged("destroy banner placid-banner"));

		// Destroy after leaving logs a second destroy and does not throw.
		controller.pause().stop().destroy();
		assertEquals(2, logged("destroy banner placid-banner"));
	}

	@Test
	public void adWorkerExceptionsAreOnlyLoggedOthersReachThePreviousHandlerUntilDestroy() {
		Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> reached = new ArrayList<Throwable>();
		Thread.UncaughtExceptionHandler given = (thread, ex) -> reached.add(ex);
		Thread.setDefaultUncaughtExceptionHandler(given);
		try {
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();

			// The thread named "AdWorker #1" only gets its exception logged; the exception from
			// "main worker" reaches given, the handler that was the default before setup.
			installed.uncaughtException(new Thread("AdWorker #1"), new IllegalStateException("ad"));
			assertTrue(reached.isEmpty());
			assertEquals(1, logged("AdWorker thread thrown an exception."));

			RuntimeException other = new RuntimeException("app");
			installed.uncaughtException(new Thread("main worker"), other);
			assertEquals(1, reached.size());
			assertSame(other, reached.get(0));

			controller.userLeaving();
			// The installed handler outlasts userLeaving and is swapped back for given only on
			// destroy.
			assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());
			controller.pause().stop().destroy();
			assertSame(given, Thread.getDefaultUncaughtExceptionHandler());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(previous);
		}
	}
}
