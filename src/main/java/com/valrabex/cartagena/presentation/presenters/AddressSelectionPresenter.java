package com.valrabex.cartagena.presentation.presenters;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of the address selection. The screen handles the address search and the map itself;
 * only the common part (side menu and notices) is left here.
 */
@Singleton
public class AddressSelectionPresenter extends Presenter {

    @Inject
    public AddressSelectionPresenter(View view) {
        super(view);
    }

    public interface View extends Presenter.ViewBase {
    }
}
