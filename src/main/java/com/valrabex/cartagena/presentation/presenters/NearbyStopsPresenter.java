package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.NearbyStopsUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presentador de las paradas cercanas: pide las paradas que hay alrededor de un punto y se las
 * entrega a la pantalla, de la más cercana a la más lejana.
 */
@Singleton
public class NearbyStopsPresenter extends Presenter {

    private final View view;

    @Inject ObtainStopsUseCase mObtainStopsUseCase;

    /**
     * Hay una búsqueda pedida cuyo resultado aún no ha llegado.
     */
    private boolean mSearching;
    private boolean mResumed;

    @Inject
    public NearbyStopsPresenter(View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void resume() {
        mResumed = true;
        super.resume();
    }

    /**
     * Mientras hay una búsqueda en curso el presentador sigue escuchando, para no perder su
     * resultado; se da de baja al recibirlo.
     */
    @Override
    public void pause() {
        mResumed = false;
        if (!mSearching) {
            super.pause();
        }
    }

    /**
     * Busca las paradas a menos de radius metros del punto. La pantalla la pide en onCreate, antes
     * de resume(), así que el presentador se registra ya aquí. Si la pantalla se destruye antes
     * de que llegue el resultado, este se descarta.
     */
    public void getListNearbyStops(int radius, double latitude, double longitude) {
        mSearching = true;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view.lifecycle()
                .filter(event -> event == ActivityEvent.DESTROY)
                .take(1)
                .subscribe(event -> {
                    mSearching = false;
                    if (EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().unregister(this);
                    }
                });
        view.showProgress();
        mObtainStopsUseCase.getNearbyStops(radius, latitude, longitude);
    }

    public void selectStop(Stop stop) {
        view.navigateToStopDetails(stop);
    }

    /**
     * La lista entera va primero (addListStop crea la lista de la pantalla) y después el aviso de
     * que la búsqueda ha terminado.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyStopsUpdated(NearbyStopsUpdatedEvent event) {
        if (!mSearching) {
            return;
        }
        mSearching = false;
        List<DistanceStop> stops = event.getStops() == null
                ? new ArrayList<DistanceStop>() : new ArrayList<>(event.getStops());
        view.hideProgress();
        view.addListStop(stops);
        view.notifyFinishSearch();
        if (!mResumed) {
            super.pause();
        }
    }

    public interface View extends Presenter.ViewBase {
        void addStop(DistanceStop distanceStop);

        void addListStop(List<DistanceStop> listDistanceStop);

        void showProgress();

        void hideProgress();

        void navigateToStopDetails(Stop stop);

        void notifyFinishSearch();
    }
}
