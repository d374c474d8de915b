/*
 * Immutable event carrying the list of stored municipalities.
 */
package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.Municipality;

import java.util.List;

/**
 * The stored municipalities, as ObtainMunicipalitiesUseCaseJob read them.
 */
public class MunicipalitiesUpdatedEvent {

    /**
     * Kept as given, not copied, so later changes to the list reach every receiver of the event.
     */
    private final List<Municipality> municipalities;

    public MunicipalitiesUpdatedEvent(List<Municipality> municipalities) {
        this.municipalities = municipalities;
    }

    public List<Municipality> getMunicipalities() {
        return municipalities;
    }
}
