package com.valrabex.cartagena.domain.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape of a route as an ordered list of points, with the cartography version it was stored
 * with.
 */
public class Cartography {

    /**
     * Version for a cartography without stored points. It matches no real version, so such a route
     * is always downloaded.
     */
    public static final int NO_VERSION = -1;

    private int version = NO_VERSION;

    private final List<Location> points = new ArrayList<>();

    public Cartography() {

    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Appends a point to the end of the shape.
     */
    public void add(double latitude, double longitude) {
        points.add(new Location(latitude, longitude));
    }

    /**
     * The points in drawing order.
     */
    public List<Location> getPoints() {
        return points;
    }
}
