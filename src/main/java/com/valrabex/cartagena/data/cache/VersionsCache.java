/*
 * Tracks the versions of the transit data and the daily server restart schedule. refresh downloads
 * the server's SaeVersion, saves it as JSON in SharedPreferences and loads the local
 * TopologyVersion. The version comparisons and the getNew* methods read those two fields, so
 * refresh must succeed before any of them is called. setup keeps the next restart time, the server
 * UTC offset and the last download time in SharedPreferences, and the restart getters derive the
 * window of valid data from them. isDataInconsistent compares the last saved server version with
 * local storage to detect an update that was only partly applied.
 */
package com.valrabex.cartagena.data.cache;

import android.content.SharedPreferences;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeVersion;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.VersionsLocalStorage;
import com.valrabex.cartagena.domain.entities.TopologyVersion;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.presentation.utils.AppUpdateUtils;
import com.valrabex.cartagena.utils.AppConfig;
import com.valrabex.cartagena.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VersionsCache implements VersionsRepository {

    @Inject
    SharedPreferences mPreferences;

    @Inject
    transient Lazy<SaeDatosServiceProxy> mDatosServiceProxy;

    @Inject
    transient VersionsLocalStorage mLocalStorage;

    /**
     * Both stay null until a refresh succeeds, and a failed clock check leaves their previous
     * values in place.
     */
    private SaeVersion mLastVersion;
    private TopologyVersion mAppVersion;

    /**
     * Keys for mPreferences; each INITIAL_ value below is returned when its key has never been
     * written.
     */
    private static final String CARTOGRAPHY_VERSION_PREFERENCE = "sharedPreferences.cartography_version";
    private static final String DATETIME_UPDATED_DATA_PREFERENCE = "sharedPreferences.datetime_updated_data";
    private static final String DATETIME_NEXT_RESTART_PREFERENCE = "sharedPreferences.datetime_next_restart";
    public static final String SERVER_NEXT_RESTART_JUST_OFFSET = "sharedPreferences.datetime_next_restart_just_offset";
    public static final String LAST_SAE_VERSIONS_PREFERENCE = "sharedPreferences.last_sae_versions_preference";

    public static final long INITIAL_DATETIME_DATA_UPDATED = 0;
    public static final long INITIAL_DATETIME_NEXT_RESTART = 0;
    public static final long INITIAL_SERVER_NEXT_RESTART_JUST_OFFSET = 0;
    private static final int INITIAL_CARTOGRAPHY_VERSION = 0;
    public static final String INITIAL_LAST_SAE_VERSIONS_PREFERENCE = "";

    /**
     * The grace period after a restart before the new data counts as ready.
     */
    private static final long MILLIS_FOR_UPDATES = AppConfig.RESTART_WAITING_MINUTES * DateUtils.MILLIS_PER_MINUTE;

    @Override
    public boolean isTopologyFleetUpdated() {
        // This and the other comparisons below need refresh to have filled both mLastVersion and
        // mAppVersion.
        return mLastVersion.getiIdFlota() == mAppVersion.getFleetNumber();
    }

    @Override
    public int getNewTopologyFleetId() {
        return mLastVersion.getiIdFlota();
    }

    @Override
    public void saveNewTopologyFleetId(int fleetId) {
        mLocalStorage.storeFleetId(fleetId);
    }

    @Override
    public boolean areLinesUpToDate() {
        return mLastVersion.getiNumeroVersionLinea() == mAppVersion.getLineVersion();
    }

    @Override
    public int getNewLinesVersion() {
        return mLastVersion.getiNumeroVersionLinea();
    }

    @Override
    public boolean areRoutesUpToDate() {
        return mLastVersion.getiNumeroVersionTrayecto() == mAppVersion.getRouteVersion();
    }

    @Override
    public int getNewRoutesVersion() {
        return mLastVersion.getiNumeroVersionTrayecto();
    }

    @Override
    public boolean areStopsUpToDate() {
        return mLastVersion.getiNumeroVersionParada() == mAppVersion.getStopVersion();
    }

    @Override
    public int getNewStopsVersion() {
        return mLastVersion.getiNumeroVersionParada();
    }

    @Override
    public boolean areRouteStopsUpToDate() {
        return mLastVersion.getiNumeroVersionParadaTrayecto() == mAppVersion.getRouteStopVersion();
    }

    @Override
    public int getNewRouteStopsVersion() {
        return mLastVersion.getiNumeroVersionParadaTrayecto();
    }

    @Override
    public boolean isCartographyUpToDate() {
        // Only stops and route-stops are compared; the cartography version saved in preferences
        // plays no part here.
        return areStopsUpToDate() && areRouteStopsUpToDate();
    }

    @Override
    public int getCartographyVersion() {
        return mPreferences.getInt(CARTOGRAPHY_VERSION_PREFERENCE, INITIAL_CARTOGRAPHY_VERSION);
    }

    @Override
    public void saveCartographyVersion() {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Saves the server's getiNumeroVersionVialesTrayecto value, which none of the comparisons
        // above use.
        editor.putInt(CARTOGRAPHY_VERSION_PREFERENCE, mLastVersion.getiNumeroVersionVialesTrayecto());
        editor.apply();
    }

    @Override
    public long getNextRestart() {
        return mPreferences.getLong(DATETIME_NEXT_RESTART_PREFERENCE, INITIAL_DATETIME_NEXT_RESTART);
    }

    @Override
    public long getNextRestartReady() {
        return getNextRestart() + MILLIS_FOR_UPDATES;
    }

    @Override
    public void saveNextRestart(long nextRestart) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(DATETIME_NEXT_RESTART_PREFERENCE, nextRestart);
        editor.apply();
    }

    @Override
    public long getLastRestartReady() {
        // Takes the previous restart as exactly one day before the next. For example, a next
        // restart at T gives a last ready time of T minus one day plus MILLIS_FOR_UPDATES.
        return getNextRestart() - DateUtils.MILLIS_PER_DAY + MILLIS_FOR_UPDATES;
    }

    @Override
    public long getLastRestart() {
        return (getNextRestart() - DateUtils.MILLIS_PER_DAY);
    }

    @Override
    public void saveServerUTCOffset(long offset) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(SERVER_NEXT_RESTART_JUST_OFFSET, offset);
        editor.apply();
    }

    @Override
    public long getServerUTCOffset() {
        return mPreferences.getLong(SERVER_NEXT_RESTART_JUST_OFFSET, INITIAL_SERVER_NEXT_RESTART_JUST_OFFSET);
    }

    @Override
    public void saveLastDataUpdate(long datetime) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(DATETIME_UPDATED_DATA_PREFERENCE, datetime);
        editor.apply();
    }

    @Override
    public long getLastDataUpdate() {
        return mPreferences.getLong(DATETIME_UPDATED_DATA_PREFERENCE, INITIAL_DATETIME_DATA_UPDATED);
    }

    public SaeVersion getLastStoredSaeVersion() {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(mPreferences.getString(LAST_SAE_VERSIONS_PREFERENCE, INITIAL_LAST_SAE_VERSIONS_PREFERENCE), SaeVersion.class);
    }

    public boolean setLastStoredSaeVersion(SaeVersion saeVersion) {
        SharedPreferences.Editor editor = mPreferences.edit();
        Gson gson = new GsonBuilder().create();
        try {
            editor.putString(LAST_SAE_VERSIONS_PREFERENCE, gson.toJson(saeVersion));
            // Writes synchronously, unlike the apply calls elsewhere. The method returns true
            // whenever serialization and putString throw nothing.
            editor.commit();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean isDataInconsistent() {
        SaeVersion oldSaeVersion = getLastStoredSaeVersion();
        TopologyVersion lastTopologyVersion = mLocalStorage.retrieveVersion();

        // With no saved server version, the data is never reported as inconsistent.
        if (oldSaeVersion == null) return false;

        boolean onePartialMatch =
                (oldSaeVersion.getiIdFlota() == lastTopologyVersion.getFleetNumber()
                        || oldSaeVersion.getiNumeroVersionLinea() == lastTopologyVersion.getLineVersion()
                        || oldSaeVersion.getiNumeroVersionTrayecto() == lastTopologyVersion.getRouteVersion()
                        || oldSaeVersion.getiNumeroVersionParadaTrayecto() == lastTopologyVersion.getRouteStopVersion()
                        || oldSaeVersion.getiNumeroVersionParada() == lastTopologyVersion.getStopVersion());

        boolean totalMatch =
                (oldSaeVersion.getiIdFlota() == lastTopologyVersion.getFleetNumber()
                        && oldSaeVersion.getiNumeroVersionLinea() == lastTopologyVersion.getLineVersion()
                        && oldSaeVersion.getiNumeroVersionTrayecto() == lastTopologyVersion.getRouteVersion()
                        && oldSaeVersion.getiNumeroVersionParadaTrayecto() == lastTopologyVersion.getRouteStopVersion()
                        && oldSaeVersion.getiNumeroVersionParada() == lastTopologyVersion.getStopVersion());

        // Inconsistent means some, but not all, of the five numbers match. For example, if fleet
        // and line match but stops differ, partial is true, total is false, and the result is
        // true. If all five match or none match, the result is false.
        return (onePartialMatch && !totalMatch);
    }

    @Override
    public boolean setup() {
        long startOfValidData = getLastRestartReady();
        long lastVersionDownloaded = getLastDataUpdate();
        long nextRestartTime = getNextRestart();
        long now = System.currentTimeMillis();

        // A new restart time is fetched when the stored one is older than the last download or
        // already past, when no download has been recorded (0), or when no server offset has been
        // saved yet.
        if (nextRestartTime < lastVersionDownloaded
                || nextRestartTime < now
                || lastVersionDownloaded == 0
                || !AppUpdateUtils.appHadSavedServerUTCOffset(mPreferences)) {
            // A failed clock check only posts the event; the restart time is still fetched and
            // saved.
            if (!DateUtils.isTimeSynchronized(mDatosServiceProxy.get().getSaeTimeStamp())) {
                EventBus.getDefault().post(new NotSyncTimeErrorEvent());
            }
            String nextRestart = mDatosServiceProxy.get().getNextRestartTime();
            // Overwrites the local value so that the final test uses the fresh restart time.
            nextRestartTime = DateUtils.wcfDateToLong(nextRestart);
            saveNextRestart(nextRestartTime);
            long offset = DateUtils.serverUTCOffset(nextRestart);
            saveServerUTCOffset(offset);
            // Recomputed because getLastRestartReady reads the restart time that was just saved.
            startOfValidData = getLastRestartReady();
        }
        // True when the last download predates the start of valid data, or happened at or after
        // the next restart. For example, a start of 1000 with a download at 900 gives true, while
        // a download at 1200 with a next restart at 5000 gives false.
        return startOfValidData > lastVersionDownloaded || lastVersionDownloaded >= nextRestartTime;
    }

    @Override
    public void refresh() {
        if (DateUtils.isTimeSynchronized(mDatosServiceProxy.get().getSaeTimeStamp())) {
            mLastVersion = mDatosServiceProxy.get().getSaeVersion();
            // Saved so that a later isDataInconsistent call can compare it with local storage.
            setLastStoredSaeVersion(mLastVersion);
            // The local version is loaded after the download, so both fields reflect the same
            // refresh.
            mAppVersion = mLocalStorage.retrieveVersion();
        } else {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }
    }

}
