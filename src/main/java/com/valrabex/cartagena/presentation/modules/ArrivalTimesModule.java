/*
 * Exposes the ArrivalTimesPresenter.View handed to its constructor as a Dagger binding for
 * injecting ArrivalTimesActivity. complete = false lets other modules supply that activity's
 * remaining dependencies.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.ArrivalTimesActivity;
import com.valrabex.cartagena.presentation.presenters.ArrivalTimesPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
        ArrivalTimesActivity.class
})
public class ArrivalTimesModule {

    private ArrivalTimesPresenter.View mView;

    public ArrivalTimesModule(ArrivalTimesPresenter.View view){
        this.mView = view;
    }

    // Returns the stored view unchanged.
    @Provides
    @Singleton
    public ArrivalTimesPresenter.View provideView(){
        return mView;
    }

}
