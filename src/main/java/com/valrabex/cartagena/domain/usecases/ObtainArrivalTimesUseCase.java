package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Stop;

/**
 * Retrieve the next arrival times at a stop.
 */
public interface ObtainArrivalTimesUseCase {

    /**
     * Retrieve the next arrival times at a stop.
     *
     * @param stop the stop
     */
    public void getArrivalTimes(Stop stop);

}
