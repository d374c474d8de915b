package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.StopSelectionActivity;
import com.valrabex.cartagena.presentation.presenters.StopSelectionPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Incomplete module; the rest of StopSelectionActivity's dependencies come from the other modules
 * of the graph.
 */
@Module(
        complete = false,
        injects = {
                StopSelectionActivity.class
        }
)
public class StopSelectionModule {

    private StopSelectionPresenter.View mView;

    public StopSelectionModule(StopSelectionPresenter.View view) {
        this.mView = view;
    }

    @Provides
    @Singleton
    public StopSelectionPresenter.View provideView() {
        return mView;
    }
}
