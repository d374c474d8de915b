package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.events.RoutesListUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.utils.RoutesSections;

import javax.inject.Inject;

/**
 * Retrieve all the routes for a line.
 */
public class ObtainRoutesUseCaseJob implements ObtainRoutesUseCase, UseCaseJob {

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient RoutesRepository mRoutesRepository;

    private long lineId;


    /**
     * Retrieve all the routes for a line.
     *
     * @param lineId the id of the line
     */
    @Override
    public void getRoutes(long lineId) {
        // Stored on the instance before queueing; a second call before the run replaces the line
        // id for both queued runs.
        this.lineId = lineId;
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
        RoutesSections routeSections = mRoutesRepository.retrieveRoutes(lineId);
        // The line id travels with the event so subscribers can ignore results for other lines.
        mExecutor.post(new RoutesListUpdatedEvent(lineId, routeSections));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
