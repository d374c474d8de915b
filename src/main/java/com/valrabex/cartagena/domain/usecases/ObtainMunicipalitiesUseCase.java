package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve all the municipalities.
 */
public interface ObtainMunicipalitiesUseCase {

    /**
     * Retrieve all the municipalities.
     */
    public void getMunicipalities();

}
