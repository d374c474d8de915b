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
 * Presentador del mapa de un trayecto: sus paradas y su recorrido (la cartografía descargada o,
 * si falla la descarga, la guardada).
 * <p>
 * La pantalla los pide en onCreate, antes de que el presentador escuche el EventBus: cada petición
 * queda pendiente hasta resume() y se repite en cada resume() mientras no llegue su respuesta.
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
     * El trayecto guardado con ese id (con su línea), o null si no existe. Es una lectura local
     * de un registro, para la pantalla que se abre solo con el id.
     */
    public Route getRoute(long routeId) {
        return mRoutesRepository.retrieveRoute(routeId);
    }

    /**
     * Pide las paradas y la cartografía del trayecto.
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
