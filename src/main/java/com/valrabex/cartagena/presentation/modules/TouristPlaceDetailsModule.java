/*
 * Puts the screen's own TouristPlaceDetailsPresenter.View into the dependency graph. Anything in
 * the graph that asks for that type gets the object passed to the constructor.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.TouristPlaceDetailsActivity;
import com.valrabex.cartagena.presentation.presenters.TouristPlaceDetailsPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Incomplete module; the helpers TouristPlaceDetailsActivity also injects come from ActivityModule.
 */
@Module(
        complete = false,
        injects = {
                TouristPlaceDetailsActivity.class
        }
)
public class TouristPlaceDetailsModule {

    private final TouristPlaceDetailsPresenter.View view;

    public TouristPlaceDetailsModule(TouristPlaceDetailsPresenter.View view) {
        this.view = view;
    }

    // Because the field is final and set once, this provider always returns the same object, with
    // or without @Singleton.
    @Provides
    @Singleton
    public TouristPlaceDetailsPresenter.View provideView() {
        return view;
    }
}
