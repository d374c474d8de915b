package com.valrabex.cartagena.presentation.presenters;

import android.content.Context;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.events.SplashActivityEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoStartStopUpdateEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatingEvent;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCase;
import com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCase;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;
import com.valrabex.cartagena.utils.PresentationUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presentador de la pantalla de inicio: comprueba si la topología (líneas, trayectos, paradas)
 * está al día, la descarga mostrando el progreso y decide cuándo se cierra la pantalla.
 */
@Singleton
public class SplashPresenter extends Presenter {

    /**
     * Primera carga de la aplicación: la pantalla de inicio lleva entonces a la pantalla principal
     * en lugar de cerrarse sin más. Compartido con ArrivalTimesPresenter, que lo vuelve a poner a
     * true cuando las paradas favoritas, como pantalla principal, se cierran.
     */
    static boolean isFirtsLoad = true;

    /**
     * Aviso de "hay que actualizar" para el que ya se pidió la actualización; compartido entre
     * instancias para que una pantalla recreada no lance la descarga otra vez.
     */
    private static TopologyInfoUpdatingEvent sUpdateRequestedFor;

    private final View view;

    @Inject CheckForTopologyUpdatesInfoUseCase mCheckForTopologyUpdatesInfoUseCase;
    @Inject UpdateTopologyInfoUseCase mUpdateTopologyInfoUseCase;
    @Inject VersionsRepository mVersionsRepository;
    @Inject UseCaseExecutor mExecutor;
    @Inject Context mContext;

    @Inject
    public SplashPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Cierto salvo que el último estado conocido del trabajo de topología sea "en marcha".
     */
    public boolean isUpdatingJobStopped() {
        TopologyInfoStartStopUpdateEvent event =
                EventBus.getDefault().getStickyEvent(TopologyInfoStartStopUpdateEvent.class);
        return event == null || event.getElement() != TopologyInfoStartStopUpdateEvent.Element.RUNNING;
    }

    public void checkForUpdates() {
        mCheckForTopologyUpdatesInfoUseCase.checkForUpdates();
    }

    /**
     * Vuelve a aplicar los eventos persistentes del trabajo en curso. Al registrarse el presentador
     * ya los recibe, así que cada manejador tolera recibir el mismo evento dos veces.
     */
    public void checkPreviousEvents() {
        TopologyInfoStartStopUpdateEvent startStop =
                EventBus.getDefault().getStickyEvent(TopologyInfoStartStopUpdateEvent.class);
        if (startStop != null) {
            onTopologyStartStop(startStop);
        }
        TopologyInfoUpdatingEvent updating =
                EventBus.getDefault().getStickyEvent(TopologyInfoUpdatingEvent.class);
        if (updating != null) {
            onTopologyUpdating(updating);
        }
    }

    public boolean getIsFirtsLoad() {
        return isFirtsLoad;
    }

    public void update() {
        TopologyInfoUpdatingEvent pending = EventBus.getDefault().getStickyEvent(TopologyInfoUpdatingEvent.class);
        if (pending != null && pending.getElement() == TopologyInfoUpdatingEvent.Element.NEEDS_TO_BE_UPDATED) {
            sUpdateRequestedFor = pending;
        }
        mUpdateTopologyInfoUseCase.update();
    }

    /**
     * Cierra la pantalla de inicio. Si se deja una actualización pendiente sin hacer, el trabajo
     * de topología se da por parado para que las demás pantallas no queden bloqueadas.
     */
    public void finishSplash() {
        TopologyInfoUpdatingEvent pending = EventBus.getDefault().getStickyEvent(TopologyInfoUpdatingEvent.class);
        if (pending != null && pending.getElement() == TopologyInfoUpdatingEvent.Element.NEEDS_TO_BE_UPDATED
                && pending != sUpdateRequestedFor) {
            mExecutor.removeTopologyUpdatingStickyEvents();
            mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
        }
        view.finishSplashActivity();
        isFirtsLoad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTopologyUpdating(TopologyInfoUpdatingEvent event) {
        switch (event.getElement()) {
            case NEEDS_TO_BE_UPDATED:
                onTopologyNeedsUpdate(event);
                break;
            case LINES:
                view.updateSplashProgressMessage(mContext.getString(R.string.splash_progress_lines), 0);
                break;
            case ROUTES:
                view.updateSplashProgressMessage(mContext.getString(R.string.splash_progress_routes), 25);
                break;
            case STOPS:
                view.updateSplashProgressMessage(mContext.getString(R.string.splash_progress_stops), 50);
                break;
            case ROUTE_STOPS:
                view.updateSplashProgressMessage(mContext.getString(R.string.splash_progress_route_stops), 75);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onTopologyUpdated(TopologyInfoUpdatedEvent event) {
        // ERROR: la base muestra el aviso de error de red con la opción de reintentar.
        super.onTopologyUpdated(event);
        if (event.getElement() == TopologyInfoUpdatedEvent.Element.OK) {
            finishSplash();
        }
    }

    /**
     * BaseActivity.refreshSaeData pide comprobar de nuevo cuando esta pantalla ya está abierta.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSplashActivityEvent(SplashActivityEvent event) {
        if (event.getElement() == SplashActivityEvent.Element.CHECK_UPDATES) {
            // Atendida la petición, vuelve el estado "la pantalla de inicio está abierta".
            mExecutor.postSticky(new SplashActivityEvent(SplashActivityEvent.Element.IS_FIRST_IN_STACK));
            if (isUpdatingJobStopped()) {
                checkForUpdates();
            }
        }
    }

    /**
     * Sin datos descargados (primer arranque) no hay nada que conservar: se descarga directamente.
     * Con datos, se ofrece el diálogo solo si está activado (p. ej. desde Ajustes); si no, se sigue
     * con los datos actuales.
     */
    private void onTopologyNeedsUpdate(TopologyInfoUpdatingEvent event) {
        if (event == sUpdateRequestedFor) {
            // La descarga ya está pedida y su progreso llegará en breve.
            return;
        }
        if (mVersionsRepository.getLastDataUpdate() == 0) {
            update();
        } else if (PresentationUtils.showOutdatedTopologyDialog()) {
            if (!view.isDialogShown()) {
                view.showUpdateAlert();
            }
        } else {
            finishSplash();
        }
    }

    public interface View extends Presenter.ViewBase {
        void finishInit();

        void finishSplashActivity();

        void showUpdateAlert();

        void showUserUpdateInformation();

        boolean isDialogShown();

        void updateSplashProgressMessage(String message, int progress);
    }
}
