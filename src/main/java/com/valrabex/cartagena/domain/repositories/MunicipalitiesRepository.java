/*
 * Municipality lookups; ObtainMunicipalitiesUseCaseJob posts the result of retrieveMunicipalities,
 * and the id methods return ids as Number rather than long.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.Municipality;

import java.util.List;

public interface MunicipalitiesRepository {
    List<Municipality> retrieveMunicipalities();

    void refresh();

    String retrieveMunicipalityName(long municipalityId);

    List<Number> getMunicipalityIds(List<String> municipalityNames);

    List<Number> getAllMunicipalityIds();
}
