/*
 * Stand-in for LocationServices of Google Play services location
 * (com.google.android.gms:play-services-location). The real fused location client forwards to the
 * Play services app, which does not exist in this build, so the client handed out here answers from
 * Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

/**
 * Entry point of the location API.
 */
public final class LocationServices {

    private LocationServices() {

    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
