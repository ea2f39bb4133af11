// Stand-in for Google's ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

/** An ad request; the stand-in serves no ads, so the test devices it names change nothing. */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
