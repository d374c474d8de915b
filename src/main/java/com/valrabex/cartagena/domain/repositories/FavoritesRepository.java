/*
 * Favorite-stop store: ObtainFavoriteStopsUseCaseJob reads it, and SetFavoriteStopUseCaseJob
 * changes it and ignores both boolean results.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

public interface FavoritesRepository {
    List<Stop> retrieveFavorites();

    boolean makeFavorite(Stop stop, List<BusLine> lines);

    boolean unmakeFavorite(Stop stop);
}
