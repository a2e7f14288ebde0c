// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

/** A banner's size in dp; a width of -1 fills the screen's width. */
public class AdSize {
	/**
	 * The height is fixed at 50 here; the SDK's smart banner height follows the screen height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
