package com.valrabex.cartagena.domain.usecases;

/**
 * Runs use case jobs in the background and delivers their results as events.
 */
public interface UseCaseExecutor {

    /**
     * Queues the job with the default priority.
     *
     * @param useCaseJob the job to run
     */
    public void execute(UseCaseJob useCaseJob);

    /**
     * Queues the job with the given priority.
     *
     * @param useCaseJob the job to run
     * @param priority   the bigger, the sooner it runs
     */
    public void execute(UseCaseJob useCaseJob, int priority);

    /**
     * Delivers an event to its current subscribers.
     *
     * @param event the event
     */
    public void post(Object event);

    /**
     * Delivers an event and keeps it as the latest of its class for later subscribers.
     *
     * @param event the event
     */
    public void postSticky(Object event);

    /**
     * Forgets the kept topology progress event.
     */
    public void removeTopologyUpdatingStickyEvents();

}
