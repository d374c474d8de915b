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
 * Presentador de las paradas de un trayecto, en su orden.
 * <p>
 * La pantalla las pide en onCreate, antes de que el presentador escuche el EventBus: la petición
 * queda pendiente hasta resume() y se repite en cada resume() mientras no llegue su respuesta.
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

        void hideProgress();
    }
}
