// Stand-in for the RevMob SDK, which no registry here serves: only the members this app calls.
package com.revmob;

public interface RevMobAdsListener {
	void onRevMobSessionNotStarted(String message);

	void onRevMobSessionIsStarted();

	void onRevMobAdReceived();

	void onRevMobAdNotReceived(String message);

	void onRevMobAdDisplayed();

	void onRevMobAdDismiss();

	void onRevMobAdClicked();

	void onRevMobEulaIsShown();

	void onRevMobEulaWasAcceptedAndDismissed();

	void onRevMobEulaWasRejected();
}
