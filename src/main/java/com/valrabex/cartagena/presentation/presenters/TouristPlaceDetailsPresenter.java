package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.repositories.PoisRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presentador de la ficha de un lugar de interés. Guarda el lugar mostrado para los botones de
 * Street View y de ir a pie.
 */
@Singleton
public class TouristPlaceDetailsPresenter extends Presenter {

    private final View view;

    @Inject PoisRepository mPoisRepository;

    private Poi mPoi;

    @Inject
    public TouristPlaceDetailsPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Busca el lugar y lo muestra; con un id que no existe la ficha se queda como estaba.
     */
    public void getPoiDetails(long poiId) {
        Poi poi = mPoisRepository.retrievePointOfInterest(poiId);
        if (poi != null) {
            mPoi = poi;
            view.showPointOfInterest(poi);
        }
    }

    /**
     * El último lugar mostrado, o null si aún no se ha mostrado ninguno.
     */
    public Poi getPoi() {
        return mPoi;
    }

    public interface View extends Presenter.ViewBase {
        void showPointOfInterest(Poi poi);
    }
}
