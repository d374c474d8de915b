package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.entities.PoiType;
import com.valrabex.cartagena.domain.repositories.PoisRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presentador de la información turística: todos los lugares de interés, los que coinciden con
 * una búsqueda por nombre, uno solo (una sugerencia elegida) o todos ordenados por distancia.
 * Los lugares están ya en memoria, así que cada petición se entrega en el acto por setPois.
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
        setPois(mPoisRepository.retrievePointsOfInterest());
    }

    /**
     * Los lugares con su distancia al punto, del más cercano al más lejano.
     */
    public void getAllPoisWithDistance(Location location) {
        setPois(mPoisRepository.retrievePoisWithDistance(location.latitude, location.longitude));
    }

    /**
     * Los lugares cuyo nombre contiene el texto buscado, sin distinguir mayúsculas.
     */
    public void getPoisFilterName(String query) {
        setPois(mPoisRepository.retrievePoisFilterName(query == null ? "" : query));
    }

    /**
     * Un lugar elegido entre las sugerencias de búsqueda: la pantalla lo muestra como una lista de
     * un solo elemento (vacía si el id no existe).
     */
    public void getPoiDetails(long poiId) {
        Poi poi = mPoisRepository.retrievePointOfInterest(poiId);
        setPois(poi == null ? Collections.<Poi>emptyList() : Collections.singletonList(poi));
    }

    public int getPopupPoiIconResId(PoiType poiType) {
        return mPoisRepository.getPopupPoiIconResId(poiType);
    }

    public int getMapPoiIconResId(PoiType poiType) {
        return mPoisRepository.getMapPoiIconResId(poiType);
    }

    /**
     * Entrega una copia, para que la pantalla no comparta la lista que guarda la caché.
     */
    private void setPois(List<Poi> pois) {
        view.setPois(pois == null ? new ArrayList<Poi>() : new ArrayList<>(pois));
    }

    public interface View extends Presenter.ViewBase {
        void setPois(List<Poi> pois);
    }
}
