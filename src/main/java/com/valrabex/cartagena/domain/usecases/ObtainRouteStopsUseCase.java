package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve all the stops for a route.
 */
public interface ObtainRouteStopsUseCase {

    /**
     * Retrieve all the stops for a route.
     *
     * @param routeId the id of the route
     */
    public void getStops(long routeId);

}
