// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps), whose real map is drawn
// by Play services, absent in the host (Robolectric). This one is a plain Web-Mercator surface
// without tiles: it keeps the camera (target and zoom) and the markers, shows each marker as a label
// with its title at its place on the surface, and reports a long press on the surface to the
// OnMapLongClickListener as the LatLng under the finger. Same name as the AAR's class, which it
// replaces (see SupportMapFragment). Only the members the app calls.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    /** The map's view: a marker label per marker, placed by the camera. */
    final FrameLayout surface;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<TextView> labels = new ArrayList<>();
    /** As the real map starts: over (0, 0), zoomed out. */
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private OnMapLongClickListener longClickListener;
    private float touchX;
    private float touchY;

    GoogleMap(Context context) {
        surface = new FrameLayout(context);
        surface.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            return false;
        });
        surface.setOnLongClickListener(v -> {
            if (longClickListener == null) return false;
            longClickListener.onMapLongClick(fromScreen(touchX, touchY));
            return true;
        });
        surface.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeLabels());
    }

    public final Marker addMarker(MarkerOptions options) {
        markers.add(options);
        TextView label = new TextView(surface.getContext());
        label.setText(options.getTitle() == null ? "📍" : options.getTitle());
        labels.add(label);
        surface.addView(label);
        placeLabels();
        // The real map hands back a Marker bound to Play services; this one keeps its markers itself.
        return null;
    }

    public final void clear() {
        markers.clear();
        labels.clear();
        surface.removeAllViews();
    }

    /** Moves the camera at once (no animation frames on this surface). */
    public final void animateCamera(CameraUpdate update) {
        camera = update.position;
        placeLabels();
    }

    public final void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    /** As the real map: needs the location permission. The surface draws no location dot. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled && surface.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION");
        }
    }

    // ---- Web Mercator: world size 256 dp * 2^zoom, the camera target at the surface's centre ----

    private double worldSize() {
        return 256 * surface.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * worldSize();
    }

    private double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private LatLng fromScreen(float x, float y) {
        double wx = worldX(camera.target.longitude) + x - surface.getWidth() / 2.0;
        double wy = worldY(camera.target.latitude) + y - surface.getHeight() / 2.0;
        double lng = wx / worldSize() * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / worldSize()))));
        return new LatLng(lat, lng);
    }

    private void placeLabels() {
        for (int i = 0; i < markers.size(); i++) {
            LatLng p = markers.get(i).getPosition();
            TextView label = labels.get(i);
            label.setTranslationX((float) (worldX(p.longitude) - worldX(camera.target.longitude) + surface.getWidth() / 2.0));
            label.setTranslationY((float) (worldY(p.latitude) - worldY(camera.target.latitude) + surface.getHeight() / 2.0));
        }
    }
}
