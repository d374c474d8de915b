/*
 * Queues itself when getMunicipalities is called, and onRun, on a background thread, reads every
 * municipality from the repository and posts that list in a MunicipalitiesUpdatedEvent. No
 * arguments are taken, so no request state is kept between the call and the run.
 */
package com.valrabex.cartagena.domain.usecases;

import com.valrabex.cartagena.domain.entities.Municipality;
import com.valrabex.cartagena.domain.events.MunicipalitiesUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Retrieve all the municipalities.
 */
public class ObtainMunicipalitiesUseCaseJob implements ObtainMunicipalitiesUseCase, UseCaseJob {

    /**
     * Both collaborators are transient, so serializing the job leaves them out.
     */
    @Inject
    transient UseCaseExecutor mExecutor;

    @Inject
    transient MunicipalitiesRepository mMunicipalitiesRepository;

    /**
     * Retrieve all the municipalities.
     */
    @Override
    public void getMunicipalities() {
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
        // The list goes to subscribers exactly as the repository returned it, empty or not.
        List<Municipality> municipalities = mMunicipalitiesRepository.retrieveMunicipalities();
        mExecutor.post(new MunicipalitiesUpdatedEvent(municipalities));
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

}
