/*
 * Forwards two separate requests, for all lines and for all stops, to their use cases and hands
 * each answer to the view on the main thread. The two requests share no state and can be made and
 * answered in any order. Each answer is passed on as it arrives, with no filtering or null check,
 * so every list event that reaches the presenter replaces the matching list in the view.
 */
package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.LinesListUpdatedEvent;
import com.valrabex.cartagena.domain.events.StopsListUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainLinesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the stop search: all the stops for the autocomplete and all the lines for the list.
 */
@Singleton
public class StopSelectionPresenter extends Presenter {

    private final View view;

    @Inject ObtainLinesUseCase mObtainLinesUseCase;
    @Inject ObtainStopsUseCase mObtainStopsUseCase;

    @Inject
    public StopSelectionPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void getBusLines() {
        mObtainLinesUseCase.getLines();
    }

    public void getStops() {
        mObtainStopsUseCase.getStops();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinesListUpdated(LinesListUpdatedEvent event) {
        // No request state is checked here: any LinesListUpdatedEvent delivered to the presenter
        // reaches the view, even one that getBusLines did not ask for.
        view.updateBusLinesList(event.getLines());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopsListUpdated(StopsListUpdatedEvent event) {
        view.updateStops(event.getStops());
    }

    public interface View extends Presenter.ViewBase {
        void updateBusLinesList(List<BusLine> busLines);

        void updateStops(List<Stop> stops);

        void showRoutes(BusLine busLine);

        void showStop(Stop stop);
    }
}
