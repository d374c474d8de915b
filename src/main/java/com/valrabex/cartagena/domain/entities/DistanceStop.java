package com.valrabex.cartagena.domain.entities;

/**
 * A stop together with its distance in meters from a reference point. Ordered by distance; two
 * instances are equal when they wrap the same stop.
 */
public class DistanceStop implements Comparable<DistanceStop> {

    private final Stop stop;

    private final int meters;

    public DistanceStop(Stop stop, int meters) {
        this.stop = stop;
        this.meters = meters;
    }

    public Stop getStop() {
        return stop;
    }

    public int getMeters() {
        return meters;
    }

    @Override
    public int compareTo(DistanceStop other) {
        return Integer.compare(meters, other.meters);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DistanceStop)) {
            return false;
        }
        return stop.getId() == ((DistanceStop) o).stop.getId();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(stop.getId()).hashCode();
    }
}
