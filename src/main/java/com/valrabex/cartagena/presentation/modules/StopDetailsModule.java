/*
 * Stores the StopDetailsPresenter.View passed at construction and provides that same object as a
 * singleton binding to StopDetailsActivity injections.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.StopDetailsActivity;
import com.valrabex.cartagena.presentation.presenters.StopDetailsPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                StopDetailsActivity.class
        }
)
public class StopDetailsModule {

    private StopDetailsPresenter.View mView;

    public StopDetailsModule(StopDetailsPresenter.View view) {
        this.mView = view;
    }

    @Provides
    @Singleton
    public StopDetailsPresenter.View provideView() {
        return mView;
    }
}
