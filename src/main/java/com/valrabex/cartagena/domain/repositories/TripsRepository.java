/*
 * Schedule source; ObtainTripsUseCaseJob blocks on the first item of getScheduleObservable for a
 * route.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.Schedule;

import io.reactivex.Observable;

public interface TripsRepository {
    Observable<Schedule> getScheduleObservable(long routeId);

    void refresh();

    Schedule retrieveStoredSchedule(long routeId);
}
