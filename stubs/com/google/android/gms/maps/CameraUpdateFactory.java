// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (play-services-maps), whose real
// factory needs Play services to be initialised (MapsInitializer) and throws without them. Same name
// as the AAR's class, which it replaces (see SupportMapFragment).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        if (cameraPosition == null) throw new NullPointerException("CameraPosition must not be null.");
        return new CameraUpdate(cameraPosition);
    }
}
