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

    /**
     * Width of the whole world in pixels at zoom level 0.
     */
    private static final double WORLD_SIZE = 256;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {

    }

    /**
     * Centres the camera on the point, keeping zoom, tilt and bearing.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    /**
     * Centres the camera on the point at the zoom level, keeping tilt and bearing.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, width, height) -> cameraPosition);
    }

    /**
     * Centres the camera on the bounds at the greatest zoom level that shows them whole inside the
     * map, less the padding in pixels on each side; tilt and bearing become 0.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            double south = mercatorY(bounds.southwest.latitude);
            double north = mercatorY(bounds.northeast.latitude);
            LatLng target = new LatLng(inverseMercatorY((south + north) / 2), (west + east) / 2);

            double usableWidth = width - 2.0 * padding > 0 ? width - 2.0 * padding : width;
            double usableHeight = height - 2.0 * padding > 0 ? height - 2.0 * padding : height;
            // Fractions of the world width the bounds cover on each axis.
            double lngFraction = (east - west) / 360.0;
            double latFraction = (north - south) / (2 * Math.PI);
            double zoom = MAX_ZOOM;
            if (lngFraction > 0) {
                zoom = Math.min(zoom, log2(usableWidth / (WORLD_SIZE * lngFraction)));
            }
            if (latFraction > 0) {
                zoom = Math.min(zoom, log2(usableHeight / (WORLD_SIZE * latFraction)));
            }
            return new CameraPosition(target, clampZoom((float) zoom), 0f, 0f);
        });
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double mercatorY(double latitude) {
        double radians = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + radians / 2));
    }

    private static double inverseMercatorY(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
