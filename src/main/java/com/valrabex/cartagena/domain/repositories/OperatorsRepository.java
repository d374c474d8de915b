/*
 * Operator lookups shaped like the municipality and province repositories;
 * ObtainOperatorsUseCaseJob posts the retrieveOperators list as it comes.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.Operator;

import java.util.List;

public interface OperatorsRepository {
    List<Operator> retrieveOperators();

    void refresh();

    String getOperatorName(long operatorId);

    List<Number> getOperatorIds(List<String> operatorNames);

    List<Number> getAllOperatorIds();
}
