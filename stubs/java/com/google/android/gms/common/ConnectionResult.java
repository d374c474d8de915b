/*
 * Stand-in for ConnectionResult of Google Play services base (com.google.android.gms:play-services-base).
 * The real library forwards to the Play services app, which does not exist in this build; only the
 * status code the app compares against is kept.
 */
package com.google.android.gms.common;

/**
 * Status codes of a Play services availability check.
 */
public final class ConnectionResult {

    /**
     * The check succeeded.
     */
    public static final int SUCCESS = 0;

    private ConnectionResult() {

    }
}
