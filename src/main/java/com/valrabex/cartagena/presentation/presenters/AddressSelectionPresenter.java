package com.valrabex.cartagena.presentation.presenters;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presentador de la elección de dirección. La pantalla resuelve sola la búsqueda de la dirección
 * y el mapa; aquí solo queda la parte común (menú lateral y avisos).
 */
@Singleton
public class AddressSelectionPresenter extends Presenter {

    private final View view;

    @Inject
    public AddressSelectionPresenter(View view) {
        super(view);
        this.view = view;
    }

    public interface View extends Presenter.ViewBase {
    }
}
