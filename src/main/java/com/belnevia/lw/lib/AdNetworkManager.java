/*
 * Keeps a fixed list of two networks, AMAdNetwork then RevMobAdNetwork, built for the same screen
 * and banner container, and passes each activity callback to them in that order. An activity
 * forwards its lifecycle here and must call onActivityCreate first, because each network reads the
 * screen's settings there.
 */
package com.belnevia.lw.lib;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.belnevia.lw.ads.AMAdNetwork;
import com.belnevia.lw.ads.RevMobAdNetwork;

/**
 * Holds the registered ad networks of one screen and hands every activity callback on to each.
 */
public class AdNetworkManager {

	private final List<AbstractAdNetwork> networks = new ArrayList<AbstractAdNetwork>();

	public AdNetworkManager(Activity context, String screenName, LinearLayout bannerContainer) {
		networks.add(new AMAdNetwork(screenName, context, bannerContainer));
		networks.add(new RevMobAdNetwork(screenName, context, bannerContainer));
	}

	public void onActivityCreate() {
		for (AbstractAdNetwork network : networks) {
			network.onActivityCreate();
		}
	}

	public void onActivityResume() {
		for (AbstractAdNetwork network : networks) {
			network.onActivityResume();
		}
	}

	public void onActivityPause() {
		for (AbstractAdNetwork network : networks) {
			network.onActivityPause();
		}
	}

	public void onActivityDestroy() {
		for (AbstractAdNetwork network : networks) {
			network.onActivityDestroy();
		}
	}

	public void onActivityonBackPressed() {
		for (AbstractAdNetwork network : networks) {
			network.onActivityonBackPressed();
		}
	}

	/** True when any network holds the back button. */
	public boolean blockBackButton() {
		boolean block = false;
		for (AbstractAdNetwork network : networks) {
			// The non-short-circuit |= asks every network even after one says true, so each one
			// sees the call; answers of false then true give true.
			block |= network.blockBackButton();
		}
		return block;
	}

	/** True when any network handled the key. */
	public boolean onActivityKeyDown(int keyCode, KeyEvent event) {
		boolean processed = false;
		for (AbstractAdNetwork network : networks) {
			// As above, every network gets the key, whichever one handles it.
			processed |= network.onActivityKeyDown(keyCode, event);
		}
		return processed;
	}
}
