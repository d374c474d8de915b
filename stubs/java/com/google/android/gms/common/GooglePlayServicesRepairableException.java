/*
 * Stand-in for GooglePlayServicesRepairableException of Google Play services basement
 * (com.google.android.gms:play-services-basement). The real library reports it when the Play
 * services app needs an update or repair; that app does not exist in this build and its stand-ins
 * never throw this, but callers catch it, so the type is kept.
 */
package com.google.android.gms.common;

/**
 * Play services are not usable right now, but the user could repair that.
 */
public final class GooglePlayServicesRepairableException extends Exception {
}
