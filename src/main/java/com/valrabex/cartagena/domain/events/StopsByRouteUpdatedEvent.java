package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

/**
 * Carries the stops of a route in route order, with the route id so subscribers can ignore other
 * routes' results.
 */
public class StopsByRouteUpdatedEvent {

    private final long routeId;

    private final List<Stop> stops;

    public StopsByRouteUpdatedEvent(long routeId, List<Stop> stops) {
        this.routeId = routeId;
        this.stops = stops;
    }

    public long getRouteId() {
        return routeId;
    }

    public List<Stop> getStops() {
        return stops;
    }
}
