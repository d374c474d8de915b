/*
 * Stand-in for Disconnectable of Merlin (com.novoda:merlin), a network connectivity library that is not
 * served to this build. A small working replacement: connectivity is read from Android's
 * ConnectivityManager.
 */
package com.novoda.merlin;

/**
 * Told when the network is lost.
 */
public interface Disconnectable {

    void onDisconnect();
}
