/*
 * Supplies the NearbyStopsPresenter.View passed at construction as a singleton graph binding,
 * which both NearbyStopsActivity and NearbyStopMapDetailsView can receive.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.NearbyStopsActivity;
import com.valrabex.cartagena.presentation.presenters.NearbyStopsPresenter;
import com.valrabex.cartagena.presentation.views.NearbyStopMapDetailsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                NearbyStopsActivity.class,
                NearbyStopMapDetailsView.class
        }
)
public class NearbyStopsModule {

    // Final, so the bound view cannot be replaced after the module is built.
    private final NearbyStopsPresenter.View view;

    public NearbyStopsModule(NearbyStopsPresenter.View view) {
        this.view = view;
    }

    @Provides
    @Singleton
    public NearbyStopsPresenter.View provideView() {
        return view;
    }

}
