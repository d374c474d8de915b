/*
 * Reads and writes bus route rows through the injected greenDAO session and turns each stored
 * RouteEntity into a domain Route with RouteMapper. storeRoutes replaces the whole route table and
 * records the routes version in the first topology version row, all in one transaction.
 * storeLastScheduleUpdate stamps every route of a line. The read methods filter routes by line,
 * id, principal flag, or trips near the current server time, and the split queries return a Pair
 * of main routes and remaining routes. Both injected fields must be set before any method is
 * called.
 */
package com.valrabex.cartagena.data.local;

import android.util.Log;
import android.util.Pair;

import com.valrabex.cartagena.data.entities.SaeRoute;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;
import com.valrabex.cartagena.data.local.dao.TripEntityDao;
import com.valrabex.cartagena.data.local.entities.RouteEntity;
import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;
import com.valrabex.cartagena.data.local.entities.TripEntity;
import com.valrabex.cartagena.data.mappers.RouteMapper;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.utils.AppConfig;
import com.valrabex.cartagena.utils.DateUtils;
import com.valrabex.cartagena.utils.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

public class RoutesLocalStorage {

    /**
     * Source of every DAO and of runInTx; it is only set by injection, so the no-argument
     * constructor alone leaves it null.
     */
    @Inject
    DaoSession session;

    /**
     * Supplies the server UTC offset that getCurrentActiveRoutes adds to the device clock;
     * transient keeps it out of Java serialization.
     */
    @Inject transient VersionsRepository versions;

    public RoutesLocalStorage() {}

    public List<Route> getRoutes(long lineId) {

        // Maps each route entity that the generated line-to-routes relation query returns for
        // lineId, keeping that query's order.
        List<RouteEntity> routeEntities = session.getRouteEntityDao()
                                                    ._queryBusLineEntity_Routes(lineId);

        // Convert to output entities
        List<Route> routes = new ArrayList<>(routeEntities.size());
        for (RouteEntity routeEntity: routeEntities) {
            routes.add(RouteMapper.transform(routeEntity));
        }

        return routes;
    }

    public Route getRoute(long routeId) {

        RouteEntity routeEntity = session.getRouteEntityDao().load(routeId);

        // load gives null for an unknown id, and that null is passed through instead of being
        // mapped.
        return (routeEntity != null) ? RouteMapper.transform(routeEntity) : null;
    }

    /** Saves routes information to persistent local storage
     * @param routes Routes information coming from server
     */
    public void storeRoutes(final int routesVersion, final List<SaeRoute> routes) {

        // The transaction below makes the delete, the inserts and the version update commit or
        // roll back together.
        long start = System.currentTimeMillis();

        // Batch saving
        session.runInTx(new Runnable() {
            @Override
            public void run() {

                // Delete all stored routes
                session.getRouteEntityDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();

                // Only entries that pass isValid are stored; the others are logged as discarded
                // and dropped. insertOrReplace lets a later entry with the same key overwrite an
                // earlier one in the same batch.
                for (SaeRoute saeRoute: routes) {
                    if (saeRoute.isValid()) {
                        RouteEntity routeEntity = RouteMapper.transform(saeRoute);
                        session.getRouteEntityDao().insertOrReplace(routeEntity);
                        Log.d(LogTags.LOCAL_STORAGE, String.format("Route: %d-%s",
                                                                saeRoute.getiIdLineaTrayecto(),
                                                                saeRoute.getsDenominacion()));
                    } else {
                        Log.d(LogTags.LOCAL_STORAGE, String.format("Discarded: %d-%s",
                                saeRoute.getiIdLineaTrayecto(),
                                saeRoute.getsDenominacion()));
                    }
                }

                // Update version of routes
                List<TopologyVersionEntity> topologyVersions = session.getTopologyVersionEntityDao().loadAll();
                // Only the first row's route version changes. With no row yet, one is inserted
                // with id 1, routesVersion as the fourth constructor argument and zero elsewhere;
                // StopsLocalStorage puts stopsVersion in the fifth.
                if ((topologyVersions != null) && (topologyVersions.size() > 0)) {
                    TopologyVersionEntity topologyVersion = topologyVersions.get(0);
                    topologyVersion.setRoute(routesVersion);
                    session.getTopologyVersionEntityDao().update(topologyVersion);
                } else {
                    // Create a blank version information
                    TopologyVersionEntity topologyVersion = new TopologyVersionEntity(
                            1L, 0, 0, routesVersion, 0, 0
                    );
                    session.getTopologyVersionEntityDao().insert(topologyVersion);
                }
            }
        });

        long stop = System.currentTimeMillis();
        // Elapsed milliseconds divided by 1000; for example, 1234 ms logs 1.234 seconds.
        Log.d(LogTags.LOCAL_STORAGE, String.format("storeRoutes: %.3f seconds", (stop-start)/1000.0f));
    }

    public void storeLastScheduleUpdate(final long lineId, final long time) {

        // Routes are loaded before the transaction. Each one then gets the same time and is
        // updated inside a single transaction, and a line with no routes changes nothing.
        final List<RouteEntity> routes = session.getRouteEntityDao()._queryBusLineEntity_Routes(lineId);

        // Go ahead
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                for(RouteEntity route: routes) {
                    route.setLastScheduleUpdate(time);
                    session.getRouteEntityDao().update(route);
                    Log.d(LogTags.LOCAL_STORAGE, String.format("storeLastScheduleUpdate: Route schedule update: %d-%s",
                                                                route.getId(), route.getName()));
                }
            }
        });
    }

    public Pair<List<Route>, List<Route>> getCurrentActiveRoutes(long lineId) {

        // Trips between one hour before and one hour after now
        final long ACTIVE_RANGE = AppConfig.ACTIVE_ROUTES_MINUTES_RANGE * DateUtils.MILLIS_PER_MINUTE;

        // For example, a 60-minute range gives an ACTIVE_RANGE of 3,600,000 ms, so trips from
        // CURRENT-3,600,000 to CURRENT+3,600,000 count, with both ends included by SQL BETWEEN.
        final long CURRENT = System.currentTimeMillis() + versions.getServerUTCOffset();

        // Get actual active routes
        QueryBuilder<RouteEntity> routesQuery;
        routesQuery = session.getRouteEntityDao()
                .queryBuilder()
                .where(
                    RouteEntityDao.Properties.LineId.eq(lineId)
                );

        // The join matches TripEntity.RouteId to the route id. A route with several trips in the
        // window yields several rows, which the distinct in getRoutesFromQB collapses.
        routesQuery.join(TripEntity.class, TripEntityDao.Properties.RouteId)
                .where( TripEntityDao.Properties.DateTime.between(CURRENT-ACTIVE_RANGE, CURRENT+ACTIVE_RANGE) );

        // Generate list of route objects
        List<Route> mainRoutes = getRoutesFromQB(routesQuery);

        // These ids keep the active routes out of the second query, so each route of the line
        // lands in just one of the two lists.
        List<Long> mainRoutesIds = new ArrayList<>();
        for (Route route: mainRoutes) {
            mainRoutesIds.add(route.getId());
        }
        // Get the rest of routes
        List<Route> restRoutes = getRoutesFromQB(
                session.getRouteEntityDao()
                        .queryBuilder()
                        .where(RouteEntityDao.Properties.LineId.eq(lineId), RouteEntityDao.Properties.Id.notIn(mainRoutesIds))
        );

        return new Pair<>(mainRoutes, restRoutes);
    }

    /**
     * Principal routes go to the first list and non-principal routes to the second, both limited
     * to lineId.
     */
    public Pair<List<Route>, List<Route>> getMainMinorRoutes(long lineId) {

        // Get main routes
        List<Route> mainRoutes =
                getRoutesFromQB(session.getRouteEntityDao()
                        .queryBuilder()
                        .where(RouteEntityDao.Properties.LineId.eq(lineId),
                               RouteEntityDao.Properties.IsPrincipal.eq(true)));

        // Get the rest of routes
        List<Route> restRoutes =
                getRoutesFromQB(session.getRouteEntityDao()
                        .queryBuilder()
                        .where(RouteEntityDao.Properties.LineId.eq(lineId),
                               RouteEntityDao.Properties.IsPrincipal.eq(false)));

        return new Pair<>(mainRoutes, restRoutes);
    }

    private List<Route> getRoutesFromQB(QueryBuilder<RouteEntity> qb) {

        // distinct() changes the builder it is given before listing, so rows duplicated by a join
        // give one Route each.
        List<RouteEntity> routes = qb.distinct().list();

        // Convert to output entities
        List<Route> routesOut = new ArrayList<>(routes.size());
        for (RouteEntity routeEntity: routes) {
            routesOut.add(RouteMapper.transform(routeEntity));
        }

        return  routesOut;
    }
}
