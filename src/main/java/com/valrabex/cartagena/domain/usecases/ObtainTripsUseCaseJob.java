package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Schedule;
import com.valrabex.cartagena.domain.events.TripsUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.TripsRepository;

import javax.inject.Inject;

/**
 * Retrieve the schedule (trips) of a route, downloading it when the stored one is out of date.
 */
public class ObtainTripsUseCaseJob implements ObtainTripsUseCase, UseCaseJob {

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient TripsRepository mTripsRepository;

    private long mRouteId;

    /**
     * Retrieve the schedule of a route.
     *
     * @param routeId the id of the route
     */
    @Override
    public void getTrips(long routeId) {
        mRouteId = routeId;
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
        // Blocks this job thread while the schedule is downloaded, if it has to be.
        Schedule schedule = mTripsRepository.getScheduleObservable(mRouteId).blockingFirst();
        // The route id travels with the event so subscribers can ignore other routes.
        mExecutor.post(new TripsUpdatedEvent(mRouteId, schedule));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
