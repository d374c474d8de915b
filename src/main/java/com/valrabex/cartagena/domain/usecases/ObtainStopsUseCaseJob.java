package com.valrabex.cartagena.domain.usecases;

import android.util.Log;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.NearbyStopsUpdatedEvent;
import com.valrabex.cartagena.domain.events.StopUpdatedEvent;
import com.valrabex.cartagena.domain.events.StopsListUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.StopsRepository;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

/**
 * Retrieve stops: all of them, one of them, or those near a point.
 */
public class ObtainStopsUseCaseJob implements ObtainStopsUseCase, UseCaseJob {

    private static final String TAG = "ObtainStopsUseCaseJob";

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient StopsRepository mStopsRepository;

    /**
     * One request per call, taken by one run each, so one instance can serve several calls of
     * different kinds.
     */
    private final transient Queue<Request> mRequests = new ConcurrentLinkedQueue<>();

    /**
     * Retrieve all the stops.
     */
    @Override
    public void getStops() {
        queue(new Request(RequestType.ALL));
    }

    /**
     * Retrieve one stop.
     *
     * @param stopId the id of the stop
     */
    @Override
    public void getStop(long stopId) {
        Request request = new Request(RequestType.ONE);
        request.stopId = stopId;
        queue(request);
    }

    /**
     * Retrieve the stops near a point, nearest first.
     *
     * @param maxDistance the largest distance, in meters
     * @param latitude    latitude of the point
     * @param longitude   longitude of the point
     */
    @Override
    public void getNearbyStops(int maxDistance, double latitude, double longitude) {
        Request request = new Request(RequestType.NEARBY);
        request.maxDistance = maxDistance;
        request.latitude = latitude;
        request.longitude = longitude;
        queue(request);
    }

    private void queue(Request request) {
        mRequests.add(request);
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
        Request request = mRequests.poll();
        if (request == null) {
            return;
        }
        try {
            switch (request.type) {
                case ALL:
                    List<Stop> stops = mStopsRepository.retrieveStops();
                    mExecutor.post(new StopsListUpdatedEvent(stops));
                    break;
                case ONE:
                    Stop stop = mStopsRepository.retrieveStop(request.stopId);
                    mExecutor.post(new StopUpdatedEvent(stop));
                    break;
                case NEARBY:
                    List<DistanceStop> nearbyStops = mStopsRepository.retrieveListNearbyStops(
                            request.maxDistance, request.latitude, request.longitude).blockingFirst();
                    mExecutor.post(new NearbyStopsUpdatedEvent(nearbyStops));
                    break;
            }
        } catch (RuntimeException e) {
            // Nothing is posted on failure.
            Log.e(TAG, "Could not retrieve the stops", e);
        }
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

    private enum RequestType {
        ALL,
        ONE,
        NEARBY
    }

    /**
     * One call's kind and arguments.
     */
    private static final class Request {
        final RequestType type;
        long stopId;
        int maxDistance;
        double latitude;
        double longitude;

        Request(RequestType type) {
            this.type = type;
        }
    }

}
