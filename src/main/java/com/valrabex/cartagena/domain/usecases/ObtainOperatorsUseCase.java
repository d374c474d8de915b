package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve all the bus operators.
 */
public interface ObtainOperatorsUseCase {

    /**
     * Retrieve all the bus operators.
     */
    public void getOperators();

}
