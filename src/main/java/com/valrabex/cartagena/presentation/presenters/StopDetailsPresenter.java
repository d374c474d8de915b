package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.ArrivalTimesUpdatedEvent;
import com.valrabex.cartagena.domain.events.FavoriteStopChangedEvent;
import com.valrabex.cartagena.domain.events.StopUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase;
import com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of a stop's details: the stop, its arrival times, the line filter and the favourite
 * mark.
 * <p>
 * The filter is the list of ids of the lines shown. For a favourite it is the lines saved with it,
 * and its changes are saved (a favourite with no lines would stop being one, so an empty filter is
 * not saved).
 */
@Singleton
public class StopDetailsPresenter extends Presenter {

    private final View view;

    @Inject ObtainStopsUseCase mObtainStopsUseCase;
    @Inject ObtainArrivalTimesUseCase mObtainArrivalTimesUseCase;
    @Inject SetFavoriteStopUseCase mSetFavoriteStopUseCase;

    private long mStopId;
    private long mLineId;
    private Stop mStop;
    private boolean mFavorite;
    private final List<Long> mFilter = new ArrayList<>();

    @Inject
    public StopDetailsPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Loads the stop (the first time, or if it changes) and asks for its arrival times.
     *
     * @param stopId the stop's id
     * @param lineId the line the screen was opened with, or 0 for all
     */
    public void getArrivalTimes(long stopId, long lineId) {
        if (mStop != null && mStopId == stopId && mLineId == lineId) {
            // Same stop: only the times are refreshed, keeping the chosen filter.
            requestArrivalTimes();
        } else {
            mStopId = stopId;
            mLineId = lineId;
            mStop = null;
            view.showProgress();
            mObtainStopsUseCase.getStop(stopId);
        }
    }

    /**
     * Adds or removes a line from the filter.
     */
    public void changeFilter(long lineId, boolean selected) {
        if (selected) {
            if (!mFilter.contains(lineId)) {
                mFilter.add(lineId);
            }
        } else {
            mFilter.remove(Long.valueOf(lineId));
        }
        view.updateFilter(mFilter);

        // Only a filter shown as the favourite's (no starting line) is saved.
        if (mStop != null && mFavorite && mLineId == 0 && !mFilter.isEmpty()) {
            mSetFavoriteStopUseCase.setFavorite(mStop, getFilteredLines());
        }
    }

    /**
     * Marks or unmarks the stop as favourite; it is marked with the filter's lines (all if none is
     * chosen).
     */
    public void changeFavorite() {
        if (mStop == null) {
            return;
        }
        if (mFavorite) {
            mSetFavoriteStopUseCase.unsetFavorite(mStop);
        } else {
            List<BusLine> lines = getFilteredLines();
            mSetFavoriteStopUseCase.setFavorite(mStop, lines.isEmpty() ? mStop.justGetLines() : lines);
        }
    }

    /**
     * The stop shown; null while loading.
     */
    public Stop getStop() {
        return mStop;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopUpdated(StopUpdatedEvent event) {
        Stop stop = event.getStop();
        if (stop == null) {
            // The requested stop does not exist: no times to wait for.
            if (mStop == null) {
                view.hideProgress();
            }
            return;
        }
        if (stop.getId() != mStopId) {
            return;
        }
        mStop = stop;
        mFavorite = stop.isFavorite();

        List<BusLine> lines = stop.justGetLines();
        mFilter.clear();
        if (mLineId != 0) {
            mFilter.add(mLineId);
        } else if (mFavorite && !stop.justGetFilter().isEmpty()) {
            mFilter.addAll(stop.justGetFilter());
        } else {
            for (BusLine line : lines) {
                mFilter.add(line.getId());
            }
        }

        view.updateStop(stop);
        view.updateFavorite(mFavorite);
        view.updateLineSelector(lines, mFilter);
        requestArrivalTimes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArrivalTimesUpdated(ArrivalTimesUpdatedEvent event) {
        if (mStop == null || event.getStop() == null || event.getStop().getId() != mStop.getId()) {
            return;
        }
        List<ArrivalTime> arrivalTimes = event.getArrivalTimes() != null
                ? event.getArrivalTimes() : new ArrayList<ArrivalTime>();
        view.hideProgress();
        view.updateArrivalTimes(event.getTimestamp(), arrivalTimes, mFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteStopChanged(FavoriteStopChangedEvent event) {
        if (mStop == null || event.getStop() == null || event.getStop().getId() != mStop.getId()) {
            return;
        }
        mFavorite = event.isFavorite();
        view.updateFavorite(mFavorite);
    }

    private void requestArrivalTimes() {
        view.showProgress();
        mObtainArrivalTimesUseCase.getArrivalTimes(mStop);
    }

    /**
     * The stop's lines that are in the filter, in order.
     */
    private List<BusLine> getFilteredLines() {
        List<BusLine> lines = new ArrayList<>();
        for (BusLine line : mStop.justGetLines()) {
            if (mFilter.contains(line.getId())) {
                lines.add(line);
            }
        }
        return lines;
    }

    public interface View extends Presenter.ViewBase {
        void updateStop(Stop stop);

        void updateFavorite(boolean favorite);

        void updateLineSelector(List<BusLine> lines, List<Long> filter);

        void updateLinesByOperatorsSelector(List<Map<Operator, List<BusLine>>> lines, List<Long> filter);

        void updateFilter(List<Long> filter);

        void updateArrivalTimes(long lastUpdated, List<ArrivalTime> arrivalTimes, List<Long> filterArrivalTimes);

        void showProgress();

        void hideProgress();
    }
}
