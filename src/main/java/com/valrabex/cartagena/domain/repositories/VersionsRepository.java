/*
 * Version and timing bookkeeping for the topology. Lines, routes, stops and route stops each have
 * an up-to-date check paired with a new-version getter, the same four parts that
 * TopologyInfoUpdatingEvent names. It also saves and reads restart times, the server UTC offset
 * and the last data update.
 */
package com.valrabex.cartagena.domain.repositories;

public interface VersionsRepository {
    boolean isTopologyFleetUpdated();

    int getNewTopologyFleetId();

    void saveNewTopologyFleetId(int fleetId);

    boolean areLinesUpToDate();

    int getNewLinesVersion();

    boolean areRoutesUpToDate();

    int getNewRoutesVersion();

    boolean areStopsUpToDate();

    int getNewStopsVersion();

    boolean areRouteStopsUpToDate();

    int getNewRouteStopsVersion();

    boolean isCartographyUpToDate();

    int getCartographyVersion();

    void saveCartographyVersion();

    long getNextRestart();

    long getNextRestartReady();

    void saveNextRestart(long nextRestart);

    long getLastRestartReady();

    long getLastRestart();

    void saveServerUTCOffset(long offset);

    long getServerUTCOffset();

    void saveLastDataUpdate(long datetime);

    long getLastDataUpdate();

    boolean isDataInconsistent();

    boolean setup();

    void refresh();
}
