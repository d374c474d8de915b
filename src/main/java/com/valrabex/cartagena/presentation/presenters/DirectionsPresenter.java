package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.repositories.PoisRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presentador de "Cómo llegar": da a la pantalla los lugares de interés que se pueden elegir como
 * origen o destino.
 */
@Singleton
public class DirectionsPresenter extends Presenter {

    private final View view;

    @Inject PoisRepository mPoisRepository;

    @Inject
    public DirectionsPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Los lugares se leen de los recursos de la aplicación y están ya en memoria, así que se
     * entregan en el acto.
     */
    public void getAllPois() {
        List<Poi> pois = mPoisRepository.retrievePointsOfInterest();
        view.setPois(pois == null ? new ArrayList<Poi>() : new ArrayList<>(pois));
    }

    public interface View extends Presenter.ViewBase {
        void setPois(List<Poi> pois);
    }
}
