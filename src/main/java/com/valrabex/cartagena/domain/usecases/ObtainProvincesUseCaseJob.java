/*
 * getProvinces only queues the job; the work happens in onRun, on a background thread, which reads
 * all provinces from the repository and posts them in a ProvincesUpdatedEvent. Nothing is stored
 * between the call and the run.
 */
package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Province;
import com.valrabex.cartagena.domain.events.ProvincesUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve all the provinces.
 */
public class ObtainProvincesUseCaseJob implements ObtainProvincesUseCase, UseCaseJob {

    /**
     * Transient, so neither the executor nor the repository is written when the job is serialized.
     */
    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient ProvincesRepository mProvincesRepository;

    /**
     * Retrieve all the provinces.
     */
    @Override
    public void getProvinces() {
        mExecutor.execute(this);
    }

    @Override
    public void onAdded() {
        // Not implemented
    }

    @Override
    public void onCancel() {
        // Not implemented
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable exception) {
        return false;
    }

    @Override
    public void onRun() {
        // The list is posted exactly as the repository returns it, even when it is empty.
        List<Province> provinces = mProvincesRepository.retrieveProvinces();
        mExecutor.post(new ProvincesUpdatedEvent(provinces));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
