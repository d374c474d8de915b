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

    private int mPriority = PRIORITY_HIGH_ACCURACY;
    private int mNumUpdates = Integer.MAX_VALUE;

    public LocationRequest() {

    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    /**
     * Updates stop by themselves after this many fixes.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        if (numUpdates <= 0) {
            throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
        }
        mNumUpdates = numUpdates;
        return this;
    }

    public int getNumUpdates() {
        return mNumUpdates;
    }
}
