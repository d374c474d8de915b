package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve all the provinces.
 */
public interface ObtainProvincesUseCase {

    /**
     * Retrieve all the provinces.
     */
    public void getProvinces();

}
