/*
 * Point-of-interest queries: all of them, all with distances from a coordinate, by name filter or
 * by id, plus int icon resource ids chosen per PoiType for the map and the popup.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.entities.PoiType;

import java.util.List;

public interface PoisRepository {
    List<Poi> retrievePointsOfInterest();

    List<Poi> retrievePoisWithDistance(double latitude, double longitude);

    List<Poi> retrievePoisFilterName(String filter);

    Poi retrievePointOfInterest(long poiId);

    int getMapPoiIconResId(PoiType poiType);

    int getPopupPoiIconResId(PoiType poiType);
}
