// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location).
// The served client asks Google Play services for the location; the host (Robolectric) has none, so
// its tasks never complete. Same name as the AAR's interface, which it replaces (the build compiles
// the project's classes after unpacking the AARs). Only the member the app calls.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
    /** The most recent location the device knows, or null when it knows none. */
    Task<Location> getLastLocation();
}
