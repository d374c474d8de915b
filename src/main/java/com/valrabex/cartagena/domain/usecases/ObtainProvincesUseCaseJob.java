package com.valrabex.cartagena.domain.usecases;

import android.util.Log;

import com.valrabex.cartagena.domain.entities.Province;
import com.valrabex.cartagena.domain.events.ProvincesUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve all the provinces.
 */
public class ObtainProvincesUseCaseJob implements ObtainProvincesUseCase, UseCaseJob {

    private static final String TAG = "ObtainProvincesUseCaseJob";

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
        try {
            List<Province> provinces = mProvincesRepository.retrieveProvinces();
            mExecutor.post(new ProvincesUpdatedEvent(provinces));
        } catch (RuntimeException e) {
            // Nothing is posted on failure; subscribers keep what they showed before.
            Log.e(TAG, "Could not retrieve the provinces", e);
        }
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
