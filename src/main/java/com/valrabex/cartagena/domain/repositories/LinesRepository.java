package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;

import java.util.List;
import java.util.Map;

public interface LinesRepository {
    void refresh(int currentFleetId);

    List<BusLine> retrieveLines();

    List<Map<Operator, List<BusLine>>> retrieveBusLinesByOperatorsList(List<BusLine> filteredLines);

    List<BusLine> retrieveFilteredLines(List<Number> operatorsIds, List<Number> typesIds, List<Number> linesIds);
}
