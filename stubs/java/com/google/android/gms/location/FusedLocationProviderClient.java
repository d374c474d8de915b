/*
 * Stand-in for FusedLocationProviderClient of Google Play services location
 * (com.google.android.gms:play-services-location). The real client forwards to the Play services
 * app, which does not exist in this build. This one is a device stand-in: it answers from Android's
 * LocationManager (GPS provider first, then network), whose fixes a run can set, e.g. with
 * Robolectric's ShadowLocationManager (setLastKnownLocation, simulateLocation).
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Last known location and location updates, read from the device's LocationManager.
 */
public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /**
     * Running update requests by callback. Shared by all clients, because a caller may remove
     * updates through another client instance than the one it requested them from.
     */
    private static final Map<LocationCallback, Updates> sUpdates = new HashMap<>();

    private final Context mContext;

    FusedLocationProviderClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The last known fix of the GPS provider, else of the network provider; the result is null when
     * neither has one. The task fails with a SecurityException without location permission.
     */
    public Task<Location> getLastLocation() {
        if (!hasLocationPermission()) {
            return Tasks.forException(new SecurityException("Location permission not granted"));
        }
        return Tasks.forResult(lastKnownLocation());
    }

    /**
     * Delivers fixes to the callback on the given looper (the calling thread's looper when null,
     * else the main looper): first the last known fix, if any, then each new fix the GPS or network
     * provider reports, until {@link LocationRequest#getNumUpdates()} fixes have been delivered or
     * the updates are removed.
     *
     * @throws SecurityException without location permission
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
                                             Looper looper) {
        if (!hasLocationPermission()) {
            throw new SecurityException("Location permission not granted");
        }
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeLocationUpdates(callback);

        Updates updates = new Updates(request, callback);
        synchronized (sUpdates) {
            sUpdates.put(callback, updates);
        }
        for (String provider : PROVIDERS) {
            try {
                locationManager().requestLocationUpdates(provider, 0L, 0f, updates, looper);
            } catch (IllegalArgumentException e) {
                // This device has no such provider.
            }
        }
        final Location last = lastKnownLocation();
        if (last != null) {
            new Handler(looper).post(() -> updates.onLocationChanged(last));
        }
        return Tasks.forResult(null);
    }

    /**
     * Stops the updates delivered to the callback; nothing happens if there are none.
     */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Updates updates;
        synchronized (sUpdates) {
            updates = callback == null ? null : sUpdates.remove(callback);
        }
        if (updates != null) {
            updates.stop();
        }
        return Tasks.forResult(null);
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager locationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    private Location lastKnownLocation() {
        for (String provider : PROVIDERS) {
            try {
                Location location = locationManager().getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (IllegalArgumentException e) {
                // This device has no such provider.
            }
        }
        return null;
    }

    /**
     * One running update request: forwards each provider fix to the callback and stops itself
     * after the requested number of fixes.
     */
    private class Updates implements LocationListener {

        private final LocationRequest mRequest;
        private final LocationCallback mCallback;
        private int mDelivered;
        private boolean mStopped;

        Updates(LocationRequest request, LocationCallback callback) {
            mRequest = request;
            mCallback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (mStopped) {
                return;
            }
            mDelivered++;
            if (mDelivered >= mRequest.getNumUpdates()) {
                synchronized (sUpdates) {
                    sUpdates.remove(mCallback, this);
                }
                stop();
            }
            mCallback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        void stop() {
            mStopped = true;
            locationManager().removeUpdates(this);
        }
    }
}
