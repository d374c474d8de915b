package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve the schedule (trips) of a route.
 */
public interface ObtainTripsUseCase {

    /**
     * Retrieve the schedule of a route.
     *
     * @param routeId the id of the route
     */
    public void getTrips(long routeId);

}
