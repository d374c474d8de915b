/*
 * Stand-in for GoogleAnalytics of Google Analytics for Android
 * (com.google.android.gms:play-services-analytics). The real library sends hits to Google's
 * servers through the Play services app, neither of which exists in this build, so the hits sent
 * here are kept in memory, where a run can read them with getHits().
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Hands out trackers and keeps every hit they send.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private final List<Map<String, String>> mHits = new ArrayList<>();

    private GoogleAnalytics() {

    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /**
     * A tracker configured by the given XML resource (its id is kept, the file is not read).
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(this, configResId);
    }

    /**
     * The hits sent so far by every tracker, oldest first (stand-in only, not in the real API).
     */
    public synchronized List<Map<String, String>> getHits() {
        return Collections.unmodifiableList(new ArrayList<>(mHits));
    }

    synchronized void addHit(Map<String, String> hit) {
        mHits.add(hit);
    }
}
