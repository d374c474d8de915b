/*
 * Stores a LinesFilterPresenter.View passed in at construction and gives that same object to
 * Dagger as the graph's binding for the view type, so injections into LinesBaseFilterActivity
 * receive exactly what the caller supplied.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity;
import com.valrabex.cartagena.presentation.presenters.LinesFilterPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                LinesBaseFilterActivity.class
        }
)
public class LinesFilterSelectionModule {

    private LinesFilterPresenter.View mView;

    public LinesFilterSelectionModule(LinesFilterPresenter.View view) {
        this.mView = view;
    }

    @Provides
    @Singleton
    public LinesFilterPresenter.View provideView() {
        return mView;
    }
}
