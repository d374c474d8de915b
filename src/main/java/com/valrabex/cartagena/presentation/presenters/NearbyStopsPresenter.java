package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.NearbyStopsUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the nearby stops: asks for the stops around a point and hands them to the screen,
 * nearest first.
 * <p>
 * The screen asks for them in onCreate, before the presenter listens to the EventBus: the request
 * stays pending until resume() and is repeated on every resume() until its answer arrives.
 */
@Singleton
public class NearbyStopsPresenter extends Presenter {

    private final View view;

    @Inject ObtainStopsUseCase mObtainStopsUseCase;

    private int mRadius;
    private double mLatitude;
    private double mLongitude;
    private boolean mPending;

    @Inject
    public NearbyStopsPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Looks for the stops less than radius metres from the point.
     */
    public void getListNearbyStops(int radius, double latitude, double longitude) {
        mRadius = radius;
        mLatitude = latitude;
        mLongitude = longitude;
        mPending = true;
        if (EventBus.getDefault().isRegistered(this)) {
            requestStops();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mPending) {
            requestStops();
        }
    }

    private void requestStops() {
        view.showProgress();
        mObtainStopsUseCase.getNearbyStops(mRadius, mLatitude, mLongitude);
    }

    public void selectStop(Stop stop) {
        view.navigateToStopDetails(stop);
    }

    /**
     * The whole list goes first (addListStop builds the screen's list), then the notice that the
     * search has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearbyStopsUpdated(NearbyStopsUpdatedEvent event) {
        if (!mPending) {
            return;
        }
        mPending = false;
        List<DistanceStop> stops = event.getStops() != null
                ? event.getStops() : new ArrayList<DistanceStop>();
        view.hideProgress();
        view.addListStop(stops);
        view.notifyFinishSearch();
    }

    public interface View extends Presenter.ViewBase {
        void addStop(DistanceStop distanceStop);

        void addListStop(List<DistanceStop> listDistanceStop);

        void showProgress();

        void hideProgress();

        void navigateToStopDetails(Stop stop);

        void notifyFinishSearch();
    }
}
