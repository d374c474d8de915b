package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

/**
 * Mark a stop as favorite, or unmark it.
 */
public interface SetFavoriteStopUseCase {

    /**
     * Mark a stop as favorite for the given lines.
     *
     * @param stop  the stop
     * @param lines the lines of the stop to keep as favorite
     */
    public void setFavorite(Stop stop, List<BusLine> lines);

    /**
     * Unmark a favorite stop.
     *
     * @param stop the stop
     */
    public void unsetFavorite(Stop stop);

}
