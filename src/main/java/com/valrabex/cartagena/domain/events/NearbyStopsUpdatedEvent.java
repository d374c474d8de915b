package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.DistanceStop;

import java.util.List;

/**
 * The stops near a point, nearest first, as ObtainStopsUseCaseJob found them.
 */
public class NearbyStopsUpdatedEvent {

    private final List<DistanceStop> stops;

    public NearbyStopsUpdatedEvent(List<DistanceStop> stops) {
        this.stops = stops;
    }

    public List<DistanceStop> getStops() {
        return stops;
    }
}
