/*
 * Nothing is asserted, so the test fails only when startup, drawing or the file write throws. The
 * launcher class comes from the package manager's launch intent, so the test follows whatever
 * activity the manifest marks as launcher.
 */
package com.belnevia.lw;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android would, in Robolectric: `mvn test -Dtest=AppStart`. Prints what the
 * launcher screen shows and what the ad stand-ins logged, and writes target/main-screen.png. The
 * normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// getLaunchIntentForPackage gives null when no activity has a launcher filter, and
		// launch.getComponent() then throws.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Idling runs the ads' posted work, so their logs appear below.
		shadowOf(Looper.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		System.out.println("== " + launcher.getName() + ": " + activity.getTitle());
		print(window);
		System.out.println("== ads");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// GoogleAdsStandIn and RevMobStandIn both end in StandIn; other tags are skipped.
			if (item.tag.endsWith("StandIn")) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}

		// NATIVE graphics mode makes draw paint real pixels; a window with 0 width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot " + png.getAbsolutePath());
	}

	private static void print(View view) {
		// isShown checks the view and all its ancestors, so hidden subtrees print nothing.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view.getWidth() > 0) {
			System.out.println(view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
		}
	}
}
