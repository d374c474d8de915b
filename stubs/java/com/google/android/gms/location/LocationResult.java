/*
 * Stand-in for LocationResult of Google Play services location
 * (com.google.android.gms:play-services-location). The real fused location client forwards to the
 * Play services app, which does not exist in this build; the device stand-in delivers its fixes in
 * this holder.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fixes delivered by one location update, oldest first.
 */
public final class LocationResult {

    private final List<Location> mLocations;

    private LocationResult(List<Location> locations) {
        mLocations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return mLocations;
    }
}
