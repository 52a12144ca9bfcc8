// Stand-in for com.google.android.gms:play-services-ads' LoadAdError (AdMob library not served here).
package com.google.android.gms.ads;

/** Why no ad was loaded. */
public final class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
