package com.valrabex.cartagena.domain.entities;

/**
 * A bus expected at a stop: its route and line, when it arrives and whether the estimate comes
 * from the vehicle's real position.
 */
public class ArrivalTime {

    /**
     * Route id: line id times 10000 plus trip id.
     */
    private long routeId;

    /**
     * True when estimated from the bus position, false when taken from the schedule.
     */
    private boolean real;

    /**
     * Arrival time in milliseconds.
     */
    private long time;

    private int minutes;

    /**
     * Distance of the bus to the stop, in meters.
     */
    private int distance;

    private String description;

    private String lineCode;

    private int lineColor;

    public ArrivalTime() {

    }

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public boolean isReal() {
        return real;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLineCode() {
        return lineCode;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }
}
