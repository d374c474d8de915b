/*
 * Returns the SplashPresenter.View handed to its constructor as a singleton binding for
 * SplashActivity injection.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.SplashActivity;
import com.valrabex.cartagena.presentation.presenters.SplashPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                SplashActivity.class
        }
)
public class SplashModule {

    private SplashPresenter.View mView;

    public SplashModule(SplashPresenter.View view) {
        this.mView = view;
    }

    @Provides
    @Singleton
    public SplashPresenter.View provideView() {
        return mView;
    }
}
