/*
 * Binds the SettingsPresenter.View passed at construction as a singleton, so SettingsActivity
 * receives the caller's object when injected.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.SettingsActivity;
import com.valrabex.cartagena.presentation.presenters.SettingsPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                SettingsActivity.class
        }
)
public class SettingsModule {

    private SettingsPresenter.View mView;

    public SettingsModule(SettingsPresenter.View view) {
        this.mView = view;
    }

    @Provides
    @Singleton
    public SettingsPresenter.View provideView() {
        return mView;
    }

}
