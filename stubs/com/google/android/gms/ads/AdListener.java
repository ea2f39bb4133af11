// Stand-in for Google's ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

/** Receives what happens to an ad; each callback does nothing unless overridden. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
