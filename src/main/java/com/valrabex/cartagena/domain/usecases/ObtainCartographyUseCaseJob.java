package com.valrabex.cartagena.domain.usecases;

import android.util.Log;

import com.valrabex.cartagena.domain.entities.Cartography;
import com.valrabex.cartagena.domain.events.CartographyUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.CartographyRepository;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

/**
 * Retrieve the shape of a route, downloading it when the stored one is out of date.
 */
public class ObtainCartographyUseCaseJob implements ObtainCartographyUseCase, UseCaseJob {

    private static final String TAG = "ObtainCartographyJob";

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient CartographyRepository mCartographyRepository;

    /**
     * One route id per call, taken by one run each (this job is shared by every screen).
     */
    private final transient Queue<Long> mRequests = new ConcurrentLinkedQueue<>();

    /**
     * Retrieve the shape of a route.
     *
     * @param routeId the id of the route
     */
    @Override
    public void getCartography(long routeId) {
        mRequests.add(routeId);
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
        Long routeId = mRequests.poll();
        if (routeId == null) {
            return;
        }
        try {
            // Blocks this job thread while the shape is downloaded, if it has to be; on a download
            // error the repository falls back to the stored shape.
            Cartography cartography = mCartographyRepository.getCartography(routeId).blockingFirst();
            // The route id travels with the event so subscribers can ignore other routes.
            mExecutor.post(new CartographyUpdatedEvent(routeId, cartography));
        } catch (RuntimeException e) {
            // Nothing is posted on failure.
            Log.e(TAG, "Could not retrieve the cartography of route " + routeId, e);
        }
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
