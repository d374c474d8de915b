/*
 * Stand-in for CameraUpdateFactory of Google Play services Maps
 * (com.google.android.gms:play-services-maps). The real library draws maps through the Play
 * services app with tiles from Google's servers, neither of which exists in this build; the
 * stand-in map only keeps its camera position, which these updates compute.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Makes camera moves.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {

    }

    /**
     * Centres the camera on the point, keeping zoom, tilt and bearing.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(current ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    /**
     * Centres the camera on the point at the zoom level, keeping tilt and bearing.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(current ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(current -> cameraPosition);
    }

    /**
     * Centres the camera on the centre of the bounds, keeping zoom, tilt and bearing: the stand-in
     * map has no size to fit the bounds into.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLng(bounds.getCenter());
    }

    /**
     * The same, for a map of the given size that may not be laid out yet.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return newLatLng(bounds.getCenter());
    }
}
