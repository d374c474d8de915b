/*
 * Province lookups; ObtainProvincesUseCaseJob posts the list from retrieveProvinces, and the
 * plural id methods return a List of Number rather than long.
 */
package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.Province;

import java.util.List;

public interface ProvincesRepository {
    List<Province> retrieveProvinces();

    void refresh();

    String retrieveProvinceName(long provinceId);

    List<Number> getProvincesIds(List<String> provinceNames);

    List<Number> getAllProvinceIds();
}
