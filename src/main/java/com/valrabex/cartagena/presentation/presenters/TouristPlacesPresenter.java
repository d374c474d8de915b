package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.entities.PoiType;
import com.valrabex.cartagena.domain.repositories.PoisRepository;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of the tourist information: all the places of interest, those matching a search by
 * name, a single one (a chosen suggestion) or all sorted by distance. The places are already in
 * memory, so every request is answered at once through setPois.
 */
@Singleton
public class TouristPlacesPresenter extends Presenter {

    private final View view;

    @Inject PoisRepository mPoisRepository;

    @Inject
    public TouristPlacesPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void getAllPois() {
        view.setPois(mPoisRepository.retrievePointsOfInterest());
    }

    /**
     * The places with their distance to the point, nearest first.
     */
    public void getAllPoisWithDistance(Location location) {
        view.setPois(mPoisRepository.retrievePoisWithDistance(location.latitude, location.longitude));
    }

    /**
     * The places whose name contains the searched text, ignoring case.
     */
    public void getPoisFilterName(String query) {
        view.setPois(mPoisRepository.retrievePoisFilterName(query == null ? "" : query));
    }

    /**
     * A place chosen among the search suggestions: the screen shows it as a one-item list (empty if
     * the id does not exist).
     */
    public void getPoiDetails(long poiId) {
        Poi poi = mPoisRepository.retrievePointOfInterest(poiId);
        view.setPois(poi == null ? Collections.<Poi>emptyList() : Collections.singletonList(poi));
    }

    public int getPopupPoiIconResId(PoiType poiType) {
        return mPoisRepository.getPopupPoiIconResId(poiType);
    }

    public int getMapPoiIconResId(PoiType poiType) {
        return mPoisRepository.getMapPoiIconResId(poiType);
    }

    public interface View extends Presenter.ViewBase {
        void setPois(List<Poi> pois);
    }
}
