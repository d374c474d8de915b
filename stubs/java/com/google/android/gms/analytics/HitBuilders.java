/*
 * Stand-in for HitBuilders of Google Analytics for Android
 * (com.google.android.gms:play-services-analytics). The real library sends hits to Google's servers
 * through the Play services app, neither of which exists in this build; hits built here are kept in
 * memory by GoogleAnalytics.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of hit parameter maps for {@link Tracker#send(Map)}.
 */
public class HitBuilders {

    /**
     * An exception hit: a description and whether it was fatal.
     */
    public static class ExceptionBuilder {

        private final Map<String, String> mParams = new HashMap<>();

        public ExceptionBuilder() {
            mParams.put("&t", "exception");
        }

        public ExceptionBuilder setDescription(String description) {
            mParams.put("&exd", description);
            return this;
        }

        public ExceptionBuilder setFatal(boolean fatal) {
            mParams.put("&exf", fatal ? "1" : "0");
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(mParams);
        }
    }
}
