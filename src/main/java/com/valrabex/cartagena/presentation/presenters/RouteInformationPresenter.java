package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Cartography;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.CartographyUpdatedEvent;
import com.valrabex.cartagena.domain.events.StopsByRouteUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of a route's map: its stops and its path (the downloaded cartography or, if the
 * download fails, the stored one).
 * <p>
 * The screen asks for them in onCreate, before the presenter listens to the EventBus: each request
 * stays pending until resume() and is repeated on every resume() until its answer arrives.
 */
@Singleton
public class RouteInformationPresenter extends Presenter {

    private final View view;

    @Inject ObtainRouteStopsUseCase mObtainRouteStopsUseCase;
    @Inject ObtainCartographyUseCase mObtainCartographyUseCase;
    @Inject RoutesRepository mRoutesRepository;

    private long mRouteId;
    private boolean mStopsPending;
    private boolean mCartographyPending;

    @Inject
    public RouteInformationPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * The stored route with that id (with its line), or null if none. A local read of one record,
     * for the screen opened with only the id.
     */
    public Route getRoute(long routeId) {
        return mRoutesRepository.retrieveRoute(routeId);
    }

    /**
     * Asks for the route's stops and cartography.
     */
    public void getRouteMap(long routeId) {
        mRouteId = routeId;
        mStopsPending = true;
        mCartographyPending = true;
        if (EventBus.getDefault().isRegistered(this)) {
            requestPending();
        }
    }

    @Override
    public void resume() {
        super.resume();
        requestPending();
    }

    private void requestPending() {
        if (mStopsPending) {
            mObtainRouteStopsUseCase.getStops(mRouteId);
        }
        if (mCartographyPending) {
            mObtainCartographyUseCase.getCartography(mRouteId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopsByRouteUpdated(StopsByRouteUpdatedEvent event) {
        if (!mStopsPending || event.getRouteId() != mRouteId) {
            return;
        }
        mStopsPending = false;
        view.updateStops(event.getStops() != null ? event.getStops() : new ArrayList<Stop>());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartographyUpdated(CartographyUpdatedEvent event) {
        if (!mCartographyPending || event.getRouteId() != mRouteId) {
            return;
        }
        mCartographyPending = false;
        if (event.getCartography() != null) {
            view.updateCartography(event.getCartography());
        }
    }

    public interface View extends Presenter.ViewBase {
        void updateStops(List<Stop> stops);

        void updateCartography(Cartography cartography);
    }
}
