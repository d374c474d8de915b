/*
 * Queues itself on the executor when getLines is called; later, on a background thread, onRun
 * reads the lines from the repository and posts them unchanged in a LinesListUpdatedEvent. It
 * holds no request state.
 */
package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.events.LinesListUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.LinesRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve all the bus lines, ordered for display.
 */
public class ObtainLinesUseCaseJob implements ObtainLinesUseCase, UseCaseJob {

    /**
     * Transient, so Java serialization of the job skips the executor and the repository.
     */
    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient LinesRepository mLinesRepository;

    /**
     * Retrieve all the bus lines, ordered for display.
     */
    @Override
    public void getLines() {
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
        // Whatever the repository returns, an empty list included, is posted as is.
        List<BusLine> lines = mLinesRepository.retrieveLines();
        mExecutor.post(new LinesListUpdatedEvent(lines));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
