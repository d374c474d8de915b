package com.valrabex.cartagena.presentation.utils;

import android.content.SharedPreferences;

import com.valrabex.cartagena.BuildConfig;
import com.valrabex.cartagena.data.cache.VersionsCache;

/**
 * Keeps track, in the shared preferences, of the app version that last ran a topology update, so
 * that work owed to an app update is done once.
 */
public final class AppUpdateUtils {

    private static final String LAST_APP_INSTALLED_VERSION_PREFERENCE = "sharedPreferences.last_app_installed_version";
    private static final int INITIAL_LAST_APP_INSTALLED_VERSION = 0;

    private AppUpdateUtils() {

    }

    /**
     * True once the server's UTC offset has been stored (see
     * {@link VersionsCache#SERVER_NEXT_RESTART_JUST_OFFSET}); versions that did not store it
     * leave the key absent.
     */
    public static boolean appHadSavedServerUTCOffset(SharedPreferences preferences) {
        return preferences.contains(VersionsCache.SERVER_NEXT_RESTART_JUST_OFFSET);
    }

    /**
     * True when the version recorded by {@link #updateLastAppInstalledVersion} differs from the
     * running one, including when none has been recorded yet.
     */
    public static boolean appHasJustBeenUpdated(SharedPreferences preferences) {
        return preferences.getInt(LAST_APP_INSTALLED_VERSION_PREFERENCE, INITIAL_LAST_APP_INSTALLED_VERSION)
                != BuildConfig.VERSION_CODE;
    }

    /**
     * Records the running version as the last installed one.
     */
    public static void updateLastAppInstalledVersion(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LAST_APP_INSTALLED_VERSION_PREFERENCE, BuildConfig.VERSION_CODE);
        editor.apply();
    }
}
