/*
 * Each side menu method only forwards to one method of the ViewBase passed to the constructor and
 * leaves the screen to act. The @Subscribe handlers here and in subclasses get events only between
 * resume and pause, because EventBus delivers to registered instances. The nearby stops flow
 * checks, in order, a stored location, the permission and the location service, then asks the
 * provider for one fix and keeps it in a static field. The tourist places flow opens its screen
 * whatever the lookup returns, passing null when it has no location.
 */
package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.data.events.HttpErrorEvent;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.events.TimeOutErrorEvent;
import com.valrabex.cartagena.data.providers.LocationProvider;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.events.RequestNotGrantedPermissionEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoStartStopUpdateEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;
import com.valrabex.cartagena.presentation.activities.NearbyStopsActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the presenters: what all screens share (side menu, network and sync errors, blocking
 * while the data is updated, and the user's location). Registered on the EventBus while the screen
 * is in the foreground.
 */
public abstract class Presenter {

    /**
     * Last location used to look for stops, shared by all screens.
     */
    private static Location lastLocation;

    /**
     * Subclasses that need screen-specific calls keep their own typed reference to the same view
     * object.
     */
    private final ViewBase mViewBase;

    /**
     * Field-injected, so it is null until the graph injects this object, and the location methods
     * must not run before that.
     */
    @Inject LocationProvider mLocationProvider;

    protected Presenter(ViewBase view) {
        this.mViewBase = view;
    }

    public void resume() {
        // The check stops a second resume without a pause in between from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void pause() {
        // After this, no handler here or in a subclass runs until resume registers the instance
        // again.
        EventBus.getDefault().unregister(this);
    }

    //region Side menu
    public void openCartagenaWeb() {
        mViewBase.openCartagenaWeb();
    }

    public void goToArrivalTimes() {
        mViewBase.navigateToArrivalTimes();
    }

    public void goToNearbyStops() {
        mViewBase.requestNavigationToNearbyStops();
    }

    public void goToLineSelection() {
        mViewBase.navigateToLineSelection();
    }

    public void goToTouristPlaces() {
        mViewBase.requestNavigationToTouristPlaces();
    }

    public void goToNews() {
        mViewBase.navigateToNews();
    }

    public void goToDirections() {
        mViewBase.navigateToDirections();
    }
    //endregion

    //region Location
    public boolean isAnyLastLocation() {
        return lastLocation != null;
    }

    /**
     * Gets the location from the chosen origin and opens the stops near it.
     */
    public void getLocationAndGoToNearbyStops(final NearbyStopsActivity.Mode mode) {
        // LAST reuses the stored location without asking the provider. If none is stored yet, it
        // falls through to the same checks and fresh lookup as the other modes.
        if (mode == NearbyStopsActivity.Mode.LAST && lastLocation != null) {
            mViewBase.navigateToNearbyStops(lastLocation);
        } else if (!mLocationProvider.isLocationPermissionGranted()) {
            mViewBase.showSnackBarNoLocationPermission();
        } else if (!mLocationProvider.isLocationServiceEnabled()) {
            // No location is requested in this call: the error is shown, enableGPS is called, and
            // the flow must be started again.
            mViewBase.showNavigationToNearbyStopsError(mode);
            mLocationProvider.enableGPS();
        } else {
            // take(1) ends the subscription after the first fix. The result and the error are
            // handled on the main thread because both touch the view.
            mLocationProvider.getLocation()
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location -> {
                        mLocationProvider.stopUpdatingLocation();
                        // Goes through the overload so the fix is stored as lastLocation before
                        // navigating.
                        getLocationAndGoToNearbyStops(new Location(location.getLatitude(), location.getLongitude()));
                    }, error -> mViewBase.showNavigationToNearbyStopsError(mode));
        }
    }

    public void getLocationAndGoToNearbyStops(Location location) {
        // Stored before navigating, so isAnyLastLocation and a later LAST request from any
        // presenter instance see it.
        lastLocation = location;
        mViewBase.navigateToNearbyStops(location);
    }

    /**
     * Opens the tourist places, sorted by distance if the user's location is known.
     */
    public void getLocationAndGoToTouristPlaces() {
        // Without permission the screen opens at once with a null location, and no lookup is made.
        if (!mLocationProvider.isLocationPermissionGranted()) {
            mViewBase.navigateToTouristPlaces(null);
            return;
        }
        // firstElement yields at most one value, so the screen opens once: with the location on
        // success, or with null on error or on an empty completion.
        mLocationProvider.getLastLocation()
                .subscribeOn(Schedulers.io())
                .firstElement()
                .map(location -> new Location(location.getLatitude(), location.getLongitude()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> mViewBase.navigateToTouristPlaces(location),
                        error -> mViewBase.navigateToTouristPlaces(null),
                        () -> mViewBase.navigateToTouristPlaces(null));
    }
    //endregion

    //region Common events
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpError(HttpErrorEvent event) {
        mViewBase.showSnackBarNetworkErrorNoAction(event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeOutError(TimeOutErrorEvent event) {
        mViewBase.showSnackBarTimeOutError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotSyncTimeError(NotSyncTimeErrorEvent event) {
        mViewBase.showAlertNotSyncTimeError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionNotGranted(RequestNotGrantedPermissionEvent event) {
        mViewBase.showSnackBarNoLocationPermission();
    }

    /**
     * Sticky, so on registration in resume the last posted start/stop event arrives at once, and a
     * screen resumed mid-update shows the progress straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTopologyStartStop(TopologyInfoStartStopUpdateEvent event) {
        // Any element other than RUNNING hides the progress, so a finished or failed update clears
        // it.
        if (event.getElement() == TopologyInfoStartStopUpdateEvent.Element.RUNNING) {
            mViewBase.showLoadingProgress();
        } else {
            mViewBase.hideLoadingProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopologyUpdated(TopologyInfoUpdatedEvent event) {
        // Only ERROR is reported here; other update results leave the screen as it is.
        if (event.getElement() == TopologyInfoUpdatedEvent.Element.ERROR) {
            mViewBase.showSnackBarNetworkError();
        }
    }
    //endregion

    /**
     * What every screen offers its presenter; BaseActivity implements it.
     */
    public interface ViewBase {
        Presenter getPresenter();

        Observable<ActivityEvent> lifecycle();

        void showSnackBarNetworkError();

        void showSnackBarInternetNotAvailable();

        void showSnackBarNetworkErrorNoAction(int code);

        void showSnackBarNoLocationPermission();

        void showSnackBarTimeOutError();

        void showAlertNotSyncTimeError();

        void dismissSnackBarNetworkError();

        void showLoadingProgress();

        void hideLoadingProgress();

        /**
         * Called by the goTo methods instead of navigating directly, which leaves the screen a
         * step before the location-based navigation.
         */
        void requestNavigationToNearbyStops();

        void requestNavigationToTouristPlaces();

        void showNavigationToNearbyStopsError(NearbyStopsActivity.Mode originMode);

        void hideKeyboard();

        void openCartagenaWeb();

        void navigateToMain();

        void navigateToArrivalTimes();

        void navigateToNearbyStops(Location location);

        void navigateToLineSelection();

        /**
         * Receives null when permission is missing, the lookup fails or the lookup returns
         * nothing.
         */
        void navigateToTouristPlaces(Location location);

        void navigateToTouristPlaces();

        void navigateToNews();

        void navigateToCartagenaWeb();

        void navigateToAllLineSchedules(BusLine busLine);

        void navigateToDirections();
    }
}
