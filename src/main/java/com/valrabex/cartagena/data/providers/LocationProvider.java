/*
 * Supplies device locations as Rx streams through the fused location client, and reports on
 * location permission and settings. getLocation registers a callback that pushes each fix into one
 * shared subject. stopUpdatingLocation removes that callback, so the two calls pair up.
 * getLastLocation instead waits on the client's cached location. A missing permission during
 * registration is reported by posting an event through the injected executor.
 */
package com.valrabex.cartagena.data.providers;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.valrabex.cartagena.domain.events.RequestNotGrantedPermissionEvent;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationProvider {

    private static final String TAG = "LocationProvider";
    private Context context;
    private LocationCallback locationCallback;
    /**
     * A PublishSubject does not replay, so a subscriber sees only locations delivered after it
     * subscribes. Every caller of getLocation shares this one subject.
     */
    private final PublishSubject<Location> subject = PublishSubject.create();
    private LocationRequest request;

    @Inject
    public LocationProvider(Context context) {
        this.context = context;

        // With a single update per request, each call to getLocation yields at most one new fix.
        request = new LocationRequest();
        request.setNumUpdates(1);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Inject
    transient UseCaseExecutor mExecutor;

    public Observable<Location> getLocation() {
        startLocationUpdates();
        return subject;
    }

    public void stopUpdatingLocation(){
        stopLocationUpdates();
    }

    public Observable<Location> getLastLocation() {
        // Tasks.await blocks, and it throws if called on the main thread, so subscribe elsewhere;
        // observeOn only moves delivery to the io scheduler. Any failure is logged and the stream
        // completes with no value.
        return Observable.create((ObservableEmitter<Location> emitter) -> {
            Task<Location> lastLocation = LocationServices.getFusedLocationProviderClient(context).getLastLocation();
            try {
                Location location = Tasks.await(lastLocation);
                emitter.onNext(location);
                Log.d(TAG, "LastLocation:" + location);
            } catch (Exception e) {
                Log.e(TAG, "Error getting lastLocation. Exception: " + e.getCause());
            } finally {
                // Completing in finally means the stream emits at most one location, whether the
                // lookup succeeds or fails.
                emitter.onComplete();
            }
        }).observeOn(Schedulers.io());
    }

    protected void startLocationUpdates() {
        try {
            // Each call replaces the stored callback, so stopLocationUpdates removes only the most
            // recent registration.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    for (Location location : locationResult.getLocations()) {
                        subject.onNext(location);
                        Log.d("Location", String.format("New location: lat=%.5f, lon=%.5f", location.getLatitude(), location.getLongitude()));
                    }
                }
            };
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, locationCallback, null);
        } catch (SecurityException e) {
            mExecutor.post(new RequestNotGrantedPermissionEvent());
        }
    }

    protected void stopLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback);
    }

    /**
     * Only fine location permission counts here.
     */
    public boolean isLocationPermissionGranted() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Either the GPS or the network provider being on is enough. A provider whose check throws is
     * treated as off.
     */
    public boolean isLocationServiceEnabled() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        return gps_enabled || network_enabled;
    }

    public void enableGPS(){
        try {
            // The context need not be an activity, and starting an activity from a non-activity
            // context requires FLAG_ACTIVITY_NEW_TASK. If no settings screen exists, the call does
            // nothing.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

}
