/*
 * Municipality repository whose reads all go to local storage, while refresh pulls the full
 * municipality list from the remote service proxy and hands it to that same storage. Lookups
 * therefore reflect only what the last refresh stored. Both fields are filled by injection after
 * construction and must be set before any method is called.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeMunicipality;
import com.valrabex.cartagena.data.local.MunicipalitiesLocalStorage;
import com.valrabex.cartagena.domain.entities.Municipality;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class MunicipalitiesCache implements MunicipalitiesRepository{

    @Inject
    transient MunicipalitiesLocalStorage municipalitiesStorage;
    @Inject
    transient Lazy<SaeDatosServiceProxy> mServiceProxy;

    @Override
    public List<Municipality> retrieveMunicipalities() {
        return municipalitiesStorage.retrieveMunicipalities();
    }

    @Override
    public void refresh() {
        // The proxy is created on the first refresh. If getMunicipalities throws, nothing is
        // stored and the previous data stays.
        List<SaeMunicipality> saeMunicipalityList = mServiceProxy.get().getMunicipalities();
        municipalitiesStorage.storeMunicipalities(saeMunicipalityList);
    }

    @Override
    public String retrieveMunicipalityName(long municipalityId) {
        return municipalitiesStorage.getMunicipalityName(municipalityId);
    }

    @Override
    public List<Number> getMunicipalityIds(List<String> municipalityNames) {
        return municipalitiesStorage.getMunicipalityIds(municipalityNames);
    }

    @Override
    public List<Number> getAllMunicipalityIds() {
        return municipalitiesStorage.getMunicipalityIds();
    }
}
