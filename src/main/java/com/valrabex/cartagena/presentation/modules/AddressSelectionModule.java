/*
 * Lets Dagger inject AddressSelectionActivity with the AddressSelectionPresenter.View supplied
 * when the module is built. complete = false lets the rest of that activity's dependencies come
 * from other modules.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.activities.AddressSelectionActivity;
import com.valrabex.cartagena.presentation.presenters.AddressSelectionPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        complete = false,
        injects = {
                AddressSelectionActivity.class
        }
)
public class AddressSelectionModule {

    private AddressSelectionPresenter.View mView;

    public AddressSelectionModule(AddressSelectionPresenter.View view) {
        this.mView = view;
    }

    // Returns the constructor's view on each call.
    @Provides
    @Singleton
    public AddressSelectionPresenter.View provideView() {
        return mView;
    }

}
