/*
 * Stand-in for BitmapDescriptorFactory of Google Play services Maps (com.google.android.gms:play-services-maps).
 * The real library draws maps through the Play services app with tiles from Google's servers,
 * neither of which exists in this build, so no map is drawn: the stand-in keeps which image a marker would be drawn with.
 */
package com.google.android.gms.maps.model;

/**
 * Makes marker images.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {

    }

    /**
     * The default marker pin, coloured with the given hue.
     *
     * @param hue in degrees, from 0 (inclusive) to 360 (exclusive)
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue, 0);
    }

    /**
     * An image from a drawable resource. The resource is checked when a marker is added with it.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(-1, resourceId);
    }
}
