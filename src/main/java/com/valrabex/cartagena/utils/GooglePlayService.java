/*
 * Checks whether Google Play services can be used on the device and wraps the answer in a
 * GooglePlayServiceResult.
 */
package com.valrabex.cartagena.utils;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class GooglePlayService {

    private static final int RESOLUTION_REQUEST = 9000;

    private GooglePlayService() {

    }

    @SuppressWarnings("deprecation")
    public static GooglePlayServiceResult checkPlayServices(Activity activity) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();

        int result = googleAPI.isGooglePlayServicesAvailable(activity);

        GooglePlayServiceResult.Builder builder = GooglePlayServiceResult.newBuilder();

        // Any result other than SUCCESS marks the services unavailable, and only user-resolvable
        // errors get a dialog. The dialog is built but not shown, so the caller must show it. Its
        // outcome returns to the activity under request code RESOLUTION_REQUEST (9000).
        if (result != ConnectionResult.SUCCESS) {
            builder.isAvailable(false);
            if (googleAPI.isUserResolvableError(result)) {
                Dialog resultDialog = googleAPI.getErrorDialog(activity, result, RESOLUTION_REQUEST);
                builder.resultDialog(resultDialog);
            }
        } else {
            builder.isAvailable(true);
        }

        return builder.build();
    }
}
