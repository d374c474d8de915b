/*
 * Stand-in for Tracker of Google Analytics for Android
 * (com.google.android.gms:play-services-analytics). The real tracker sends hits to Google's servers
 * through the Play services app, neither of which exists in this build; this one hands its hits to
 * GoogleAnalytics, which keeps them in memory.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits (maps of parameter names to values) for one tracker configuration.
 */
public class Tracker {

    private final GoogleAnalytics mAnalytics;
    /**
     * The XML resource that configured this tracker; its file is not read.
     */
    private final int mConfigResId;
    private boolean mAdvertisingIdCollection;

    Tracker(GoogleAnalytics analytics, int configResId) {
        mAnalytics = analytics;
        mConfigResId = configResId;
    }

    /**
     * Kept as a setting only: no advertising id exists here.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
        mAdvertisingIdCollection = enabled;
    }

    /**
     * Records a copy of the hit, e.g. one made with {@link HitBuilders}.
     */
    public void send(Map<String, String> params) {
        mAnalytics.addHit(new HashMap<>(params));
    }
}
