/*
 * Immutable event pairing a route id with that route's cartography, so a receiver can tell which
 * route the points belong to.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Cartography;

/**
 * The cartography of a route, as ObtainCartographyUseCaseJob read it.
 */
public class CartographyUpdatedEvent {

    private final long routeId;
    /**
     * The reference is kept as given, so its point list can still change through getPoints().
     */
    private final Cartography cartography;

    public CartographyUpdatedEvent(long routeId, Cartography cartography) {
        this.routeId = routeId;
        this.cartography = cartography;
    }

    public long getRouteId() {
        return routeId;
    }

    public Cartography getCartography() {
        return cartography;
    }
}
