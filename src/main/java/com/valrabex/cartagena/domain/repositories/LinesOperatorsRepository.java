package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;

import java.util.List;
import java.util.Map;

public interface LinesOperatorsRepository {
    List<Map<Operator, List<BusLine>>> retrieveBusLinesByOperatorsList(List<BusLine> busLines);
}
