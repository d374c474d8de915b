/*
 * Contract for routes: refresh by version, look up by route id or line id, and read or record
 * schedule update times.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.utils.RoutesSections;

public interface RoutesRepository {
    void refresh(int routesVersion);

    Route retrieveRoute(long routeId);

    RoutesSections retrieveRoutes(long lineId);

    long getLastScheduleUpdate(long routeId);

    void notifyScheduleUpdate(long lineId, long lastUpdate);
}
