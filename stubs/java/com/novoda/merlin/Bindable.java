/*
 * Stand-in for Bindable of Merlin (com.novoda:merlin), a network connectivity library that is not
 * served to this build. A small working replacement: connectivity is read from Android's
 * ConnectivityManager.
 */
package com.novoda.merlin;

/**
 * Told the current network status each time Merlin is bound.
 */
public interface Bindable {

    void onBind(NetworkStatus networkStatus);
}
