package com.valrabex.cartagena.domain.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The trips of one route, always kept in ascending order of departure time, so the first trip is
 * the start of service and the last one its end.
 */
public class Schedule {

    private final List<Trip> trips = new ArrayList<>();

    /**
     * @param routeId the id of the route; not kept, the events carry it
     */
    public Schedule(long routeId) {

    }

    /**
     * Inserts the trip after every trip that does not depart later, so equal times keep their
     * order of arrival.
     */
    public void add(Trip trip) {
        int position = trips.size();
        while (position > 0 && trips.get(position - 1).getDateTime() > trip.getDateTime()) {
            position--;
        }
        trips.add(position, trip);
    }

    public List<Trip> getTrips() {
        return trips;
    }
}
