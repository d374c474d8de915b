package com.valrabex.cartagena.domain.entities;

/**
 * One scheduled departure of a route.
 */
public class Trip {

    private long routeId;

    private long tripId;

    /**
     * Departure time in milliseconds; the clock value is kept as UTC.
     */
    private long dateTime;

    public Trip() {

    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public void setTripId(long tripId) {
        this.tripId = tripId;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }
}
