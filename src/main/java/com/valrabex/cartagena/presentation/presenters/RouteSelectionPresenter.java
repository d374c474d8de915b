/*
 * Asks the routes use case for one line's routes and hands the answer, grouped in sections, to the
 * view. getRoutes stores the line id before the request, so the event handler, which runs on the
 * main thread, can drop answers that belong to other lines.
 */
package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.events.RoutesListUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCase;
import com.valrabex.cartagena.domain.utils.RoutesSections;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of a line's routes.
 */
@Singleton
public class RouteSelectionPresenter extends Presenter {

    private final View view;

    @Inject ObtainRoutesUseCase mObtainRoutesUseCase;

    /**
     * The requested line; routes of other lines are ignored.
     */
    private long mLineId;

    @Inject
    public RouteSelectionPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void getRoutes(long lineId) {
        mLineId = lineId;
        mObtainRoutesUseCase.getRoutes(lineId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoutesListUpdated(RoutesListUpdatedEvent event) {
        // An answer with null sections is ignored, so the view keeps whatever list it already
        // showed.
        if (event.getLineId() == mLineId && event.getRoutesSections() != null) {
            view.updateRoutesList(event.getRoutesSections());
        }
    }

    public interface View extends Presenter.ViewBase {
        void updateRoutesList(RoutesSections routesSections);

        void showStops(Route route);
    }
}
