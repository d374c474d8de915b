/*
 * Binds the DirectionsPresenter.View given to the constructor so Dagger can inject it into
 * DirectionsActivity. With complete = false, other dependencies of that activity may come from
 * other modules.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.DirectionsActivity;
import com.valrabex.cartagena.presentation.presenters.DirectionsPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger providers to inject the dependencies inside the application.
 */
@Module(
        complete = false,
        injects = {
                DirectionsActivity.class
        }
)
public class DirectionsModule {

    private DirectionsPresenter.View view;

    public DirectionsModule(DirectionsPresenter.View view) {
        this.view = view;
    }

    // Returns the same view on each call.
    @Provides
    @Singleton
    public DirectionsPresenter.View provideView() {
        return this.view;
    }
}
