/*
 * Immutable event carrying the list of stored operators.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Operator;

import java.util.List;

/**
 * The stored operators, as ObtainOperatorsUseCaseJob read them.
 */
public class OperatorsUpdatedEvent {

    /**
     * Kept as given, not copied, so later changes to the list reach every receiver.
     */
    private final List<Operator> operators;

    public OperatorsUpdatedEvent(List<Operator> operators) {
        this.operators = operators;
    }

    public List<Operator> getOperators() {
        return operators;
    }
}
