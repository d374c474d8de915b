package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presentador de los ajustes: la fecha de la última actualización de los datos de líneas y
 * paradas, que se refresca cuando termina bien una actualización.
 */
@Singleton
public class SettingsPresenter extends Presenter {

    private final View view;

    @Inject VersionsRepository mVersionsRepository;

    @Inject
    public SettingsPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Milisegundos desde 1970 de la última actualización; 0 si los datos nunca se han descargado.
     */
    public long getLastUpdateDate() {
        return mVersionsRepository.getLastDataUpdate();
    }

    /**
     * La actualización se lanza desde la pantalla de inicio, con los ajustes en segundo plano:
     * al volver se muestra la fecha que haya entonces.
     */
    @Override
    public void resume() {
        super.resume();
        view.updateLastUpdateDate();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopologyUpdated(TopologyInfoUpdatedEvent event) {
        super.onTopologyUpdated(event);
        if (event.getElement() == TopologyInfoUpdatedEvent.Element.OK) {
            view.updateLastUpdateDate();
        }
    }

    public interface View extends Presenter.ViewBase {
        void updateLastUpdateDate();
    }
}
