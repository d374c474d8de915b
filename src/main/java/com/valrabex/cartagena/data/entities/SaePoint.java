package com.valrabex.cartagena.data.entities;

/**
 * One point of a route path, in degrees.
 */
public class SaePoint {

    private double dLat;
    private double dLong;

    public double getdLat() {
        return dLat;
    }

    public double getdLong() {
        return dLong;
    }
}
