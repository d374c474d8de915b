/*
 * Calling getOperators hands this job to the executor, and onRun, run in the background, fetches
 * all operators from the repository and wraps them in an OperatorsUpdatedEvent for subscribers.
 * There is no request state to keep.
 */
package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.events.OperatorsUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve all the bus operators.
 */
public class ObtainOperatorsUseCaseJob implements ObtainOperatorsUseCase, UseCaseJob {

    /**
     * Marked transient, so Java serialization of the job skips the executor and the repository.
     */
    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient OperatorsRepository mOperatorsRepository;

    /**
     * Retrieve all the bus operators.
     */
    @Override
    public void getOperators() {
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
        // The repository's list, empty or not, is posted without any filtering or sorting here.
        List<Operator> operators = mOperatorsRepository.retrieveOperators();
        mExecutor.post(new OperatorsUpdatedEvent(operators));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
