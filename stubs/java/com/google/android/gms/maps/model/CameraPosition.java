/*
 * Stand-in for CameraPosition of Google Play services Maps (com.google.android.gms:play-services-maps).
 * The real library draws maps through the Play services app with tiles from Google's servers,
 * neither of which exists in this build, so no map is drawn: the stand-in keeps the camera position a map would show.
 */
package com.google.android.gms.maps.model;

/**
 * Where the map camera points: its target, zoom level, tilt and bearing (degrees).
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
