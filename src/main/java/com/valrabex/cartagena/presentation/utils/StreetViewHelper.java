package com.valrabex.cartagena.presentation.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens Street View at a point, in the maps app or, when no app handles Street View, in the
 * browser.
 */
public class StreetViewHelper {

    private static final String TAG = "StreetViewHelper";
    private static final String STREET_VIEW_URI = "google.streetview:cbll=";
    private static final String STREET_VIEW_WEB_URL = "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=";

    private final Context mContext;

    /**
     * @param context the activity Street View is started from
     */
    public StreetViewHelper(Context context) {
        this.mContext = context;
    }

    public void showInStreetView(double lat, double lng) {
        String point = lat + "," + lng;
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STREET_VIEW_URI + point)));
        } catch (ActivityNotFoundException e) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STREET_VIEW_WEB_URL + point)));
            } catch (ActivityNotFoundException e2) {
                Log.w(TAG, "No application can show Street View at " + point);
            }
        }
    }
}
