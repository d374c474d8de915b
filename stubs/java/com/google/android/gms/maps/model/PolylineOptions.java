/*
 * Stand-in for PolylineOptions of Google Play services Maps (com.google.android.gms:play-services-maps).
 * The real library draws maps through the Play services app with tiles from Google's servers,
 * neither of which exists in this build, so no map is drawn: the stand-in keeps the lines the app adds.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of a line to be added to a map.
 */
public final class PolylineOptions {

    private final List<LatLng> mPoints = new ArrayList<>();

    public PolylineOptions() {

    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) {
            mPoints.add(point);
        }
        return this;
    }

    /**
     * Line colour as ARGB. Nothing is drawn, so the colour is not kept.
     */
    public PolylineOptions color(int color) {
        return this;
    }

    /**
     * Line width in screen pixels. Nothing is drawn, so the width is not kept.
     */
    public PolylineOptions width(float width) {
        return this;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }
}
