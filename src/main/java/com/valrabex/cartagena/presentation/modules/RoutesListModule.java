/*
 * Keeps the RouteSelectionPresenter.View from its constructor and returns it from provideView.
 * RouteSelectionActivity injections of that type therefore receive the caller's object.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.RouteSelectionActivity;
import com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                RouteSelectionActivity.class
        }
)
public class RoutesListModule {

    private RouteSelectionPresenter.View mView;

    public RoutesListModule(RouteSelectionPresenter.View view) {
        this.mView = view;
    }

    @Provides
    @Singleton
    public RouteSelectionPresenter.View provideView() {
        return mView;
    }
}
