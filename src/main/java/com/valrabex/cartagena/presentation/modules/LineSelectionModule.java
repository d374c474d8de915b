/*
 * Makes the LineSelectionPresenter.View handed to the constructor available to Dagger for
 * injecting LineSelectionActivity. complete = false allows that activity's other dependencies to
 * be bound elsewhere.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.LineSelectionActivity;
import com.valrabex.cartagena.presentation.presenters.LineSelectionPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger providers to inject the dependencies inside the application.
 */
@Module(
        complete = false,
        injects = {
                LineSelectionActivity.class
        }
)
public class LineSelectionModule {

    private LineSelectionPresenter.View mView;

    public LineSelectionModule(LineSelectionPresenter.View view) {
        this.mView = view;
    }

    // Returns the constructor's view, which @Singleton keeps as the graph's one instance.
    @Provides
    @Singleton
    public LineSelectionPresenter.View provideView() {
        return mView;
    }
}
