/*
 * Stand-in for NetworkStatus of Merlin (com.novoda:merlin), a network connectivity library that is not
 * served to this build. A small working replacement: connectivity is read from Android's
 * ConnectivityManager.
 */
package com.novoda.merlin;

/**
 * Whether a network connection is available.
 */
public final class NetworkStatus {

    private final boolean mAvailable;

    private NetworkStatus(boolean available) {
        mAvailable = available;
    }

    public static NetworkStatus newAvailableInstance() {
        return new NetworkStatus(true);
    }

    public static NetworkStatus newUnavailableInstance() {
        return new NetworkStatus(false);
    }

    public boolean isAvailable() {
        return mAvailable;
    }
}
