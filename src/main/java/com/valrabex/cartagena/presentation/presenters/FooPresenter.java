package com.valrabex.cartagena.presentation.presenters;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presentador de la pantalla de resultados de "Cómo llegar" (DirectionsResultActivity), que no
 * pide datos: solo la parte común (menú lateral y avisos).
 */
@Singleton
public class FooPresenter extends Presenter {

    private final View view;

    @Inject
    public FooPresenter(View view) {
        super(view);
        this.view = view;
    }

    public interface View extends Presenter.ViewBase {
    }
}
