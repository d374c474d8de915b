/*
 * Exposes only refresh, which takes a route-stops version as an int.
 */
package com.valrabex.cartagena.domain.repositories;

public interface RouteStopsRepository {
    void refresh(int routeStopsVersion);
}
