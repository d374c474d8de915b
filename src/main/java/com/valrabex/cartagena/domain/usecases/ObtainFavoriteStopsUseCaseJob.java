package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.FavoriteStopsUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.FavoritesRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve the favorite stops. Reading them also drops favorites whose stop no longer exists.
 */
public class ObtainFavoriteStopsUseCaseJob implements ObtainFavoriteStopsUseCase, UseCaseJob {

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient FavoritesRepository mFavoritesRepository;

    /**
     * Retrieve the favorite stops. Reading them also drops favorites whose stop no longer exists.
     */
    @Override
    public void getFavoriteStops() {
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
        List<Stop> stops = mFavoritesRepository.retrieveFavorites();
        mExecutor.post(new FavoriteStopsUpdatedEvent(stops));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
