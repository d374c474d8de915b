package com.valrabex.cartagena.presentation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Street View at a point in the maps app.
 */
public class StreetViewHelper {

    private static final String STREET_VIEW_URI = "google.streetview:cbll=";

    private final Context mContext;

    /**
     * @param context the activity Street View is started from
     */
    public StreetViewHelper(Context context) {
        this.mContext = context;
    }

    public void showInStreetView(double lat, double lng) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STREET_VIEW_URI + lat + "," + lng)));
    }
}
