// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/** What a load asks for: here only the devices that get test ads. */
public class AdRequest {
	/**
	 * A plain label in this stub; the SDK's constant holds a different identifier string.
	 */
	public static final String DEVICE_ID_EMULATOR = "emulator";

	final Set<String> testDevices;

	private AdRequest(Set<String> testDevices) {
		this.testDevices = testDevices;
	}

	public static class Builder {
		private final Set<String> testDevices = new LinkedHashSet<>();

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new LinkedHashSet<>(testDevices));
		}
	}
}
