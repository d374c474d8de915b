package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Trip;
import com.valrabex.cartagena.domain.events.TripsUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.domain.usecases.ObtainTripsUseCase;
import com.valrabex.cartagena.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Presentador del horario de un trayecto.
 * <p>
 * El horario vale para un día de servicio, que empieza con el último reinicio del servidor y dura
 * un día (la misma ventana con la que TripsCache decide si descargarlo). Si la última descarga del
 * horario del trayecto no cae en esa ventana (la descarga falló y se muestra el guardado), la vista
 * avisa de que puede estar desactualizado.
 * <p>
 * La pantalla lo pide en onCreate, antes de que el presentador escuche el EventBus: la petición
 * queda pendiente hasta resume() y se repite en cada resume() mientras no llegue su respuesta.
 */
@Singleton
public class RouteTripsPresenter extends Presenter {

    private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm";

    private final View view;

    @Inject ObtainTripsUseCase mObtainTripsUseCase;
    @Inject RoutesRepository mRoutesRepository;
    @Inject VersionsRepository mVersionsRepository;

    private long mRouteId;
    private boolean mPending;

    @Inject
    public RouteTripsPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void getTrips(long routeId) {
        mRouteId = routeId;
        mPending = true;
        if (EventBus.getDefault().isRegistered(this)) {
            mObtainTripsUseCase.getTrips(mRouteId);
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mPending) {
            mObtainTripsUseCase.getTrips(mRouteId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTripsUpdated(TripsUpdatedEvent event) {
        if (!mPending || event.getRouteId() != mRouteId) {
            return;
        }
        mPending = false;
        List<Trip> trips = event.getSchedule() != null
                ? event.getSchedule().getTrips() : new ArrayList<Trip>();

        LocalDateTime start = DateUtils.getZeroTimeForRefDay(mVersionsRepository.getLastRestartReady(),
                System.currentTimeMillis(), TimeZone.getTimeZone("UTC"));
        LocalDateTime end = start.plusDays(1);
        LocalDateTime lastUpdate = DateUtils.getUTCLocalDateTime(mRoutesRepository.getLastScheduleUpdate(mRouteId));
        boolean upToDate = lastUpdate.isAfter(start) && end.isAfter(lastUpdate);

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DATE_FORMAT);
        view.updateTrips(trips, upToDate, start.format(formatter), end.format(formatter));
    }

    public interface View extends Presenter.ViewBase {
        /**
         * @param trips     salidas del trayecto, en orden
         * @param upToDate  false si el horario no es el del día de servicio actual
         * @param dateStart inicio del día de servicio del horario
         * @param dateEnd   fin del día de servicio del horario
         */
        void updateTrips(List<Trip> trips, boolean upToDate, String dateStart, String dateEnd);
    }
}
