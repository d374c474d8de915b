package com.valrabex.cartagena.presentation.presenters;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presentador de la pantalla principal. Sus opciones son las del menú lateral, que ya resuelve la
 * base (goTo…).
 */
@Singleton
public class MainPresenter extends Presenter {

    private final View view;

    @Inject
    public MainPresenter(View view) {
        super(view);
        this.view = view;
    }

    public interface View extends Presenter.ViewBase {
    }
}
