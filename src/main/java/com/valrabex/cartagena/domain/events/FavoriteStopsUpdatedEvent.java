/*
 * Immutable event carrying the list of favourite stops.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

/**
 * The favourite stops, as ObtainFavoriteStopsUseCaseJob read them.
 */
public class FavoriteStopsUpdatedEvent {

    /**
     * Kept as given, not copied, so later changes to the list reach every receiver.
     */
    private final List<Stop> stops;

    public FavoriteStopsUpdatedEvent(List<Stop> stops) {
        this.stops = stops;
    }

    public List<Stop> getStops() {
        return stops;
    }
}
