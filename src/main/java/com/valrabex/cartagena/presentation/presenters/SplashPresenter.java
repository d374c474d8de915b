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
 * Presenter of the splash screen: checks whether the topology (lines, routes, stops) is up to date,
 * downloads it showing the progress and decides when the screen closes.
 */
@Singleton
public class SplashPresenter extends Presenter {

    /**
     * The app's first load: the splash then leads to the start screen instead of just closing.
     * Shared with ArrivalTimesPresenter, which sets it back to true when the favourite stops, as
     * start screen, close.
     */
    static boolean isFirstLoad = true;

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
     * True unless the topology job's last known state is "running".
     */
    public boolean isUpdatingJobStopped() {
        TopologyInfoStartStopUpdateEvent event =
                EventBus.getDefault().getStickyEvent(TopologyInfoStartStopUpdateEvent.class);
        return event == null || event.getElement() != TopologyInfoStartStopUpdateEvent.Element.RUNNING;
    }

    public void checkForUpdates() {
        mCheckForTopologyUpdatesInfoUseCase.checkForUpdates();
    }

    public void checkPreviousEvents() {
        // Nothing to do: resume() registers the presenter, which delivers the sticky events.
    }

    public boolean getIsFirstLoad() {
        return isFirstLoad;
    }

    /**
     * Drops the "needs to be updated" sticky first, so that a recreated screen does not ask again.
     */
    public void update() {
        mExecutor.removeTopologyUpdatingStickyEvents();
        mUpdateTopologyInfoUseCase.update();
    }

    /**
     * Closes the splash. If a pending update is left undone, the topology job is marked as stopped
     * so that the other screens are not blocked.
     */
    public void finishSplash() {
        TopologyInfoUpdatingEvent pending = EventBus.getDefault().getStickyEvent(TopologyInfoUpdatingEvent.class);
        if (pending != null && pending.getElement() == TopologyInfoUpdatingEvent.Element.NEEDS_TO_BE_UPDATED) {
            mExecutor.removeTopologyUpdatingStickyEvents();
            mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
        }
        view.finishSplashActivity();
        isFirstLoad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTopologyUpdating(TopologyInfoUpdatingEvent event) {
        switch (event.getElement()) {
            case NEEDS_TO_BE_UPDATED:
                onTopologyNeedsUpdate();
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
        // ERROR: the base shows the network error notice with the retry option.
        super.onTopologyUpdated(event);
        if (event.getElement() == TopologyInfoUpdatedEvent.Element.OK) {
            finishSplash();
        }
    }

    /**
     * BaseActivity.refreshSaeData asks to check again when this screen is already open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSplashActivityEvent(SplashActivityEvent event) {
        if (event.getElement() == SplashActivityEvent.Element.CHECK_UPDATES) {
            // Request handled: back to the "splash is open" state.
            mExecutor.postSticky(new SplashActivityEvent(SplashActivityEvent.Element.IS_FIRST_IN_STACK));
            if (isUpdatingJobStopped()) {
                checkForUpdates();
            }
        }
    }

    /**
     * With no downloaded data (first start) there is nothing to keep: it downloads directly. With
     * data, the dialog is offered only if enabled (e.g. from Settings); otherwise the current data
     * is kept.
     */
    private void onTopologyNeedsUpdate() {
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
