package com.valrabex.cartagena.domain.usecases;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

/**
 * A JobWrapper wraps an UseCaseJob, making it usable by the JobManager.
 */
public class JobWrapper extends Job {
    /**
     * The default priority for the jobs
     */
    private static final int DEFAULT_PRIORITY = 500;

    /**
     * The wrapped job
     */
    private final UseCaseJob mUseCaseJob;

    /**
     * Wraps a job with the default priority.
     *
     * @param useCaseJob the wrapped job
     */
    public JobWrapper(UseCaseJob useCaseJob) {
        this(useCaseJob, DEFAULT_PRIORITY);
    }

    /**
     * Wraps a job with the given priority.
     *
     * @param useCaseJob the wrapped job
     * @param priority   priority for the {@link Job} (the bigger the higher priority)
     */
    public JobWrapper(UseCaseJob useCaseJob, int priority) {
        // Only the priority and the wrapped job's network flag reach the queue's Params; the job
        // is never marked persistent here, so queued work does not survive a process restart.
        super(new Params(priority)
                .setRequiresNetwork(useCaseJob.requiresNetwork()));
        mUseCaseJob = useCaseJob;
    }

    /**
     * Called when {@link JobManager JobManager} adds a Job in the background
     */
    @Override
    public void onAdded() {
        mUseCaseJob.onAdded();
    }

    /**
     * Called when the {@link JobManager JobManager} runs the Job.
     *
     * @throws Throwable if an exception occurs
     */
    @Override
    public void onRun() throws Throwable {
        mUseCaseJob.onRun();
    }

    /**
     * Called when {@link JobManager JobManager} cancels the job.
     */
    @Override
    protected void onCancel(int reason, Throwable throwable) {
        // The cancel reason and cause are dropped; the wrapped job is told only that it was
        // cancelled.
        mUseCaseJob.onCancel();
    }

    /**
     * Called when {@link JobManager JobManager} needs to know whether a thrown exception
     * from onRun() method should be retried. Only called when a job throws it.
     * The wrapped job is notified and the job is always cancelled.
     *
     * @param throwable the Exception to check (JobManager always catches any throwable thrown by onRun method)
     * @param runCount  number of run count, starts from 1. If Job asks for retry, JobManager will increment for the next run.
     * @param maxRunCount the count of maximum run count allowed for this Job (@see Job.getRetryLimit)
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        mUseCaseJob.shouldReRunOnThrowable(throwable);
        // Whatever the wrapped job answers is ignored: a throwing run is never retried, the
        // wrapped job only gets the chance to react to the error.
        return RetryConstraint.CANCEL;
    }

}
