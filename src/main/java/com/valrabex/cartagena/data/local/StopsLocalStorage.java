package com.valrabex.cartagena.data.local;

import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeStop;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.entities.FavoriteStopEntity;
import com.valrabex.cartagena.data.local.entities.RoutesStopsRelation;
import com.valrabex.cartagena.data.local.entities.StopEntity;
import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;
import com.valrabex.cartagena.data.mappers.BusLineMapper;
import com.valrabex.cartagena.data.mappers.StopMapper;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.utils.DistanceUtils;
import com.valrabex.cartagena.utils.LogTags;
import com.valrabex.cartagena.utils.SaeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Local persistence of stops; each Stop comes with lazy streams for its lines and favorite line
 * filter.
 */
public class StopsLocalStorage {

    @Inject
    DaoSession session;

    public StopsLocalStorage() {}

    /**
     * Save stops information to persistent local storage
     * @param stops Stops information coming from server
     */
    public void storeStops(final int stopsVersion, final List<SaeStop> stops) {

        long start = System.currentTimeMillis();

        // Batch saving
        session.runInTx(new Runnable() {
            @Override
            public void run() {

                // Delete all stored stops
                session.getStopEntityDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();

                // Stops that fail validation are dropped, and because the table was cleared first
                // they leave no older copy behind.
                for (SaeStop saeStop: stops) {
                    if (saeStop.isValid()) {
                        StopEntity stopEntity = StopMapper.transform(saeStop);
                        session.getStopEntityDao().insertOrReplace(stopEntity);
                    }
                }

                // Update version
                List<TopologyVersionEntity> topologyVersions = session.getTopologyVersionEntityDao().loadAll();
                // Only the first version row is touched; if none exists a row with id 1 is created
                // carrying only the stop version.
                if ((topologyVersions != null) && (topologyVersions.size() > 0)) {
                    TopologyVersionEntity topologyVersion = topologyVersions.get(0);
                    topologyVersion.setStop(stopsVersion);
                    session.getTopologyVersionEntityDao().update(topologyVersion);
                } else {
                    // Create a blank version information
                    TopologyVersionEntity topologyVersion = new TopologyVersionEntity(
                            1L, 0, 0, 0, stopsVersion, 0
                    );
                    session.getTopologyVersionEntityDao().insert(topologyVersion);
                }
            }
        });

        long stop = System.currentTimeMillis();
        Log.d(LogTags.LOCAL_STORAGE, String.format("storeStops: %.3f seconds", (stop-start)/1000.0f));
    }

    /**
     * Return the stop with requested ID
     * @param id Identifier of the stop
     * @return Stop
     */
    public Stop getStop(long id) {

        // Returns null when no stop with that id is stored.
        StopEntity stopEntity = session.getStopEntityDao().load(id);
        return (stopEntity != null) ? transformStopEntity(stopEntity) : null;
    }

    /**
     * Get lines that usually stop at stop
     * @param stopEntity Stop entity from where to recover lines
     * @return Stream of list of lines
     */
    protected Observable<List<BusLine>> getStopLines(final StopEntity stopEntity) {

        // The work runs on subscription, so relations are read each time the stream is subscribed.
        return Observable.create(new ObservableOnSubscribe<List<BusLine>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BusLine>> obs) {

                List<BusLine> lines = new ArrayList<>();
                List<RoutesStopsRelation> routesStopsRelation = stopEntity.getRoutes();

                List<Long> linesIds = new ArrayList<>();
                for (RoutesStopsRelation rs: routesStopsRelation) {
                    // Line id comes from the route id divided by 10000, e.g. route 120003 belongs
                    // to line 12; routes of the same line add that line only once.
                    long lineId = rs.getRouteId() / 10000;
                    if ( (!linesIds.contains(lineId)) &&
                         ((rs.getRouteEntity() != null) && (rs.getRouteEntity().getBusLineEntity() != null))) {
                        linesIds.add(lineId);
                        lines.add(BusLineMapper.transform(rs.getRouteEntity().getBusLineEntity()));
                    }
                }

                // Order list of lines
                obs.onNext(SaeUtils.orderBusLinesList(lines));
                obs.onComplete();
            }
        });
    }

    /**
     * Update filter of stop
     * @param stop Stop to modify
     */
    public void updateStopFilter(Stop stop) {

        // Loads the entity again by id; the filter is built from the favorites stored at
        // subscription time.
        Observable<List<Long>> favFilter = getStopFilter(session.getStopEntityDao().load(stop.getId()));
        stop.setFilter(favFilter);
    }

    /**
     * Get list of favorite lines of a stop
     * @param stopEntity Stop entity from where to recover list of favorite lines
     * @return Stream of list of lines
     */
    protected Observable<List<Long>> getStopFilter(final StopEntity stopEntity) {

        // Emits the line ids marked as favorites for this stop, an empty list when there are none.
        return Observable.create(new ObservableOnSubscribe<List<Long>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Long>> obs) {

                List<FavoriteStopEntity> favorites = stopEntity.getFavorites();
                List<Long> favOut = new ArrayList<>(favorites.size());
                for (FavoriteStopEntity fav: favorites) {
                    favOut.add(fav.getLineId());
                }
                obs.onNext(favOut);
                obs.onComplete();
            }
        });
    }

    /**
     * Return list of stops of a route
     * @param routeId Identifier of the route
     * @return List of stops of the route
     */
    public List<Stop> getStops(long routeId) {

        // Get stop entities related to route all stop from a route
        List<RoutesStopsRelation> relations =
                session.getRoutesStopsRelationDao()._queryRouteEntity_Stops(routeId);

        // Convert to output entities
        List<Stop> stops = new ArrayList<>(relations.size());
        // Order of the result follows the order of the relations returned by the DAO.
        RoutesStopsRelation relation;
        for (Iterator<RoutesStopsRelation> iterator = relations.iterator(); iterator.hasNext();) {
            relation = iterator.next();
            stops.add(transformStopEntity(relation.getStopEntity()));
        }

        return stops;
    }

    /**
     * Return list of all stops
     * @return List of stops
     */
    public List<Stop> getStops() {

        List<StopEntity> allStopEntities = session.getStopEntityDao().loadAll();

        // Convert stop entities to output stops
        List<Stop> stops = new ArrayList<>(allStopEntities.size());
        for (Iterator<StopEntity> iterator = allStopEntities.iterator(); iterator.hasNext();) {
            StopEntity stopEntity = iterator.next();
            stops.add(transformStopEntity(stopEntity));
        }

        return stops;
    }

    /**
     * Return stream of nearby stops
     *
     * @param maxDistance - Maximum allowed distance
     * @param lat - Latitude of the source point
     * @param lng - Longitude of the source point
     * @return Stream of stops nearby
     */
    public Observable<DistanceStop> getNearbyStops(final int maxDistance,
                                                   final double lat,
                                                   final double lng) {

        // Emits each qualifying stop separately, unsorted; getListNearbyStops emits one sorted
        // list instead.
        return Observable.create(new ObservableOnSubscribe<DistanceStop>() {
            @Override
            public void subscribe(ObservableEmitter<DistanceStop> obs) throws Exception {
                List<StopEntity> allStopEntities = session.getStopEntityDao().loadAll();

                // Convert stop entities to output stops
                for(StopEntity se: allStopEntities) {
                    double dist = DistanceUtils.calculateDistance(lat, lng, se.getLatitude(), se.getLongitude());
                    // If stop distance less than max distance (meters) and has routes: add to output
                    if ((dist < maxDistance) && (se.getRoutes().size() > 0)) {
                        // Distance is rounded to whole units before it is stored in DistanceStop.
                        obs.onNext(new DistanceStop(transformStopEntity(se), (int)Math.round(dist)));
                    }
                }

                obs.onComplete();
            }
        });
    }

    public Observable<List<DistanceStop>> getListNearbyStops(final int maxDistance,
                                                             final double lat,
                                                             final double lng) {

        return Observable.create(new ObservableOnSubscribe<List<DistanceStop>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DistanceStop>> obs) throws Exception {
                List<DistanceStop> allStops = new ArrayList<>();

                for(StopEntity se: session.getStopEntityDao().loadAll()) {
                    // Calculate distance between stop and considered point
                    double dist = DistanceUtils.calculateDistance(lat, lng, se.getLatitude(), se.getLongitude());
                    // If stop distance less than max distance (meters) and has routes: add to output
                    if ((dist < maxDistance) && (se.getRoutes().size() > 0)) {
                        allStops.add(new DistanceStop(transformStopEntity(se), (int) Math.round(dist)));
                    }
                }

                // Sorted by the natural order of DistanceStop before the single emission.
                Collections.sort(allStops);
                obs.onNext(allStops);
                obs.onComplete();
            }
        });
    }

    /**
     * Convert a stop entity into a stop with its lines and favorite filter streams
     * @param se Stop entity to convert
     * @return Stop
     */
    protected Stop transformStopEntity(StopEntity se) {
        // Both streams are created here but read stop data only when subscribed.
        return StopMapper.transform(se, getStopLines(se), getStopFilter(se));
    }
}
