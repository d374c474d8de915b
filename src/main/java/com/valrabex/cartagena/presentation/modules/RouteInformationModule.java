/*
 * Holds two presenter views given at construction and exposes each as its own singleton graph
 * binding. RouteInformationActivity and StopMapDetailsView can then be injected with the caller's
 * objects for RouteInformationPresenter and RouteTripsPresenter.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.RouteInformationActivity;
import com.valrabex.cartagena.presentation.presenters.RouteInformationPresenter;
import com.valrabex.cartagena.presentation.presenters.RouteTripsPresenter;
import com.valrabex.cartagena.presentation.views.StopMapDetailsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                RouteInformationActivity.class,
                StopMapDetailsView.class
        }
)
public class RouteInformationModule {

    // Returned by provideStopsView as the binding for RouteInformationPresenter.View.
    private RouteInformationPresenter.View stopsView;
    // Returned by provideTripsView as the binding for RouteTripsPresenter.View.
    private RouteTripsPresenter.View tripsView;

    // The parameter order is stops view first, then trips view; the two have distinct types, so
    // swapping them does not compile.
    public RouteInformationModule(RouteInformationPresenter.View stopsView,
                                  RouteTripsPresenter.View tripsView) {
        this.stopsView = stopsView;
        this.tripsView = tripsView;
    }

    @Provides
    @Singleton
    public RouteInformationPresenter.View provideStopsView() {
        return stopsView;
    }

    @Provides
    @Singleton
    public RouteTripsPresenter.View provideTripsView() {
        return tripsView;
    }
}
