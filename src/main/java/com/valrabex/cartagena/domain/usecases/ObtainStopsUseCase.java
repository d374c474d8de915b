package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve stops: all of them, one of them, or those near a point.
 */
public interface ObtainStopsUseCase {

    /**
     * Retrieve all the stops.
     */
    public void getStops();

    /**
     * Retrieve one stop.
     *
     * @param stopId the id of the stop
     */
    public void getStop(long stopId);

    /**
     * Retrieve the stops near a point, nearest first.
     *
     * @param maxDistance the largest distance, in meters
     * @param latitude    latitude of the point
     * @param longitude   longitude of the point
     */
    public void getNearbyStops(int maxDistance, double latitude, double longitude);

}
