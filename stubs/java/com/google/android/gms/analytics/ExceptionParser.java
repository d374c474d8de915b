/*
 * Stand-in for ExceptionParser of Google Analytics for Android
 * (com.google.android.gms:play-services-analytics). The real library sends crash reports to
 * Google's servers through the Play services app, neither of which exists in this build; reports
 * here are kept in memory by GoogleAnalytics.
 */
package com.google.android.gms.analytics;

/**
 * Turns an uncaught exception into the description sent in its exception hit.
 */
public interface ExceptionParser {

    /**
     * @param threadName name of the thread the exception was thrown on
     * @param throwable  the uncaught exception
     */
    String getDescription(String threadName, Throwable throwable);
}
