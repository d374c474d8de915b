/*
 * Supplies the RouteStopSelectionPresenter.View passed at construction as a singleton binding for
 * injection into RouteStopSelectionActivity.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.RouteStopSelectionActivity;
import com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * injects takes a single class here, which the annotation accepts in place of an array.
 */
@Module(
        complete = false,
        injects = RouteStopSelectionActivity.class
)
public class RouteStopSelectionModule {

    private RouteStopSelectionPresenter.View stopsView;

    public RouteStopSelectionModule(RouteStopSelectionPresenter.View stopsView) {
        this.stopsView = stopsView;
    }

    @Provides
    @Singleton
    public RouteStopSelectionPresenter.View provideStopsView() {
        return stopsView;
    }

}
