/*
 * Drives RevMob ads from the AbstractAdNetwork hooks. onActivityCreate starts a RevMob session
 * only if some ad type is on. It adds a banner to the container and sets up intro and exit
 * fullscreens with autoshow turned off. The intro shows once its ad is received. The exit ad sets
 * exitLoaded, which makes blockBackButton true so the back press can show the ad in place of the
 * default handling. Resume, pause and key handling defer to the base class.
 */
package com.belnevia.lw.ads;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.belnevia.lw.lib.AbstractAdNetwork;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMobAdNetwork extends AbstractAdNetwork {
	
	protected static String CODE = "revmob";
	private RevMob revmob;
	private RevMobFullscreen introFullscreen;
	private RevMobFullscreen exitFullscreen;
	/**
	 * Set by the exit listener when an ad arrives; read by blockBackButton and
	 * onActivityonBackPressed.
	 */
	private boolean exitLoaded = false;


	
	public RevMobAdNetwork(String screenName, Activity context, ViewGroup bannerContainer) {
		super(CODE, screenName, context, bannerContainer);

	}

	@Override
	public void onActivityCreate() {
		super.onActivityCreate();
		if(useIntroIntersitialAd || useBanner || useExitAd) {
			
			revmob = RevMob.start( context );
			if(useIntroIntersitialAd) {
				introFullscreen = revmob.createFullscreen( context, new RevMobAdsListener() {
					@Override
					public void onRevMobSessionNotStarted(String message) {}
					@Override
					public void onRevMobSessionIsStarted() {}
					@Override
					public void onRevMobAdReceived() {
						// Rechecked because onActivityDestroy clears this flag, so an ad arriving
						// after destroy is not shown.
						if(useIntroIntersitialAd) {
							introFullscreen.show();	
						}
					}
					@Override
					public void onRevMobAdNotReceived(String message) {}
					@Override
					public void onRevMobAdDisplayed() {}
					@Override
					public void onRevMobAdDismiss() {}
					@Override
					public void onRevMobAdClicked() {}
					@Override
					public void onRevMobEulaIsShown() {}
					@Override
					public void onRevMobEulaWasAcceptedAndDismissed() {}
					@Override
					public void onRevMobEulaWasRejected() {}
				});
				// Autoshow is off so that showing is driven only by the listener above.
				introFullscreen.autoshow = false;
			}
			if(useBanner) {
				RevMobBanner banner = revmob.createBanner(context);  
				bannerContainer.addView(banner);
			}
			if(useExitAd) {
				exitFullscreen = revmob.createFullscreen( context, new RevMobAdsListener() {
					@Override
					public void onRevMobSessionNotStarted(String message) {}
					@Override
					public void onRevMobSessionIsStarted() {}
					@Override
					public void onRevMobAdReceived() {
						exitLoaded = true;
					}
					@Override
					public void onRevMobAdNotReceived(String message) {}
					@Override
					public void onRevMobAdDisplayed() {}
					@Override
					public void onRevMobAdDismiss() {
						
					}
					@Override
					public void onRevMobAdClicked() {}
					@Override
					public void onRevMobEulaIsShown() {}
					@Override
					public void onRevMobEulaWasAcceptedAndDismissed() {}
					@Override
					public void onRevMobEulaWasRejected() {}
				});
				// Autoshow is off so the exit ad appears only from onActivityonBackPressed.
				exitFullscreen.autoshow = false;
			}
		}
	}
	
	@Override
	public void onActivityResume() {
		super.onActivityResume();
	}
	
	@Override
	public void onActivityPause() {
		super.onActivityPause();
	}
	
	@Override
	public void onActivityDestroy() {
Log.d("TB", ">>Destroy");		
// Clearing both flags stops a late intro ad from showing and makes blockBackButton return false.
useIntroIntersitialAd = false;
useExitAd = false;
		super.onActivityDestroy();
	}
	
	@Override
	public boolean blockBackButton() {
		// True only while an exit ad has been received and not yet shown.
		return useExitAd && exitLoaded;
	}
	
	@Override
	public void onActivityonBackPressed() {
		if(useExitAd && exitFullscreen != null && exitLoaded) {
			exitFullscreen.show();
			// Clearing useExitAd makes blockBackButton return false afterward, so the next back
			// press is no longer held back.
			useExitAd = false;
		}
		super.onActivityonBackPressed();
	}
	
	@Override
	public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
		return super.onActivityKeyDown(keyCode, event);
	}
}
