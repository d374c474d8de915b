/*
 * Province repository that serves names, ids and the full list from local storage. On refresh it
 * replaces the stored provinces with the list fetched from the remote service proxy. Both fields
 * are set by injection after construction and must be present before any call.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeProvince;
import com.valrabex.cartagena.data.local.ProvincesLocalStorage;
import com.valrabex.cartagena.domain.entities.Province;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class ProvincesCache implements ProvincesRepository {

    @Inject transient ProvincesLocalStorage provincesStorage;
    @Inject transient Lazy<SaeDatosServiceProxy> mServiceProxy;

    @Override
    public List<Province> retrieveProvinces() {
        return provincesStorage.retrieveProvinces();
    }

    @Override
    public void refresh() {
        // The Lazy proxy is created on the first refresh. If the fetch throws, storeProvinces is
        // skipped and the old data remains.
        List<SaeProvince> saeProvinceList = mServiceProxy.get().getProvinces();
        provincesStorage.storeProvinces(saeProvinceList);
    }

    @Override
    public String retrieveProvinceName(long provinceId) {
        return provincesStorage.getProvinceName(provinceId);
    }

    @Override
    public List<Number> getProvincesIds(List<String> provinceNames) {
        return provincesStorage.getProvinceIds(provinceNames);
    }

    @Override
    public List<Number> getAllProvinceIds() {
        return provincesStorage.getProvinceIds();
    }
}
