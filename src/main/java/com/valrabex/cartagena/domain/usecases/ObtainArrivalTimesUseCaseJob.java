package com.valrabex.cartagena.domain.usecases;

import android.util.Log;

import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.ArrivalTimesUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.ArrivalTimesRepository;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

/**
 * Retrieve the next arrival times at a stop. The repository posts the
 * {@link ArrivalTimesUpdatedEvent} itself, so this job posts nothing on success.
 */
public class ObtainArrivalTimesUseCaseJob implements ObtainArrivalTimesUseCase, UseCaseJob {

    private static final String TAG = "ObtainArrivalTimesJob";

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient ArrivalTimesRepository mArrivalTimesRepository;

    /**
     * One entry per call, taken by one run each, so calls for several stops made before the runs
     * are all answered (this job is shared by every screen).
     */
    private final transient Queue<Stop> mRequests = new ConcurrentLinkedQueue<>();

    /**
     * Retrieve the next arrival times at a stop.
     *
     * @param stop the stop
     */
    @Override
    public void getArrivalTimes(Stop stop) {
        mRequests.add(stop);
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
        Stop stop = mRequests.poll();
        if (stop == null) {
            return;
        }
        try {
            mArrivalTimesRepository.retrieveArrivalTimes(stop);
        } catch (RuntimeException e) {
            // The repository failed before posting; post the failed form it uses itself
            // (timestamp 0) so the screen stops waiting.
            Log.e(TAG, "Could not retrieve the arrival times", e);
            mExecutor.post(new ArrivalTimesUpdatedEvent(0, stop, new ArrayList<ArrivalTime>()));
        }
    }

    @Override
    public boolean requiresNetwork() {
        // Must run without a network too: the failed event lets the screen show its error.
        return false;
    }

}
