package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.ArrivalTimesUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.ArrivalTimesRepository;

import javax.inject.Inject;

/**
 * Retrieve the next arrival times at a stop. The repository posts the
 * {@link ArrivalTimesUpdatedEvent} itself, also on failure, so this job posts nothing.
 */
public class ObtainArrivalTimesUseCaseJob implements ObtainArrivalTimesUseCase, UseCaseJob {

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient ArrivalTimesRepository mArrivalTimesRepository;

    private Stop mStop;

    /**
     * Retrieve the next arrival times at a stop.
     *
     * @param stop the stop
     */
    @Override
    public void getArrivalTimes(Stop stop) {
        mStop = stop;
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
        mArrivalTimesRepository.retrieveArrivalTimes(mStop);
    }

    @Override
    public boolean requiresNetwork() {
        // Must run without a network too: the failed event lets the screen show its error.
        return false;
    }

}
