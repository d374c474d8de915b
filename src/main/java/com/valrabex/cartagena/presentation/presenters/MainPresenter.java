package com.valrabex.cartagena.presentation.presenters;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of the main screen. Its options are the side menu's, which the base already handles
 * (goTo...).
 */
@Singleton
public class MainPresenter extends Presenter {

    @Inject
    public MainPresenter(View view) {
        super(view);
    }

    public interface View extends Presenter.ViewBase {
    }
}
