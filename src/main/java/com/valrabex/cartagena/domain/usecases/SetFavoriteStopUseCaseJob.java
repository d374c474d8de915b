package com.valrabex.cartagena.domain.usecases;

import android.util.Log;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.FavoriteStopChangedEvent;
import com.valrabex.cartagena.domain.repositories.FavoritesRepository;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.inject.Inject;

/**
 * Mark a stop as favorite, or unmark it.
 */
public class SetFavoriteStopUseCaseJob implements SetFavoriteStopUseCase, UseCaseJob {

    private static final String TAG = "SetFavoriteStopJob";

    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient FavoritesRepository mFavoritesRepository;

    /**
     * One request per call, taken by one run each, so a quick mark and unmark are both applied.
     */
    private final transient Queue<Request> mRequests = new ConcurrentLinkedQueue<>();

    /**
     * Mark a stop as favorite for the given lines.
     *
     * @param stop  the stop
     * @param lines the lines of the stop to keep as favorite
     */
    @Override
    public void setFavorite(Stop stop, List<BusLine> lines) {
        mRequests.add(new Request(stop, lines, true));
        mExecutor.execute(this);
    }

    /**
     * Unmark a favorite stop.
     *
     * @param stop the stop
     */
    @Override
    public void unsetFavorite(Stop stop) {
        mRequests.add(new Request(stop, null, false));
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
            // Both calls also update the passed stop (its favorite flag and lines).
            if (request.favorite) {
                mFavoritesRepository.makeFavorite(request.stop, request.lines);
            } else {
                mFavoritesRepository.unmakeFavorite(request.stop);
            }
            mExecutor.post(new FavoriteStopChangedEvent(request.stop, request.favorite));
        } catch (RuntimeException e) {
            // Nothing is posted on failure; the stop keeps its previous state.
            Log.e(TAG, "Could not change the favorite stop", e);
        }
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

    /**
     * One call's stop, lines and wanted state.
     */
    private static final class Request {
        final Stop stop;
        final List<BusLine> lines;
        final boolean favorite;

        Request(Stop stop, List<BusLine> lines, boolean favorite) {
            this.stop = stop;
            this.lines = lines;
            this.favorite = favorite;
        }
    }

}
