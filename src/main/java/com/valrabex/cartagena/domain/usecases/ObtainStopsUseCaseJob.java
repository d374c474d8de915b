package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.NearbyStopsUpdatedEvent;
import com.valrabex.cartagena.domain.events.StopUpdatedEvent;
import com.valrabex.cartagena.domain.events.StopsListUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.StopsRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve stops: all of them, one of them, or those near a point.
 */
public class ObtainStopsUseCaseJob implements ObtainStopsUseCase, UseCaseJob {

    private static final int ALL_STOPS = 0;

    private static final int ONE_STOP = 1;

    private static final int NEARBY_STOPS = 2;

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient StopsRepository mStopsRepository;

    /**
     * Which call was made: {@link #ALL_STOPS}, {@link #ONE_STOP} or {@link #NEARBY_STOPS}.
     */
    private int mCall;

    private long mStopId;

    private int mMaxDistance;

    private double mLatitude;

    private double mLongitude;

    /**
     * Retrieve all the stops.
     */
    @Override
    public void getStops() {
        mCall = ALL_STOPS;
        mExecutor.execute(this);
    }

    /**
     * Retrieve one stop.
     *
     * @param stopId the id of the stop
     */
    @Override
    public void getStop(long stopId) {
        mCall = ONE_STOP;
        mStopId = stopId;
        mExecutor.execute(this);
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
        mCall = NEARBY_STOPS;
        mMaxDistance = maxDistance;
        mLatitude = latitude;
        mLongitude = longitude;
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
        switch (mCall) {
            case ONE_STOP:
                Stop stop = mStopsRepository.retrieveStop(mStopId);
                mExecutor.post(new StopUpdatedEvent(stop));
                break;
            case NEARBY_STOPS:
                List<DistanceStop> nearbyStops = mStopsRepository.retrieveListNearbyStops(
                        mMaxDistance, mLatitude, mLongitude).blockingFirst();
                mExecutor.post(new NearbyStopsUpdatedEvent(nearbyStops));
                break;
            default:
                List<Stop> stops = mStopsRepository.retrieveStops();
                mExecutor.post(new StopsListUpdatedEvent(stops));
                break;
        }
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
