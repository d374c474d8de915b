package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.repositories.PoisRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of "Directions": gives the screen the places of interest that can be chosen as origin
 * or destination.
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
     * The places are read from the app's resources and already in memory, so they are handed over
     * at once.
     */
    public void getAllPois() {
        view.setPois(mPoisRepository.retrievePointsOfInterest());
    }

    public interface View extends Presenter.ViewBase {
        void setPois(List<Poi> pois);
    }
}
