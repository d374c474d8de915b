package com.valrabex.cartagena.domain.entities;

/**
 * The topology versions stored on the device: the fleet, and the versions of lines, routes, stops
 * and route stops. Values are primitive ints because callers compare them with ==.
 */
public class TopologyVersion {

    private int fleetNumber;

    private int lineVersion;

    private int routeVersion;

    private int stopVersion;

    private int routeStopVersion;

    /**
     * All versions 0: nothing stored yet.
     */
    public TopologyVersion() {

    }

    public TopologyVersion(int fleetNumber, int lineVersion, int routeVersion, int stopVersion,
                           int routeStopVersion) {
        this.fleetNumber = fleetNumber;
        this.lineVersion = lineVersion;
        this.routeVersion = routeVersion;
        this.stopVersion = stopVersion;
        this.routeStopVersion = routeStopVersion;
    }

    public int getFleetNumber() {
        return fleetNumber;
    }

    public int getLineVersion() {
        return lineVersion;
    }

    public int getRouteVersion() {
        return routeVersion;
    }

    public int getStopVersion() {
        return stopVersion;
    }

    public int getRouteStopVersion() {
        return routeStopVersion;
    }
}
