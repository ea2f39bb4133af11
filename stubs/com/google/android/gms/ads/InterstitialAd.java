// Stand-in for Google's ads SDK, which no registry here serves: it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads: loadAd reports at once that none was filled. */
public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			// Unlike here, the SDK reports asynchronously.
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
