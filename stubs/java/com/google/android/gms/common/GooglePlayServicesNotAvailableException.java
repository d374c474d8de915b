/*
 * Stand-in for GooglePlayServicesNotAvailableException of Google Play services basement
 * (com.google.android.gms:play-services-basement). The real library reports it when the Play
 * services app is missing; that app does not exist in this build and its stand-ins never throw
 * this, but callers catch it, so the type is kept.
 */
package com.google.android.gms.common;

/**
 * Play services are not installed and cannot be installed on this device.
 */
public final class GooglePlayServicesNotAvailableException extends Exception {
}
