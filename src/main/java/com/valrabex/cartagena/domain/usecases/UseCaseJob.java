package com.valrabex.cartagena.domain.usecases;

import java.io.Serializable;

/**
 * The work of a use case, run in the background by a {@link UseCaseExecutor}. Its injected
 * collaborators are kept in transient fields.
 */
public interface UseCaseJob extends Serializable {

    /**
     * Called once the job has been queued.
     */
    public void onAdded();

    /**
     * Does the work, on a background thread.
     *
     * @throws Throwable if the work fails
     */
    public void onRun() throws Throwable;

    /**
     * Called when the job has been cancelled, e.g. after onRun threw.
     */
    public void onCancel();

    /**
     * Called when onRun threw; the job is not run again whatever the answer.
     *
     * @param throwable what onRun threw
     * @return whether the job would like to run again
     */
    public boolean shouldReRunOnThrowable(Throwable throwable);

    /**
     * @return whether the job may only run with a network connection
     */
    public boolean requiresNetwork();

}
