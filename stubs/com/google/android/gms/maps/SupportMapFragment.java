// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps). The served AAR's
// fragment draws its map through Google Play services, which the host (Robolectric) lacks: there it
// shows no map and never calls onMapReady. This class has the same name, so it takes the AAR class's
// place in target/classes (the build compiles the project's classes after unpacking the AARs). Its
// view is the surface of the stand-in GoogleMap; getMapAsync callbacks get that map on the main
// thread once the view exists, as with the real fragment.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        for (OnMapReadyCallback callback : waiting) ready(callback);
        waiting.clear();
        return map.surface;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) waiting.add(callback);
        else ready(callback);
    }

    private void ready(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }
}
