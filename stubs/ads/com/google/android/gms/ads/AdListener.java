// Stand-in for the ad service's listener, which no registry here serves. The stand-in
// InterstitialAd never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdClicked() {
	}

	public void onAdFailedToLoad(LoadAdError error) {
	}

	public void onAdLeftApplication() {
	}

	public void onAdOpened() {
	}
}
