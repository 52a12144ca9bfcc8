// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps), which wraps a Play
// services object: here it holds the camera position the stand-in GoogleMap moves to. Same name as
// the AAR's class, which it replaces (see SupportMapFragment).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
