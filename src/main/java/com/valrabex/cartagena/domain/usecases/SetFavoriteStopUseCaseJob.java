package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.FavoriteStopChangedEvent;
import com.valrabex.cartagena.domain.repositories.FavoritesRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Mark a stop as favorite, or unmark it.
 */
public class SetFavoriteStopUseCaseJob implements SetFavoriteStopUseCase, UseCaseJob {

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient FavoritesRepository mFavoritesRepository;

    private Stop mStop;

    private List<BusLine> mLines;

    private boolean mFavorite;

    /**
     * Mark a stop as favorite for the given lines.
     *
     * @param stop  the stop
     * @param lines the lines of the stop to keep as favorite
     */
    @Override
    public void setFavorite(Stop stop, List<BusLine> lines) {
        mStop = stop;
        mLines = lines;
        mFavorite = true;
        mExecutor.execute(this);
    }

    /**
     * Unmark a favorite stop.
     *
     * @param stop the stop
     */
    @Override
    public void unsetFavorite(Stop stop) {
        mStop = stop;
        mLines = null;
        mFavorite = false;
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
        // Both calls also update the passed stop (its favorite flag and lines).
        if (mFavorite) {
            mFavoritesRepository.makeFavorite(mStop, mLines);
        } else {
            mFavoritesRepository.unmakeFavorite(mStop);
        }
        mExecutor.post(new FavoriteStopChangedEvent(mStop, mFavorite));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
