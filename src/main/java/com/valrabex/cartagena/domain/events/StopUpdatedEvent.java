package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Stop;

/**
 * One stop with its lines and filter, as ObtainStopsUseCaseJob read it.
 */
public class StopUpdatedEvent {

    private final Stop stop;

    public StopUpdatedEvent(Stop stop) {
        this.stop = stop;
    }

    public Stop getStop() {
        return stop;
    }
}
