package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve all the routes for a line.
 */
public interface ObtainRoutesUseCase {

    /**
     * Retrieve all the routes for a line.
     *
     * @param lineId the id of the line
     */
    public void getRoutes(long lineId);

}
