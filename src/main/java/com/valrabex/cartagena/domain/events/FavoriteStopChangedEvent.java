/*
 * Immutable event carrying a stop and whether it is now a favourite.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Stop;

/**
 * A stop made or unmade favourite by SetFavoriteStopUseCaseJob.
 */
public class FavoriteStopChangedEvent {

    private final Stop stop;
    /**
     * The new state travels here; the event never updates the stop's own favorite field.
     */
    private final boolean favorite;

    public FavoriteStopChangedEvent(Stop stop, boolean favorite) {
        this.stop = stop;
        this.favorite = favorite;
    }

    public Stop getStop() {
        return stop;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
