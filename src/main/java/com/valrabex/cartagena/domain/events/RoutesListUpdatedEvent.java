package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.utils.RoutesSections;

/**
 * Carries the routes of a line, with the line id so subscribers can ignore other lines' results.
 */
public class RoutesListUpdatedEvent {

    private final long lineId;

    private final RoutesSections routesSections;

    public RoutesListUpdatedEvent(long lineId, RoutesSections routesSections) {
        this.lineId = lineId;
        this.routesSections = routesSections;
    }

    public long getLineId() {
        return lineId;
    }

    public RoutesSections getRoutesSections() {
        return routesSections;
    }
}
