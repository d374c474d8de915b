/*
 * Stand-in for ExceptionReporter of Google Analytics for Android
 * (com.google.android.gms:play-services-analytics). The real library sends crash reports to
 * Google's servers through the Play services app, neither of which exists in this build; here the
 * report is a hit kept in memory by GoogleAnalytics, and the crash then goes on to the previous
 * handler.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * An uncaught-exception handler that sends a fatal exception hit and then forwards the exception
 * to the handler it wraps.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    private final Tracker mTracker;
    private final Thread.UncaughtExceptionHandler mOriginalHandler;
    private ExceptionParser mExceptionParser;

    public ExceptionReporter(Tracker tracker, Thread.UncaughtExceptionHandler originalHandler,
                             Context context) {
        mTracker = tracker;
        mOriginalHandler = originalHandler;
    }

    public void setExceptionParser(ExceptionParser exceptionParser) {
        mExceptionParser = exceptionParser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String threadName = thread != null ? thread.getName() : null;
        String description = mExceptionParser != null
                ? mExceptionParser.getDescription(threadName, throwable)
                : throwable.toString();
        mTracker.send(new HitBuilders.ExceptionBuilder()
                .setDescription(description)
                .setFatal(true)
                .build());
        if (mOriginalHandler != null) {
            mOriginalHandler.uncaughtException(thread, throwable);
        }
    }
}
