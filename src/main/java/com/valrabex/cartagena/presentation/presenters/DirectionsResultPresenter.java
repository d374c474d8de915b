package com.valrabex.cartagena.presentation.presenters;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of the "Directions" result screen (DirectionsResultActivity), which asks for no data:
 * only the common part (side menu and notices).
 */
@Singleton
public class DirectionsResultPresenter extends Presenter {

    @Inject
    public DirectionsResultPresenter(View view) {
        super(view);
    }

    public interface View extends Presenter.ViewBase {
    }
}
