// Stand-in for com.google.android.gms:play-services-ads' AdRequest (AdMob library not served here).
package com.google.android.gms.ads;

/** A request for an ad; the app sets no targeting, so it carries nothing. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
