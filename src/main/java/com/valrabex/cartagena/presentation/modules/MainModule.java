/*
 * Holds the MainPresenter.View handed to its constructor and returns it from provideView, so each
 * MainActivity injection of that type gets the caller's object rather than a new one.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.MainActivity;
import com.valrabex.cartagena.presentation.presenters.MainPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                MainActivity.class
        }
)
public class MainModule {

    private MainPresenter.View mView;

    public MainModule(MainPresenter.View view) {
        this.mView = view;
    }

    @Provides
    @Singleton
    public MainPresenter.View provideView() {
        return mView;
    }
}
