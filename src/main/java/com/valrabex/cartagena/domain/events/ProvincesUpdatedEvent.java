/*
 * Immutable event carrying the list of stored provinces.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Province;

import java.util.List;

/**
 * The stored provinces, as ObtainProvincesUseCaseJob read them.
 */
public class ProvincesUpdatedEvent {

    /**
     * Kept as given, not copied, so later changes to the list reach every receiver.
     */
    private final List<Province> provinces;

    public ProvincesUpdatedEvent(List<Province> provinces) {
        this.provinces = provinces;
    }

    public List<Province> getProvinces() {
        return provinces;
    }
}
