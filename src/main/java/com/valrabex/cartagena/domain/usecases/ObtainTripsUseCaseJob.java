package com.valrabex.cartagena.domain.usecases;

import android.util.Log;

import com.valrabex.cartagena.domain.entities.Schedule;
import com.valrabex.cartagena.domain.events.TripsUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.TripsRepository;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

/**
 * Retrieve the schedule (trips) of a route, downloading it when the stored one is out of date.
 */
public class ObtainTripsUseCaseJob implements ObtainTripsUseCase, UseCaseJob {

    private static final String TAG = "ObtainTripsUseCaseJob";

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient TripsRepository mTripsRepository;

    /**
     * One route id per call, taken by one run each (this job is shared by every screen).
     */
    private final transient Queue<Long> mRequests = new ConcurrentLinkedQueue<>();

    /**
     * Retrieve the schedule of a route.
     *
     * @param routeId the id of the route
     */
    @Override
    public void getTrips(long routeId) {
        mRequests.add(routeId);
        mExecutor.execute(this);
    }

    @Override
    public void onAdded() {
        // Not implemented
    }

    @Override
    public void onCancel() {
        // Not implemented
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable exception) {
        return false;
    }

    @Override
    public void onRun() {
        Long routeId = mRequests.poll();
        if (routeId == null) {
            return;
        }
        try {
            // Blocks this job thread while the schedule is downloaded, if it has to be.
            Schedule schedule = mTripsRepository.getScheduleObservable(routeId).blockingFirst();
            // The route id travels with the event so subscribers can ignore other routes.
            mExecutor.post(new TripsUpdatedEvent(routeId, schedule));
        } catch (RuntimeException e) {
            // Nothing is posted on failure.
            Log.e(TAG, "Could not retrieve the trips of route " + routeId, e);
        }
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
