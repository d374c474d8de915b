/*
 * Arrival-time source; ObtainArrivalTimesUseCaseJob calls it from onRun and ignores the returned
 * list.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

public interface ArrivalTimesRepository {
    List<ArrivalTime> retrieveArrivalTimes(Stop stop);
}
