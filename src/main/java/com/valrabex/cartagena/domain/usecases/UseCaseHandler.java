package com.valrabex.cartagena.domain.usecases;

import com.birbit.android.jobqueue.JobManager;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatingEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A UseCaseHandler is a wrapper for {@link UseCaseExecutor UseCaseExecutor}. It uses the {@link JobManager JobManager} to execute a {@link UseCaseJob job}, and an {@link EventBus EventBus} for posting events.
 */
public class UseCaseHandler implements UseCaseExecutor {

    /**
     * JobManager to schedule jobs
     */
    private JobManager mJobManager;

    /**
     * Creates a handler that schedules jobs on the given manager.
     *
     * @param jobManager the jobManager used to queue up and schedule jobs
     */
    @Inject
    public UseCaseHandler(JobManager jobManager) {
        mJobManager = jobManager;
    }

    @Override
    public void execute(UseCaseJob useCaseJob) {
        // Wrap UseCaseJob into a Job and add it to queue
        // Runs in the background, so execute returns before the job is added and long before it
        // runs.
        mJobManager.addJobInBackground(new JobWrapper(useCaseJob));
    }

    @Override
    public void execute(UseCaseJob useCaseJob, int priority) {
        // Wrap UseCaseJob into a Job and add it to queue
        mJobManager.addJobInBackground(new JobWrapper(useCaseJob, priority));
    }

    @Override
    public void post(Object event) {
        // Every post goes through the process-wide default bus, so any registered subscriber
        // receives it.
        EventBus.getDefault().post(event);
    }

    @Override
    public void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void removeTopologyUpdatingStickyEvents() {
        // Removes only the latest sticky TopologyInfoUpdatingEvent; the bus keeps one sticky per
        // event class.
        EventBus.getDefault().removeStickyEvent(TopologyInfoUpdatingEvent.class);
    }

}
