/*
 * Exposes the TouristPlacesPresenter.View given at construction as the only source of that type in
 * the graph. Dependencies of the activity and of the popup view it lists are therefore resolved
 * against this one object.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.TouristPlacesActivity;
import com.valrabex.cartagena.presentation.presenters.TouristPlacesPresenter;
import com.valrabex.cartagena.presentation.views.PoiMapDetailsView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Serves the activity and the map popup it hosts (PoiMapDetailsView, injected from onCreate).
 */
@Module(
        complete = false,
        injects = {
                TouristPlacesActivity.class,
                PoiMapDetailsView.class
        }
)
public class TouristPlacesModule {

    // Final and set only in the constructor, so provideView cannot return a different view during
    // the module's life.
    private final TouristPlacesPresenter.View view;

    public TouristPlacesModule(TouristPlacesPresenter.View view) {
        this.view = view;
    }

    @Provides
    @Singleton
    public TouristPlacesPresenter.View provideView() {
        return view;
    }
}
