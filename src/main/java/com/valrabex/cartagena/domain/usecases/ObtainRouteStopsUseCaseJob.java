package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.StopsByRouteUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.StopsRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve all the stops for a route.
 */
public class ObtainRouteStopsUseCaseJob implements ObtainRouteStopsUseCase, UseCaseJob {

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient StopsRepository mStopsRepository;

    private long mRouteId;

    /**
     * Retrieve all the stops for a route.
     *
     * @param routeId the id of the route
     */
    @Override
    public void getStops(long routeId) {
        mRouteId = routeId;
        // The route id is stored on this instance before queueing, so a second call before the
        // first run overwrites it and both queued runs read the latest id.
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
        // The value is discarded by JobWrapper, which always cancels after a throw.
        return false;
    }

    @Override
    public void onRun() {
        // Runs on the job queue's thread; the result reaches callers only through the event below,
        // tagged with the route id so listeners can match it to their request.
        List<Stop> stops = mStopsRepository.retrieveStops(mRouteId);
        mExecutor.post(new StopsByRouteUpdatedEvent(mRouteId, stops));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
