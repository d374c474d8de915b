/*
 * Supplies the AllLineSchedulesPresenter.View given at construction so Dagger can inject
 * AllLineSchedulesActivity. complete = false leaves the activity's other dependencies to other
 * modules.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity;
import com.valrabex.cartagena.presentation.presenters.AllLineSchedulesPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
        AllLineSchedulesActivity.class
})
public class AllLineSchedulesModule {

    private AllLineSchedulesPresenter.View view;

    public AllLineSchedulesModule(AllLineSchedulesPresenter.View view) {
        this.view = view;
    }

    // Returns the constructor's view; @Singleton keeps that one instance for the graph.
    @Provides
    @Singleton
    public AllLineSchedulesPresenter.View provideView(){
        return this.view;
    }
}
