/*
 * Stand-in for OnMapReadyCallback of Google Play services Maps
 * (com.google.android.gms:play-services-maps). The real library draws maps through the Play
 * services app with tiles from Google's servers, neither of which exists in this build; the
 * stand-in map only keeps state.
 */
package com.google.android.gms.maps;

/**
 * Receives the map of a {@link SupportMapFragment} once it is ready.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
