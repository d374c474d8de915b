/*
 * Pairs a schedule with the route id it was requested for; ObtainTripsUseCaseJob.onRun builds it
 * from the first item of the repository's schedule observable.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Schedule;

/**
 * The schedule of a route, as ObtainTripsUseCaseJob read it.
 */
public class TripsUpdatedEvent {

    private final long routeId;
    private final Schedule schedule;

    public TripsUpdatedEvent(long routeId, Schedule schedule) {
        this.routeId = routeId;
        this.schedule = schedule;
    }

    public long getRouteId() {
        return routeId;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
