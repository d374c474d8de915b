/*
 * Stand-in for SupportMapFragment of Google Play services Maps
 * (com.google.android.gms:play-services-maps). The real fragment draws its map through the Play
 * services app with tiles from Google's servers, neither of which exists in this build. This one is
 * a real androidx Fragment with an empty view, so it can sit in a layout, and hands out a stand-in
 * GoogleMap that keeps state only.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A fragment that shows a map.
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap mMap;

    public SupportMapFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Calls back with this fragment's map from the main looper, not from inside this call. Must be
     * called on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (mMap == null) {
            mMap = new GoogleMap(this);
        }
        final GoogleMap map = mMap;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(map);
            map.onReadyCallbackDone();
        });
    }
}
