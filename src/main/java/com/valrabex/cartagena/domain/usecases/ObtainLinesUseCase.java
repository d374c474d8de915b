package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve all the bus lines.
 */
public interface ObtainLinesUseCase {

    /**
     * Retrieve all the bus lines.
     */
    public void getLines();

}
