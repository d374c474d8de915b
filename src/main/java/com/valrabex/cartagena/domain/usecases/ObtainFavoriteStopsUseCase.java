package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve the favorite stops.
 */
public interface ObtainFavoriteStopsUseCase {

    /**
     * Retrieve the favorite stops.
     */
    public void getFavoriteStops();

}
