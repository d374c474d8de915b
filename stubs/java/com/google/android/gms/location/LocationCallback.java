/*
 * Stand-in for LocationCallback of Google Play services location
 * (com.google.android.gms:play-services-location). The real fused location client forwards to the
 * Play services app, which does not exist in this build; the device stand-in calls this back.
 */
package com.google.android.gms.location;

/**
 * Receives location updates requested from {@link FusedLocationProviderClient}.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {

    }
}
