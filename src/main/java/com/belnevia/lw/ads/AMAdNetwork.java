/*
 * Connects Google Mobile Ads to the AbstractAdNetwork lifecycle hooks, with the inherited flags
 * useBanner, useExitAd and useIntroIntersitialAd deciding which ads exist. onActivityCreate
 * installs a process-wide uncaught exception handler and builds the interstitials. It also builds
 * one AdRequest shared by every ad and starts the interstitial loads; the intro interstitial shows
 * itself as soon as it loads. The banner is rebuilt on each resume, paused on pause and destroyed
 * on destroy. On a back press, a loaded exit interstitial is shown and the activity is finished.
 */
package com.belnevia.lw.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.belnevia.lw.lib.AbstractAdNetwork;

public class AMAdNetwork extends AbstractAdNetwork {
	
	protected static String CODE = "admo";

	private AdView adView;
	private InterstitialAd interstitial;
	private InterstitialAd introInterstitial;
	private AdRequest adRequest;
	private Thread.UncaughtExceptionHandler defaultHandler;
	/**
	 * Kept so onActivityDestroy can check that this handler is still the installed one before
	 * putting the previous handler back.
	 */
	private Thread.UncaughtExceptionHandler adWorkerHandler;

	
	
	public AMAdNetwork(String screenName, Activity context, ViewGroup bannerContainer) {
		super(CODE, screenName, context, bannerContainer);
	}
	
	
	@Override
	public void onActivityCreate() {
		super.onActivityCreate();
	    // The previous handler is captured before it is replaced. Only threads named "AdWorker"
	    // are just logged. Others go to the previous handler, or are rethrown wrapped when there
	    // was none. The previous handler is put back when the activity is destroyed.
	    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	    Thread.setDefaultUncaughtExceptionHandler(adWorkerHandler = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				if(thread.getName().startsWith("AdWorker")) {
					Log.w("TB", "AdWorker thread thrown an exception.", ex);
				} else {
					if(defaultHandler != null) {
						defaultHandler.uncaughtException(thread, ex);
					} else {
						throw new RuntimeException("No default uncaught exception handler.", ex);	
					}
				}
			}
		});

		if(useExitAd) {
	        interstitial = new InterstitialAd( context );
	        // Both interstitials use the same "admo_intersitial_id" parameter. The exit listener
	        // does nothing, so a failed load simply leaves isLoaded false.
	        interstitial.setAdUnitId( getResParam("admo_intersitial_id") );
	        interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					
				}
				@Override
				public void onAdLoaded() {
				}
	        });
		}
		
		if( useIntroIntersitialAd ) {
	        introInterstitial = new InterstitialAd( context );
	        introInterstitial.setAdUnitId( getResParam("admo_intersitial_id") );
	        introInterstitial.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					
				}
				@Override
				public void onAdLoaded() {
					// Shows whenever the load finishes, which may be some time after the screen
					// appears.
					introInterstitial.show();
				}
	        });
			
		}
		
		
		// The request is built only when some ad type is on; the load calls below and in
		// onActivityResume are guarded by the same flags, so a null request is never passed.
		if(useBanner || useExitAd || useIntroIntersitialAd) {
			// Requests from the emulator and from the listed device ids are marked as test
			// requests.
			adRequest = new AdRequest.Builder()
					.addTestDevice( AdRequest.DEVICE_ID_EMULATOR )
					.addTestDevice( "4EBA4119F85854940F4C5F580562A32B" )
					.addTestDevice( "7A577032D83BD22AE2F7EA57CEBFF8E2" )
					.addTestDevice( "871EAEE9B9B861D41240F697ECAEA122" )
					.build();
			
		}
		
		// Loading must come after the request is built, since both interstitials use it.
		if(useExitAd) {
			interstitial.loadAd(adRequest);
		}
		if(useIntroIntersitialAd) {
			introInterstitial.loadAd(adRequest);
		}
		

	}
	
	@Override
	public void onActivityResume() {
		super.onActivityResume();
		if(useBanner) {
			if(adView != null) {
				// The banner is rebuilt on every resume. Removing and destroying the old view first
				// keeps the container from holding two banners and frees the old one.
				bannerContainer.removeView(adView);
				adView.destroy();
			}
			createBanner();
		}
		
		if(useBanner) {
			try {
				// Any exception while loading is ignored, leaving the banner empty rather than
				// stopping the resume.
				adView.loadAd(adRequest);
			} catch (Exception e) {
			}
		}
		
	}
	
	/**
	 * Creates a smart banner and adds it centered to the container. The regular id is used if
	 * "moolplwx_admo_banner_id" exists, otherwise the admin id. On the "settings" screen the admin
	 * id wins whenever it is defined. For example, with both defined, "settings" gets admin and
	 * any other screen gets regular.
	 */
	private void createBanner() {
        adView = new AdView( context );
        adView.setAdSize( AdSize.SMART_BANNER );
        
        String bannerId = "";
		if( res.getIdentifier("moolplwx_admo_banner_id", "string", packageName) > 0) {
			bannerId = getResParam("admo_banner_id");
		} else {
			bannerId = getResParam("admo_banner_id_admin");
		}
		
		// The settings screen uses the admin banner id when one is defined
		if( res.getIdentifier("moolplwx_admo_banner_id_admin", "string", packageName) > 0 && screenName.equals("settings") ) {
			bannerId = getResParam("admo_banner_id_admin");
		}
		
        adView.setAdUnitId( bannerId );

		
	        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	adParams.gravity = Gravity.CENTER_HORIZONTAL;
			bannerContainer.addView(adView, adParams);
	}


	
	@Override
	public void onActivityPause() {
		// adView is null until the first resume with useBanner on, hence the guard; pause errors
		// are ignored.
		if(adView != null) {
			try {
				adView.pause();
			} catch (Exception e) {
			}
		}
		super.onActivityPause();
	}
	
	@Override
	public void onActivityDestroy() {
		if(adView != null) {
			adView.destroy();
		}
		// Leaving via Home also lands here while the activity lives on, and its handler stays.
		if(context.isDestroyed() && Thread.getDefaultUncaughtExceptionHandler() == adWorkerHandler) {
			Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
		}
		super.onActivityDestroy();
	}
	
	@Override
	public void onActivityonBackPressed() {
		// Shown only if the exit ad finished loading; the activity is finished right away so the
		// interstitial covers the close.
		if (useExitAd && interstitial.isLoaded()) {
			interstitial.show();
			context.finish();
		}
		super.onActivityonBackPressed();
	}
	

}
