package com.valrabex.cartagena;

import android.content.Context;

/**
 * Debugging tools hook. This is the release build (BuildConfig.DEBUG is false), so installing
 * does nothing.
 */
public final class StethoUtils {

    private StethoUtils() {
    }

    public static void install(Context context) {
        // Release build: no debugging tools are installed.
    }
}
