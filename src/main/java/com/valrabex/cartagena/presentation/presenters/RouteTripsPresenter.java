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
 * Presenter of a route's schedule.
 * <p>
 * A schedule is valid for one service day, which starts at the server's last restart and lasts a
 * day (the same window TripsCache uses to decide whether to download it). If the route's last
 * schedule download falls outside that window (it failed and the stored one is shown), the view
 * warns that it may be out of date.
 * <p>
 * Not a {@link Presenter}: it shares the route information screen with RouteInformationPresenter,
 * which already handles the common events, so it only listens for its own. The screen asks for the
 * schedule in onCreate, before the presenter listens to the EventBus: the request stays pending
 * until resume() and is repeated on every resume() until its answer arrives.
 */
@Singleton
public class RouteTripsPresenter {

    private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm";

    private final View view;

    @Inject ObtainTripsUseCase mObtainTripsUseCase;
    @Inject RoutesRepository mRoutesRepository;
    @Inject VersionsRepository mVersionsRepository;

    private long mRouteId;
    private boolean mPending;

    @Inject
    public RouteTripsPresenter(View view) {
        this.view = view;
    }

    public void getTrips(long routeId) {
        mRouteId = routeId;
        mPending = true;
        if (EventBus.getDefault().isRegistered(this)) {
            mObtainTripsUseCase.getTrips(mRouteId);
        }
    }

    public void resume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mPending) {
            mObtainTripsUseCase.getTrips(mRouteId);
        }
    }

    public void pause() {
        EventBus.getDefault().unregister(this);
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

    public interface View {
        /**
         * @param trips     the route's departures, in order
         * @param upToDate  false if the schedule is not the current service day's
         * @param dateStart start of the schedule's service day
         * @param dateEnd   end of the schedule's service day
         */
        void updateTrips(List<Trip> trips, boolean upToDate, String dateStart, String dateEnd);
    }
}
