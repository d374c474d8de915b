/*
 * Brings the stored transit topology up to date. onRun refreshes the remote version information,
 * then lines (together with operators, provinces and municipalities), routes, stops and
 * route-stops, each only when its version is stale or the topology fleet changed, and downloads
 * cartography last. update only queues the job; the work happens later in onRun on the job queue.
 * Progress and outcome go out as events: a sticky updating event per element, then a one-shot OK
 * or ERROR, a sticky STOPPED and removal of the updating events.
 */
package com.valrabex.cartagena.domain.usecases;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.valrabex.cartagena.alarms.UpdateTopologyReceiver;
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
import com.valrabex.cartagena.utils.DateUtils;
import com.valrabex.cartagena.utils.LogTags;

import javax.inject.Inject;

/**
 * Update all the cartography data if there is any new version available.
 */
public class UpdateTopologyInfoUseCaseJob implements UpdateTopologyInfoUseCase, UseCaseJob {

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
     * Update all the cartography data from remote repository.
     */
    @Override
    public void update() {
        // Returns at once because the job is added to the queue in the background, so callers
        // learn of the result only through the posted events.
        mExecutor.execute(this);
    }

    @Override
    public void onAdded() {
        // Not implemented
    }

    @Override
    public void onRun() {
        // Initialize the synchronization
        long startTime = System.currentTimeMillis();
        Log.i(LogTags.TOPOLOGY, "Performing update ");
        try {
            // Retrieve next version for lines and cartography
            mVersionsRepository.refresh();
            // force is true exactly when isTopologyFleetUpdated is false, and it then makes all
            // four blocks below run whatever their own version checks say.
            boolean force = false;
            if (!mVersionsRepository.isTopologyFleetUpdated()) {
                force = true;
            }

            // If the topology fleet changed then all elements must be updated
            boolean cartographyOutdated = cartographyNeedsToBeUpdated();


            // cartographyOutdated was read before any of these refreshes, so it reflects the
            // versions as they stood when this run began.
            if (!mVersionsRepository.areLinesUpToDate() || force) {
                // Sticky, so a subscriber that registers mid-update still receives the element
                // currently being refreshed.
                mExecutor.postSticky(new TopologyInfoUpdatingEvent(TopologyInfoUpdatingEvent.Element.LINES));
                // Operators, provinces and municipalities are refreshed only together with lines,
                // never on their own.
                mLinesRepository.refresh(mVersionsRepository.getNewLinesVersion());
                mOperatorsRepository.refresh();
                mProvincesRepository.refresh();
                mMunicipalitiesRepository.refresh();
                Log.i(LogTags.TOPOLOGY, "Lines successfully updated");
            }

            // Check if routes must be updated
            if (!mVersionsRepository.areRoutesUpToDate() || force) {
                mExecutor.postSticky(new TopologyInfoUpdatingEvent(TopologyInfoUpdatingEvent.Element.ROUTES));
                mRoutesRepository.refresh(mVersionsRepository.getNewRoutesVersion());
                Log.i(LogTags.TOPOLOGY, "Routes successfully updated");
            }

            // Check if stops must be updated
            if (!mVersionsRepository.areStopsUpToDate() || force) {
                mExecutor.postSticky(new TopologyInfoUpdatingEvent(TopologyInfoUpdatingEvent.Element.STOPS));
                mStopsRepository.refresh(mVersionsRepository.getNewStopsVersion());
                Log.i(LogTags.TOPOLOGY, "Stops successfully updated");
            }

            // Check if routeStops must be updated
            if (!mVersionsRepository.areRouteStopsUpToDate() || force) {
                mExecutor.postSticky(new TopologyInfoUpdatingEvent(TopologyInfoUpdatingEvent.Element.ROUTE_STOPS));
                mRouteStopsRepository.refresh(mVersionsRepository.getNewRouteStopsVersion());
                Log.i(LogTags.TOPOLOGY, "RouteStops successfully updated");
            }


            mVersionsRepository.saveCartographyVersion();
            // Downloaded after the new version is saved, so the routes' paths are stored under it.
            if (cartographyOutdated) {
                // Example: if only the stops version was stale, only the stops block runs, yet
                // cartographyOutdated is true and all cartography is downloaded.
                mCartographyRepository.refreshAll();
            }

            mVersionsRepository.saveLastDataUpdate(startTime);
            // Reached only after every refresh above succeeded; an exception earlier leaves the
            // stored fleet id and last-update time unchanged.
            mVersionsRepository.saveNewTopologyFleetId(mVersionsRepository.getNewTopologyFleetId());

            // Log the end of synchronization
            long finishTime = System.currentTimeMillis();
            // Example: 2345 ms elapsed is logged as "Update finished in 2.345 seconds".
            Log.i(LogTags.TOPOLOGY, String.format("Update finished in %.3f seconds",
                    (float) (finishTime - startTime) / 1000));
            // An alarm is set only when the next restart time lies in the future; a past value
            // schedules nothing.
            if (mVersionsRepository.getNextRestartReady() > System.currentTimeMillis()) {
                scheduleUpdateTopologyAlarm(mVersionsRepository.getNextRestartReady());
            }

            // The installed version is recorded only on success, so after a failed run the app
            // still counts as just updated.
            if (AppUpdateUtils.appHasJustBeenUpdated(mPreferences)) {
                AppUpdateUtils.updateLastAppInstalledVersion(mPreferences);
            }

            // Here the updating events are removed before STOPPED is posted; the catch block posts
            // STOPPED first and removes them after.
            mExecutor.post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.OK));
            mExecutor.removeTopologyUpdatingStickyEvents();
            mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
        } catch (Exception e) {
            // Any Exception from the steps above lands here and skips every save after the failing
            // step.
            e.printStackTrace();
            mExecutor.post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.ERROR));
            mExecutor.postSticky(new TopologyInfoStartStopUpdateEvent(TopologyInfoStartStopUpdateEvent.Element.STOPPED));
            mExecutor.removeTopologyUpdatingStickyEvents();
        }
    }

    @Override
    public void scheduleUpdateTopologyAlarm(long nextRestart) {
        Intent updateIntent = new Intent(context, UpdateTopologyReceiver.class);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each call, so
        // AlarmManager.set replaces any earlier alarm and only the latest nextRestart is kept.
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, 1,
                updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Schedule the alarm
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextRestart, pendingUpdateIntent);
        Log.i(LogTags.TOPOLOGY, String.format("Alarm scheduled at %s", DateUtils.longToString(nextRestart, DateUtils.StringDateFormat.DATE_TIME_SEC_FORMAT)));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable exception) {
        // onRun catches every Exception, so this runs only for throwables that are not Exceptions,
        // such as Errors; JobWrapper ignores the returned false and cancels the job anyway.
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
        // JobWrapper copies this into the queue parameters, so the job is not held back waiting
        // for a network connection.
        return false;
    }

    private boolean cartographyNeedsToBeUpdated() {
        // True as soon as any one of the six checks reports stale; for example, with every version
        // current but the fleet changed it still returns true.
        if ((!mVersionsRepository.areLinesUpToDate())
                || (!mVersionsRepository.areRoutesUpToDate())
                || (!mVersionsRepository.areRouteStopsUpToDate())
                || (!mVersionsRepository.areStopsUpToDate())
                || (!mVersionsRepository.isCartographyUpToDate())
                || (!mVersionsRepository.isTopologyFleetUpdated())) {
            return true;
        }
        return false;
    }

}
