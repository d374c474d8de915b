/*
 * Provides route schedules and decides, for each request, whether the stored trips are still
 * current or must be fetched again. getScheduleObservable takes the route's last schedule update
 * from RoutesRepository and a one-day window built from VersionsRepository's last restart-ready
 * time. If the update falls inside that window, it emits the stored schedule. Otherwise it
 * downloads the line's trips for the working day, stores them, records the update time and emits
 * the schedule read back from storage. Download errors fall back to the stored schedule. refresh
 * downloads trips for the whole working day without choosing a line.
 */
package com.valrabex.cartagena.data.cache;

import android.util.Log;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeTrip;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.TripsLocalStorage;
import com.valrabex.cartagena.domain.entities.Schedule;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.repositories.TripsRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.utils.DateUtils;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.LocalDateTime;

public class TripsCache implements TripsRepository {

    @Inject
    transient TripsLocalStorage mTripsStorage;

    @Inject
    transient RoutesRepository mRoutesCache;

    @Inject
    transient VersionsRepository mVersionsCache;

    @Inject
    transient Lazy<SaeDatosServiceProxy> mService;

    @Override
    public Observable<Schedule> getScheduleObservable(long idRoute) {
        Schedule schedule = retrieveStoredSchedule(idRoute);

        long routeScheduleUpdate = mRoutesCache.getLastScheduleUpdate(idRoute);
        long startOfValidData = mVersionsCache.getLastRestartReady();
        long nowUTC = System.currentTimeMillis();

        LocalDateTime routeScheduleUpdateDate = DateUtils.getUTCLocalDateTime(routeScheduleUpdate);

        // The window starts at the value DateUtils.getZeroTimeForRefDay derives from the
        // restart-ready time and lasts one day.
        LocalDateTime startOfValidDataLocal = DateUtils.getZeroTimeForRefDay(startOfValidData, nowUTC, TimeZone.getTimeZone("UTC"));
        LocalDateTime endOfValidDataLocal = startOfValidDataLocal.plusDays(1);

        // Stored data is used only when a restart time is known (nonzero) and the last update lies
        // strictly inside the window. An update exactly on either bound leads to a download.
        if (startOfValidData != 0
                && endOfValidDataLocal.isAfter(routeScheduleUpdateDate)
                && routeScheduleUpdateDate.isAfter(startOfValidDataLocal)) {
            return Observable.just(schedule);
        } else {
            return getTripsObservable(idRoute);
        }
    }

    @Override
    public void refresh() {
        if (DateUtils.isTimeSynchronized(mService.get().getSaeTimeStamp())) {
            String newWorkingDay = DateUtils.getLocalWorkingDay(mVersionsCache.getLastRestartReady(), DateUtils.StringDateFormat.DATE_FORMAT_WCF_SERVICE_REQUEST);
            List<SaeTrip> trips = mService.get().getTrips(newWorkingDay);
            mTripsStorage.storeTrips(trips);
        } else {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }
    }

    @Override
    public Schedule retrieveStoredSchedule(long idRoute) {
        return mTripsStorage.retrieveSchedule(idRoute);
    }

    private Observable<Schedule> getTripsObservable(final long idRoute) {
        // Taken before the request, so the recorded update time is when the download began, not
        // when it ended.
        final long timestamp = System.currentTimeMillis();
        String workingDay = DateUtils.getLocalWorkingDay(mVersionsCache.getLastRestartReady(), DateUtils.StringDateFormat.DATE_FORMAT_WCF_SERVICE_REQUEST);
        // Integer division, e.g. idRoute 120034 gives lineId 12.
        final long lineId = idRoute / 10000;
        return mService.get().getTripsObservable(workingDay, lineId)
                .map(new Function<List<SaeTrip>, Schedule>() {
                    @Override
                    public Schedule apply(List<SaeTrip> saeTrips) {
                        // A failed clock check only posts the event here. The trips are still
                        // stored and returned.
                        if (!DateUtils.isTimeSynchronized(mService.get().getSaeTimeStamp())) {
                            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
                        }
                        // Trips are stored under the line id, so one download serves every route
                        // id that divides down to that line.
                        mTripsStorage.storeTrips(saeTrips, lineId);
                        // Records the download start time against the line, not against the single
                        // route.
                        mRoutesCache.notifyScheduleUpdate(lineId, timestamp);
                        return mTripsStorage.retrieveSchedule(idRoute);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Observable<? extends Schedule>>() {
                    @Override
                    public Observable<? extends Schedule> apply(Throwable throwable) {
                        // Catches errors from the download and from the map step above. The
                        // subscriber receives the stored schedule instead of an error.
                        Log.wtf("Schedule", throwable.getMessage());
                        return Observable.just(retrieveStoredSchedule(idRoute));
                    }
                });
    }
}
