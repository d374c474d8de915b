/*
 * Stores and reads bus trip rows through the injected greenDAO session and maps them with
 * TripMapper. retrieveSchedule collects the trips of one route into a Schedule. storeTrips either
 * replaces only one line's trips, picked by a route id range, or replaces every trip and then
 * reports a schedule update for each line the lines repository returns; each variant runs in its
 * own transaction.
 */
package com.valrabex.cartagena.data.local;

import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeTrip;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.TripEntityDao;
import com.valrabex.cartagena.data.local.entities.TripEntity;
import com.valrabex.cartagena.data.mappers.TripMapper;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Schedule;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.utils.LogTags;

import java.util.List;

import javax.inject.Inject;

public class TripsLocalStorage {
    @Inject
    DaoSession session;
    /**
     * Used, together with mLinesCache, only by the full storeTrips overload; transient keeps both
     * out of Java serialization.
     */
    @Inject
    transient RoutesRepository mRoutesCache;
    @Inject
    transient LinesRepository mLinesCache;

    public TripsLocalStorage() {}

    public Schedule retrieveSchedule(long routeId) throws NullPointerException {

        Schedule schedule = new Schedule(routeId);
        List<TripEntity> trips = session.getTripEntityDao()
                                        .queryBuilder()
                                        .where(
                                            TripEntityDao.Properties.RouteId.eq(routeId)
                                        ).list();
        // Every trip whose RouteId equals routeId is added, so a route without trips gives an
        // empty schedule.
        for (TripEntity trip: trips) {
            schedule.add(TripMapper.transform(trip));
        }
        return schedule;
    }

    public void storeTrips(final List<SaeTrip> trips, final long lineId) {

        long start = System.currentTimeMillis();

        // Batch saving
        session.runInTx(new Runnable() {
            @Override
            public void run() {

                // Delete all trips of the line
                session.getTripEntityDao()
                        .queryBuilder()
                        .where(
                            TripEntityDao.Properties.RouteId.between(lineId*10000, (lineId+1)*10000 - 1)
                        )
                        .buildDelete().executeDeleteWithoutDetachingEntities();

                // Trips are inserted as given, with no validity filter.
                for (SaeTrip saeTrip: trips) {

                    TripEntity tripEntity = TripMapper.transform(saeTrip);
                    session.getTripEntityDao().insert(tripEntity);
                }
            }
        });

        long stop = System.currentTimeMillis();
        Log.d(LogTags.LOCAL_STORAGE, String.format("storeTrips(line %d): %.3f seconds for %d trips",
                                                    lineId, (stop-start)/1000.0f, trips.size()));
    }

    public void storeTrips(final List<SaeTrip> trips) {

        long start = System.currentTimeMillis();

        // Batch saving
        session.runInTx(new Runnable() {
            @Override
            public void run() {

                // Delete all stored trips
                session.getTripEntityDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();

                for (SaeTrip saeTrip: trips) {

                    TripEntity tripEntity = TripMapper.transform(saeTrip);
                    session.getTripEntityDao().insert(tripEntity);
                }

                // Inform updates
                if (trips.size() > 0) {
                    // This runs only when at least one trip arrived. It notifies once per line,
                    // each with its own current time, and inside the transaction, so before the
                    // commit.
                    for (BusLine line: mLinesCache.retrieveLines()) {
                        mRoutesCache.notifyScheduleUpdate(line.getId(), System.currentTimeMillis());
                    }
                }
            }
        });

        long stop = System.currentTimeMillis();
        // Logs the elapsed seconds and the number of trips received, even when that number is
        // zero.
        Log.d(LogTags.LOCAL_STORAGE, String.format("storeTrips: %.3f seconds for %d trips",
                                                    (stop-start)/1000.0f, trips.size()));
    }
}
