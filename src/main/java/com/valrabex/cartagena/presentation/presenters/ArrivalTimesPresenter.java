package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.FavoriteStopChangedEvent;
import com.valrabex.cartagena.domain.events.FavoriteStopsUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presentador de la lista de paradas favoritas.
 */
@Singleton
public class ArrivalTimesPresenter extends Presenter {

    private final View view;

    @Inject ObtainFavoriteStopsUseCase mObtainFavoriteStopsUseCase;

    @Inject
    public ArrivalTimesPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void updateFavorites() {
        mObtainFavoriteStopsUseCase.getFavoriteStops();
    }

    /**
     * Marca si el próximo cierre de la pantalla de inicio debe llevar a la pantalla principal; el
     * valor es el que lee SplashPresenter.getIsFirtsLoad.
     */
    public void setIsFirtsLoad(boolean isFirtsLoad) {
        SplashPresenter.isFirtsLoad = isFirtsLoad;
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteStopsUpdated(FavoriteStopsUpdatedEvent event) {
        // Las favoritas no tienen distancia: se muestran con 0 metros (y sin el dato de distancia).
        List<DistanceStop> favorites = new ArrayList<>(event.getStops().size());
        for (Stop stop : event.getStops()) {
            favorites.add(new DistanceStop(stop, 0));
        }
        view.updateFavoritesList(favorites);
    }

    /**
     * Un cambio de favorita que termina con la lista ya en pantalla se ve al recargarla entera,
     * que también decide si se muestra el aviso de lista vacía.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteStopChanged(FavoriteStopChangedEvent event) {
        updateFavorites();
    }

    public interface View extends Presenter.ViewBase {
        void updateFavoritesList(List<DistanceStop> arrivalTimesList);

        void addToFavorites(DistanceStop distanceStop);

        void removeFavorite(DistanceStop distanceStop);

        void navigateToStopSelection();
    }
}
