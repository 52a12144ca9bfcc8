// Stand-in for com.google.android.gms:play-services-ads' InterstitialAdLoadCallback (AdMob library
// not served here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Told the outcome of InterstitialAd.load; both methods do nothing unless overridden. */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
