/*
 * Write-only route-stop repository. refresh downloads all route stops and stores them under the
 * caller's version number, but only when DateUtils.isTimeSynchronized accepts the service's
 * timestamp. Otherwise it posts a NotSyncTimeErrorEvent on the default EventBus and stores
 * nothing.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeRouteStop;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.RouteStopsLocalStorage;
import com.valrabex.cartagena.domain.repositories.RouteStopsRepository;
import com.valrabex.cartagena.utils.DateUtils;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RouteStopsCache implements RouteStopsRepository {

    @Inject
    transient Lazy<SaeDatosServiceProxy> mTopologyServiceProxy;
    @Inject
    transient RouteStopsLocalStorage mLocalStorage;

    @Override
    public void refresh(int routeStopsVersion) {
        // The first Lazy.get creates the proxy, and the second call on the next line reuses it.
        if (DateUtils.isTimeSynchronized(mTopologyServiceProxy.get().getSaeTimeStamp())) {
            List<SaeRouteStop> saeRouteStopList = mTopologyServiceProxy.get().getRouteStops();
            mLocalStorage.storeRouteStops(routeStopsVersion, saeRouteStopList);
        } else {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }
    }
}
