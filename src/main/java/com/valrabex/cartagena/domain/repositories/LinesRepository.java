/*
 * Contract for bus line data: refresh takes a lines version. Lines can be listed, filtered by
 * operator, province and municipality ids, or grouped by operator.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;

import java.util.List;
import java.util.Map;

public interface LinesRepository {
    void refresh(int linesVersion);

    List<BusLine> retrieveLines();

    List<Map<Operator, List<BusLine>>> retrieveBusLinesByOperatorsList(List<BusLine> filteredLines);

    List<BusLine> retrieveFilteredLines(List<Number> operatorIds, List<Number> provinceIds, List<Number> municipalityIds);
}
