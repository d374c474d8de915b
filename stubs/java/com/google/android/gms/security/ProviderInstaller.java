/*
 * Stand-in for ProviderInstaller of Google Play services base
 * (com.google.android.gms:play-services-base). The real class installs an updated security provider
 * shipped by the Play services app; that app does not exist in this build, so nothing is installed
 * and the platform's own provider stays in use.
 */
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

/**
 * Keeps the device's security provider up to date.
 */
public class ProviderInstaller {

    private ProviderInstaller() {

    }

    /**
     * Returns at once: there is no provider update to install here, so it never throws either of
     * its declared exceptions.
     */
    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {

    }
}
