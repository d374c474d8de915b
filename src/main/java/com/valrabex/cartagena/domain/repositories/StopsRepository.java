/*
 * Contract for stop data: refresh by version, and look up all stops, a route's stops or a single
 * stop. Nearby stops within maxDistance of a coordinate come through RxJava Observables, either
 * one by one or as a single list.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;

import io.reactivex.Observable;

import java.util.List;

public interface StopsRepository {
    void refresh(int stopsVersion);

    Observable<DistanceStop> retrieveNearbyStops(final int maxDistance, double latitude, double longitude);

    Observable<List<DistanceStop>> retrieveListNearbyStops(final int maxDistance, double latitude, double longitude);

    List<Stop> retrieveStops();

    List<Stop> retrieveStops(long routeId);

    Stop retrieveStop(long stopId);
}
