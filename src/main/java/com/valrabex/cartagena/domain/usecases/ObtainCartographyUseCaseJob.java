package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Cartography;
import com.valrabex.cartagena.domain.events.CartographyUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.CartographyRepository;

import javax.inject.Inject;

/**
 * Retrieve the shape of a route, downloading it when the stored one is out of date.
 */
public class ObtainCartographyUseCaseJob implements ObtainCartographyUseCase, UseCaseJob {

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient CartographyRepository mCartographyRepository;

    private long mRouteId;

    /**
     * Retrieve the shape of a route.
     *
     * @param routeId the id of the route
     */
    @Override
    public void getCartography(long routeId) {
        mRouteId = routeId;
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
        // Blocks this job thread while the shape is downloaded, if it has to be; on a download
        // error the repository falls back to the stored shape.
        Cartography cartography = mCartographyRepository.getCartography(mRouteId).blockingFirst();
        // The route id travels with the event so subscribers can ignore other routes.
        mExecutor.post(new CartographyUpdatedEvent(mRouteId, cartography));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
