package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.StopsByRouteUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of a route's stops, in order.
 * <p>
 * The screen asks for them in onCreate, before the presenter listens to the EventBus: the request
 * stays pending until resume() and is repeated on every resume() until its answer arrives.
 */
@Singleton
public class RouteStopSelectionPresenter extends Presenter {

    private final View view;

    @Inject ObtainRouteStopsUseCase mObtainRouteStopsUseCase;

    private long mRouteId;
    private boolean mPending;

    @Inject
    public RouteStopSelectionPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void getStops(long routeId) {
        mRouteId = routeId;
        mPending = true;
        if (EventBus.getDefault().isRegistered(this)) {
            requestStops();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mPending) {
            requestStops();
        }
    }

    private void requestStops() {
        view.showProgress();
        mObtainRouteStopsUseCase.getStops(mRouteId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopsByRouteUpdated(StopsByRouteUpdatedEvent event) {
        if (!mPending || event.getRouteId() != mRouteId) {
            return;
        }
        mPending = false;
        view.updateStops(event.getStops() != null ? event.getStops() : new ArrayList<Stop>());
    }

    public interface View extends Presenter.ViewBase {
        void updateStops(List<Stop> stops);

        void showProgress();
    }
}
