/*
 * Fetches arrival estimates for a stop from the dispatcher service, keeps those whose route exists
 * in local storage, and maps them to domain ArrivalTime objects. First it checks the server time
 * stamp and posts NotSyncTimeErrorEvent on a mismatch, but it still makes the request. The result
 * is also published, with a fetch time stamp, as an ArrivalTimesUpdatedEvent through the
 * UseCaseExecutor. Both the time stamp check and the estimate request block the caller.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.SaeDispatcherServiceProxy;
import com.valrabex.cartagena.data.entities.SaeArrivalTime;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.RoutesLocalStorage;
import com.valrabex.cartagena.data.mappers.ArrivalTimeMapper;
import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.ArrivalTimesUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.ArrivalTimesRepository;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;
import com.valrabex.cartagena.utils.DateUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * Implementation of {@link ArrivalTimesRepository} using {@link SaeDispatcherServiceProxy} to retrieve
 * the arrival times from remote server.
 */
public class ArrivalTimesCache implements ArrivalTimesRepository {

    @Inject
    transient RoutesLocalStorage routesStorage;

    @Inject
    transient Lazy<SaeDispatcherServiceProxy> mDispatcherServiceProxy;

    @Inject
    transient Lazy<SaeDatosServiceProxy> mDatosServiceProxy;

    @Inject
    transient UseCaseExecutor mExecutor;

    @Override
    public List<ArrivalTime> retrieveArrivalTimes(Stop stop) {

        //Check the time stamp
        if (!DateUtils.isTimeSynchronized(mDatosServiceProxy.get().getSaeTimeStamp())) {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }

        List<ArrivalTime> arrivalTimes = new ArrayList<>();

        // With useTR false, getArrivalTimes ignores the fleet argument of 30, so only the stop id
        // reaches the server.
        List<SaeArrivalTime> saeArrivalTimes = mDispatcherServiceProxy.get().getArrivalTimes(stop.getId(), 30, false);

        // Taken after the response has arrived, so it records when the data was received.
        long dataTimestamp = System.currentTimeMillis();

        if (saeArrivalTimes != null) {
            for (SaeArrivalTime saeArrivalTime : saeArrivalTimes) {

                // Estimates whose route is not in local storage are dropped. For example, three
                // estimates with one unknown route yield a list of two.
                Route route = routesStorage.getRoute(saeArrivalTime.getiIdLineaTrayecto());
                if (route != null) {
                    arrivalTimes.add(ArrivalTimeMapper.transform(saeArrivalTime, route));
                }

            }
        } else {
            // A time stamp of 0 tells listeners the fetch failed, unlike a successful fetch with
            // no usable estimates. The event still carries an empty list.
            dataTimestamp = 0;
        }

        ArrivalTimesUpdatedEvent event = new ArrivalTimesUpdatedEvent(dataTimestamp, stop, arrivalTimes);
        mExecutor.post(event);

        // Never null: empty on failure or when no estimate matched a known route.
        return arrivalTimes;
    }
}
