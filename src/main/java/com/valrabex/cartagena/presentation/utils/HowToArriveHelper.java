package com.valrabex.cartagena.presentation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens directions to a point in the maps app (or the browser when no maps app is installed).
 */
public class HowToArriveHelper {

    private static final String DIRECTIONS_URL = "https://www.google.com/maps/dir/?api=1";
    private static final String TRAVEL_MODE_WALKING = "walking";
    private static final String TRAVEL_MODE_TRANSIT = "transit";

    private final Context mContext;

    /**
     * @param context the activity the directions are started from
     */
    public HowToArriveHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Public transport directions from the user's current position to a point.
     */
    public void showHowToArrivePublicTransport(double toLat, double toLng) {
        showDirections(DIRECTIONS_URL + "&destination=" + toLat + "," + toLng
                + "&travelmode=" + TRAVEL_MODE_TRANSIT);
    }

    /**
     * Public transport directions between two points.
     */
    public void showHowToArrivePublicTransport(double fromLat, double fromLng, double toLat, double toLng) {
        showDirections(DIRECTIONS_URL + "&origin=" + fromLat + "," + fromLng
                + "&destination=" + toLat + "," + toLng
                + "&travelmode=" + TRAVEL_MODE_TRANSIT);
    }

    /**
     * Walking directions from the user's current position to a point.
     */
    public void showHowToArriveWalking(double lat, double lng) {
        showDirections(DIRECTIONS_URL + "&destination=" + lat + "," + lng
                + "&travelmode=" + TRAVEL_MODE_WALKING);
    }

    private void showDirections(String url) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
