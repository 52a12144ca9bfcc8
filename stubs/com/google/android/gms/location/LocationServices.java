// Stand-in for com.google.android.gms.location.LocationServices (play-services-location), whose
// clients need Google Play services (absent in the host, Robolectric). Its fused client fuses what
// the platform's LocationManager knows: the newest last-known location of its providers. Same name
// as the AAR's class, which it replaces. Only the member the app calls.
package com.google.android.gms.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Tasks;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return () -> {
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return Tasks.forException(new SecurityException("Client must have ACCESS_FINE_LOCATION permission"));
            }
            Location newest = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
            return Tasks.forResult(newest);
        };
    }
}
