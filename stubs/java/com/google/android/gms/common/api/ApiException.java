/*
 * Stand-in for ApiException of Google Play services base (com.google.android.gms:play-services-base).
 * The real API reports errors from the Play services app and Google's servers, neither of which
 * exists in this build; the Places stand-in fails its tasks with this exception.
 */
package com.google.android.gms.common.api;

/**
 * A failed API call.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
