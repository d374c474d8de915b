/*
 * Supplies the DirectionsResultPresenter.View passed to its constructor to Dagger. It lists both
 * DirectionsResultActivity and AllLineSchedulesActivity as injection targets;
 * AllLineSchedulesModule also lists the latter. complete = false leaves their other dependencies
 * to other modules.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity;
import com.valrabex.cartagena.presentation.activities.DirectionsResultActivity;
import com.valrabex.cartagena.presentation.presenters.DirectionsResultPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger providers to inject the dependencies inside the application.
 */
@Module(
        complete = false,
        injects = {
                DirectionsResultActivity.class,
                AllLineSchedulesActivity.class
        }
)
public class DirectionsResultModule {

    private DirectionsResultPresenter.View mView;

    public DirectionsResultModule(DirectionsResultPresenter.View view) {
        this.mView = view;
    }

    // Hands back the stored view unchanged.
    @Provides
    @Singleton
    public DirectionsResultPresenter.View provideView() {
        return this.mView;
    }
}
