/*
 * Background job that checks, through VersionsRepository, whether the stored lines, routes, route
 * stops, stops, cartography and fleet data are current, and reports progress as events posted
 * through UseCaseExecutor. checkForUpdates hands the job to the executor, and onAdded posts a
 * sticky RUNNING event. onRun sets up and refreshes the versions, then either posts a sticky
 * NEEDS_TO_BE_UPDATED event or saves the versions and posts OK and STOPPED. The catch in onRun,
 * shouldReRunOnThrowable and onCancel each post ERROR and a sticky STOPPED, and remove the
 * updating sticky events.
 */
package com.valrabex.cartagena.domain.usecases;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.valrabex.cartagena.domain.events.TopologyInfoStartStopUpdateEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatingEvent;
import com.valrabex.cartagena.domain.repositories.CartographyRepository;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;
import com.valrabex.cartagena.domain.repositories.RouteStopsRepository;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.repositories.StopsRepository;
import com.valrabex.cartagena.domain.repositories.TripsRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.presentation.utils.AppUpdateUtils;
import com.valrabex.cartagena.utils.LogTags;

import javax.inject.Inject;

public class CheckForTopologyUpdatesInfoUseCaseJob implements CheckForTopologyUpdatesInfoUseCase, UseCaseJob {
    /**
     * These fields are filled by the inject adapter. The methods below need mExecutor and
     * mVersionsRepository set before they run.
     */
    @Inject
    transient UseCaseExecutor mExecutor;
    @Inject
    transient VersionsRepository mVersionsRepository;
    @Inject
    transient LinesRepository mLinesRepository;
    @Inject
    transient RoutesRepository mRoutesRepository;
    @Inject
    transient StopsRepository mStopsRepository;
    @Inject
    transient RouteStopsRepository mRouteStopsRepository;
    @Inject
    transient TripsRepository mTripsRepository;
    @Inject
    transient CartographyRepository mCartographyRepository;
    @Inject
    transient OperatorsRepository mOperatorsRepository;
    @Inject
    transient ProvincesRepository mProvincesRepository;
    @Inject
    transient MunicipalitiesRepository mMunicipalitiesRepository;
    @Inject
    Context context;
    @Inject
    SharedPreferences mPreferences;

    /**
     * Set in each onRun from the fleet check right after refresh, then read by
     * cartographyNeedsToBeUpdated in the same run.
     */
    boolean hasFleetChange;


    @Override
    public void checkForUpdates() {
        mExecutor.execute(this);
    }

    @Override
    public void onAdded() {
        mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.RUNNING));
    }

    @Override
    public void onRun() {
        long startTime = System.currentTimeMillis();

        Log.i(LogTags.TOPOLOGY, "Performing update check");

        try {
            if (mVersionsRepository.setup()) {
                mVersionsRepository.refresh();
                // This must come after refresh so it sees the refreshed versions, and before
                // topologyNeedsToBeUpdated, which reads it.
                hasFleetChange = !mVersionsRepository.isTopologyFleetUpdated();
                if (topologyNeedsToBeUpdated()) {
                    // In this branch no version is saved, and no OK or STOPPED event is posted.
                    mExecutor.postSticky(new TopologyInfoUpdatingEvent(TopologyInfoUpdatingEvent.Element.NEEDS_TO_BE_UPDATED));
                } else {
                    // Versions and the update time are saved only when nothing needs updating.
                    mVersionsRepository.saveCartographyVersion();
                    mVersionsRepository.saveLastDataUpdate(startTime);
                    mVersionsRepository.saveNewTopologyFleetId(mVersionsRepository.getNewTopologyFleetId());
                    long finishTime = System.currentTimeMillis();

                    // For example, 1234 ms prints 1.234 seconds. String.format uses the default
                    // locale, so some locales print 1,234 instead.
                    Log.i(LogTags.TOPOLOGY, String.format("Update finished in %.3f seconds", (float) (finishTime - startTime) / 1000));

                    mVersionsRepository.getNextRestartReady();
                    mExecutor.post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.OK));
                    mExecutor.removeTopologyUpdatingStickyEvents();
                    mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
                }
            } else {
                // When setup returns false, the run still records its time and reports OK and
                // STOPPED.
                Log.i(LogTags.TOPOLOGY, "No update needed");
                mVersionsRepository.saveLastDataUpdate(startTime);
                mExecutor.post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.OK));
                mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
                mExecutor.removeTopologyUpdatingStickyEvents();
            }
            
            // This is reached after either branch but not after an exception, so the stored
            // installed version advances only on a run that did not throw.
            if (AppUpdateUtils.appHasJustBeenUpdated(mPreferences)) {
                AppUpdateUtils.updateLastAppInstalledVersion(mPreferences);
            }
        } catch (Exception e) {
            // Any Exception from the repositories ends up here and is reported as ERROR, followed
            // by STOPPED.
            e.printStackTrace();
            mExecutor.post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.ERROR));
            mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
            mExecutor.removeTopologyUpdatingStickyEvents();
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // This never asks for a re-run. The failure is reported once, through the same events as
        // the catch block in onRun.
        mExecutor.post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.ERROR));
        mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
        mExecutor.removeTopologyUpdatingStickyEvents();
        return false;
    }

    @Override
    public void onCancel() {
        mExecutor.post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.ERROR));
        mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
        mExecutor.removeTopologyUpdatingStickyEvents();
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

    private boolean cartographyNeedsToBeUpdated() {
        // True when lines, routes, route stops, stops or cartography are not current, when the
        // fleet is not updated now, or when the fleet was not updated at the start of this run.
        return (!mVersionsRepository.areLinesUpToDate() ||
                !mVersionsRepository.areRoutesUpToDate() ||
                !mVersionsRepository.areRouteStopsUpToDate() ||
                !mVersionsRepository.areStopsUpToDate() ||
                !mVersionsRepository.isCartographyUpToDate()) ||
                !mVersionsRepository.isTopologyFleetUpdated() ||
                hasFleetChange;
    }

    private boolean topologyNeedsToBeUpdated() {
        return cartographyNeedsToBeUpdated();
    }
}
