package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.repositories.PoisRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of a place of interest's card. Keeps the place shown for the Street View and walking
 * buttons.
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
     * Looks up the place and shows it; with an id that does not exist the card stays as it was.
     */
    public void getPoiDetails(long poiId) {
        Poi poi = mPoisRepository.retrievePointOfInterest(poiId);
        if (poi != null) {
            mPoi = poi;
            view.showPointOfInterest(poi);
        }
    }

    /**
     * The last place shown, or null if none has been shown yet.
     */
    public Poi getPoi() {
        return mPoi;
    }

    public interface View extends Presenter.ViewBase {
        void showPointOfInterest(Poi poi);
    }
}
