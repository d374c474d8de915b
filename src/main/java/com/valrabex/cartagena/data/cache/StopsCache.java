/*
 * Serves bus stops from local storage and refills that storage from the remote service. Each read
 * method hands its call straight to StopsLocalStorage. Only refresh uses the service, and it first
 * checks the service timestamp with DateUtils.isTimeSynchronized. If that check fails, refresh
 * posts a NotSyncTimeErrorEvent on the default EventBus and downloads nothing.
 */
package com.valrabex.cartagena.data.cache;

import android.util.Log;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeStop;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.StopsLocalStorage;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.repositories.StopsRepository;
import com.valrabex.cartagena.utils.DateUtils;

import dagger.Lazy;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StopsCache implements StopsRepository {

    @Inject
    transient StopsLocalStorage mLocalStorage;

    @Inject
    transient Lazy<SaeDatosServiceProxy> mServiceProxy;

    @Override
    public Stop retrieveStop(long idStop) {
        return mLocalStorage.getStop(idStop);
    }

    @Override
    public List<Stop> retrieveStops() {
        Log.wtf("Stops", "get");
        List<Stop> stops = mLocalStorage.getStops();
        Log.wtf("Stops", "done");
        return stops;
    }

    @Override
    public List<Stop> retrieveStops(long idRoute) {
        return mLocalStorage.getStops(idRoute);
    }

    @Override
    public Observable<DistanceStop> retrieveNearbyStops(int range, double latitude, double longitude) {
        // Returns the storage Observable unchanged; any filtering by range and any threading come
        // from StopsLocalStorage.
        return mLocalStorage.getNearbyStops(range, latitude, longitude);
    }

    @Override
    public Observable<List<DistanceStop>> retrieveListNearbyStops(int range, double latitude, double longitude) {
        return mLocalStorage.getListNearbyStops(range, latitude, longitude);
    }

    @Override
    public void refresh(int versionNumber) {
        // Both get calls on the Dagger Lazy return the same proxy instance.
        if (DateUtils.isTimeSynchronized(mServiceProxy.get().getSaeTimeStamp())) {
            List<SaeStop> stops = mServiceProxy.get().getStops();
            // Stores the stops under the caller's versionNumber. When the clock check fails,
            // nothing is stored and the old stops stay.
            mLocalStorage.storeStops(versionNumber, stops);
        } else {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }
    }

}
