/*
 * Stand-in for LocationRequest of Google Play services location
 * (com.google.android.gms:play-services-location). The real fused location client forwards to the
 * Play services app, which does not exist in this build; this stand-in keeps the request settings
 * the device stand-in reads.
 */
package com.google.android.gms.location;

/**
 * What a location update request asks for.
 */
public class LocationRequest {

    /**
     * The most accurate fix available, as from GPS.
     */
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int mNumUpdates = Integer.MAX_VALUE;

    public LocationRequest() {

    }

    /**
     * The client stand-in always reads both the GPS and network providers, so the priority is
     * not kept.
     */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    /**
     * Updates stop by themselves after this many fixes.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        mNumUpdates = numUpdates;
        return this;
    }

    public int getNumUpdates() {
        return mNumUpdates;
    }
}
