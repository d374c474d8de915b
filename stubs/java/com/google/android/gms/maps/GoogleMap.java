/*
 * Stand-in for GoogleMap of Google Play services Maps (com.google.android.gms:play-services-maps).
 * The real library draws maps through the Play services app with tiles from Google's servers,
 * neither of which exists in this build. No renderer is rebuilt: this map keeps its markers,
 * polylines, camera position and listeners, so the app's map code runs, and a run plays the user's
 * part with the perform... methods (marker click and map long click).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a {@link SupportMapFragment}. Listeners are called on the main thread. After each
 * camera move, and once after the map is first ready, the camera-idle listener is called from the
 * main looper (not from inside the move).
 */
public class GoogleMap {

    public interface OnMarkerClickListener {

        /**
         * @return true if the click is handled; false lets the map centre on the marker and show
         * its info window
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {

        void onMapLongClick(LatLng point);
    }

    public interface OnCameraIdleListener {

        void onCameraIdle();
    }

    private final SupportMapFragment mFragment;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mNextId;
    private boolean mLoaded;
    private boolean mCameraIdlePending;

    private OnMarkerClickListener mOnMarkerClickListener;
    private OnMapLongClickListener mOnMapLongClickListener;
    private OnCameraIdleListener mOnCameraIdleListener;

    GoogleMap(SupportMapFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Adds a marker. A resource image that does not exist makes this fail, as the real map fails
     * to decode it.
     */
    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        checkIcon(options.getIcon());
        Marker marker = new Marker("m" + (mNextId++), options);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    /**
     * Removes every marker and polyline.
     */
    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.apply(mCameraPosition);
        postCameraIdle();
    }

    /**
     * Nothing is drawn, so the move is not animated: the camera ends at once where the animation
     * would end.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * No tap on the map is ever played, so the listener is not kept.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {

    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mOnMapLongClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mOnCameraIdleListener = listener;
    }

    /**
     * The markers on the map, in the order they were added (stand-in only).
     */
    public List<Marker> getMarkers() {
        return new ArrayList<>(mMarkers);
    }

    /**
     * The polylines on the map, in the order they were added (stand-in only).
     */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /**
     * Plays a tap on the marker (stand-in only). Unless the marker-click listener handles it, the
     * map centres the camera on it, as the real map does.
     */
    public void performMarkerClick(Marker marker) {
        if (!mMarkers.contains(marker)) {
            throw new IllegalArgumentException("Marker is not on this map: " + marker);
        }
        if (mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }

    /**
     * Plays a long press on the map (stand-in only).
     */
    public void performMapLongClick(LatLng point) {
        if (mOnMapLongClickListener != null) {
            mOnMapLongClickListener.onMapLongClick(point);
        }
    }

    /**
     * Called by the fragment after the map-ready callback; the first time, the camera settles.
     */
    void onReadyCallbackDone() {
        if (!mLoaded) {
            mLoaded = true;
            postCameraIdle();
        }
    }

    private void postCameraIdle() {
        if (mCameraIdlePending) {
            return;
        }
        mCameraIdlePending = true;
        mHandler.post(() -> {
            mCameraIdlePending = false;
            if (mOnCameraIdleListener != null) {
                mOnCameraIdleListener.onCameraIdle();
            }
        });
    }

    private void checkIcon(BitmapDescriptor icon) {
        if (icon == null || icon.getHue() >= 0) {
            // The default marker, which always exists.
            return;
        }
        if (icon.getResourceId() == 0) {
            throw new IllegalArgumentException("Failed to decode image: resource id 0");
        }
        Context context = mFragment.getContext();
        if (context != null) {
            // Throws Resources.NotFoundException for an id that names no resource.
            context.getResources().getResourceName(icon.getResourceId());
        }
    }
}
