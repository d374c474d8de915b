/*
 * Stand-in for BitmapDescriptor of Google Play services Maps (com.google.android.gms:play-services-maps).
 * The real library draws maps through the Play services app with tiles from Google's servers,
 * neither of which exists in this build, so no map is drawn: the stand-in keeps which image a marker would be drawn with.
 */
package com.google.android.gms.maps.model;

/**
 * The image of a marker: either a default marker of a given hue or a drawable resource. Made by
 * {@link BitmapDescriptorFactory}.
 */
public final class BitmapDescriptor {

    private final float mHue;
    private final int mResourceId;

    BitmapDescriptor(float hue, int resourceId) {
        mHue = hue;
        mResourceId = resourceId;
    }

    /**
     * The hue of a default marker in degrees, or -1 for a resource image (stand-in only).
     */
    public float getHue() {
        return mHue;
    }

    /**
     * The drawable resource id, or 0 for a default marker (stand-in only).
     */
    public int getResourceId() {
        return mResourceId;
    }
}
