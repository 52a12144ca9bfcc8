// Stand-in for com.google.android.gms:play-services-ads' MobileAds (AdMob is a service this build
// does not have; its library is not served here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** The real SDK starts its ad service here; the stand-in has no service to start. */
    public static void initialize(Context context) {
    }
}
