/*
 * Stand-in for GoogleApiClient of Google Play services base
 * (com.google.android.gms:play-services-base). The real client connects to the Play services app,
 * which does not exist in this build. The app code only implements the listener interfaces (no
 * client is ever built), so only those are kept.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * A connection to Play services; here only its listener interfaces.
 */
public abstract class GoogleApiClient {

    /**
     * Told when the client connects or its connection is suspended.
     */
    public interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /**
     * Told when the client could not connect.
     */
    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
