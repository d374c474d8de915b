/*
 * Stand-in for GoogleApiAvailability of Google Play services base
 * (com.google.android.gms:play-services-base). The real library asks the Play services app whether
 * it is installed and current; that app does not exist in this build, so this stand-in answers
 * that the services are available and never needs a resolution dialog.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Answers whether Play services can be used on this device.
 */
public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    GoogleApiAvailability() {

    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Always {@link ConnectionResult#SUCCESS}: nothing here depends on a Play services app.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * Only a failed check could be resolved by the user, and this stand-in never fails.
     */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /**
     * There is never an error to resolve, so there is no dialog to show.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
