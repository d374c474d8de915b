/*
 * Immutable holder for the stop list that ObtainStopsUseCaseJob posts from its default branch, the
 * one getStops selects; it carries no request id.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

/**
 * All the stops, as ObtainStopsUseCaseJob read them.
 */
public class StopsListUpdatedEvent {

    private final List<Stop> stops;

    public StopsListUpdatedEvent(List<Stop> stops) {
        this.stops = stops;
    }

    public List<Stop> getStops() {
        return stops;
    }
}
