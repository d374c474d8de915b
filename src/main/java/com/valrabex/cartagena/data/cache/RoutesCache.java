/*
 * Route repository that reads single routes, a line's routes and schedule dates from local
 * storage, and uses the remote service proxy only in refresh. refresh replaces the stored routes
 * only when DateUtils.isTimeSynchronized accepts the service timestamp; otherwise it posts a
 * NotSyncTimeErrorEvent. notifyScheduleUpdate writes schedule-update dates into storage, and
 * getLastScheduleUpdate reads the date held on a stored route.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeRoute;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.RoutesLocalStorage;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.utils.RoutesSections;
import com.valrabex.cartagena.utils.AppConfig;
import com.valrabex.cartagena.utils.DateUtils;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RoutesCache implements RoutesRepository {

    @Inject
    transient Lazy<SaeDatosServiceProxy> mServiceProxy;
    @Inject
    transient RoutesLocalStorage mLocalStorage;


    @Override
    public Route retrieveRoute(long routeId) {
        return mLocalStorage.getRoute(routeId);
    }

    @Override
    public void refresh(int routesVersion) {
        if (DateUtils.isTimeSynchronized(mServiceProxy.get().getSaeTimeStamp())) {
            List<SaeRoute> saeRouteList = mServiceProxy.get().getRoutes();
            // Stored under the given routesVersion.
            mLocalStorage.storeRoutes(routesVersion, saeRouteList);
        } else {
            // The event is posted instead of throwing, so the caller returns normally and the
            // stored routes stay as they were.
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }
    }


    @Override
    public long getLastScheduleUpdate(long routeId) {
        // 0 means no recorded update; it is what you get when storage has no route with this id.
        long lastScheduleDate = 0;
        Route route = mLocalStorage.getRoute(routeId);
        if (route!=null) {
            lastScheduleDate = route.getLastScheduleUpdate();
        }
        return lastScheduleDate;
    }


    @Override
    public void notifyScheduleUpdate(long lineId, long dateLastScheduleUpdate) {
        mLocalStorage.storeLastScheduleUpdate(lineId, dateLastScheduleUpdate);
    }

    @Override
    public RoutesSections retrieveRoutes(long lineId) {
        List<Route> routesList = mLocalStorage.getRoutes(lineId);
        // Every call builds the sections with the same app-wide
        // AppConfig.ROUTE_SELECTION_SECTIONS_TYPE.
        return new RoutesSections(routesList, AppConfig.ROUTE_SELECTION_SECTIONS_TYPE);
    }
}
