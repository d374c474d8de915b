/*
 * Stand-in for Marker of Google Play services Maps (com.google.android.gms:play-services-maps).
 * The real library draws maps through the Play services app with tiles from Google's servers,
 * neither of which exists in this build, so no map is drawn: the stand-in keeps the markers the app adds and their state.
 */
package com.google.android.gms.maps.model;

/**
 * A marker on a map. Made by GoogleMap.addMarker.
 */
public final class Marker {

    private final String mId;
    private final LatLng mPosition;
    private final String mTitle;
    private BitmapDescriptor mIcon;

    public Marker(String id, MarkerOptions options) {
        mId = id;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mIcon = options.getIcon();
    }

    /**
     * An id unique among the markers of its map.
     */
    public String getId() {
        return mId;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    /**
     * The marker image; null means the default marker (stand-in only).
     */
    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    /**
     * Opacity, from 0 (invisible) to 1 (opaque). Nothing is drawn, so the opacity is not kept.
     */
    public void setAlpha(float alpha) {

    }

    @Override
    public String toString() {
        return "Marker{id=" + mId + ", position=" + mPosition + ", title=" + mTitle + "}";
    }
}
