/*
 * Builds the line, route, stop and route-stop caches and the arrival-times cache by hand and runs
 * them against an SaeStubServer started fresh for each test. Each cache gets its service proxy
 * through a lambda and its storage through a session set by reflection. setUp starts the server,
 * opens the database through UpgradeDbHelper and registers this test on the default EventBus, so
 * every event the caches post lands in events. tearDown unregisters the test and stops the server.
 * The tests check row counts, the order and timestamp of arrival times, and which error events are
 * posted when the server fails or its clock is shifted.
 */
package com.valrabex.cartagena.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.SaeDispatcherServiceProxy;
import com.valrabex.cartagena.data.UpgradeDbHelper;
import com.valrabex.cartagena.data.events.HttpErrorEvent;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.LinesLocalStorage;
import com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage;
import com.valrabex.cartagena.data.local.RouteStopsLocalStorage;
import com.valrabex.cartagena.data.local.RoutesLocalStorage;
import com.valrabex.cartagena.data.local.StopsLocalStorage;
import com.valrabex.cartagena.data.local.dao.DaoMaster;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.ArrivalTimesUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.UseCaseHandler;
import com.valrabex.cartagena.utils.DateUtils;
import com.valrabex.saestub.SaeStubServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The caches joined to their proxies, mappers and storages as the application joins them, against
 * the SAE stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachesAgainstServerTest {

    /**
     * A new server is made in setUp and stopped in tearDown, so failWith and setClockOffset in one
     * test never reach the next.
     */
    private SaeStubServer server;
    /**
     * The session is opened with IdentityScopeType.None, so greenDAO keeps no identity cache and
     * each read maps fresh entities from the rows.
     */
    private DaoSession session;
    private SaeDatosServiceProxy datos;
    private SaeDispatcherServiceProxy dispatcher;
    /**
     * Every event posted on the default bus while this test is registered, in posting order; the
     * tests read the last one or scan them all.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Subscribing to Object takes every posted event, because EventBus delivers to subscribers of
     * an event's supertypes by default.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = SaeStubServer.start(0);
        datos = new SaeDatosServiceProxy(server.baseUrl(), true, false);
        dispatcher = new SaeDispatcherServiceProxy(server.baseUrl(), true, false);
        session = new DaoMaster(new UpgradeDbHelper(RuntimeEnvironment.getApplication(), "busapp-db")
                .getWritableDatabase()).newSession(IdentityScopeType.None);
        // Registration must come before any cache call in a test, or the events those calls post
        // would miss the events list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregisters before stopping the server, so the default bus no longer holds this test
        // instance afterwards.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** The storages take their session by field injection, as Dagger gives it. */
    private <T> T withSession(T storage) {
        try {
            // getDeclaredField looks only on the storage's own class. If the field is missing
            // there, NoSuchFieldException becomes an AssertionError that fails the test at once.
            Field field = storage.getClass().getDeclaredField("session");
            field.setAccessible(true);
            field.set(storage, session);
            return storage;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Refreshes lines, routes, stops and route stops in that order, each cache writing what the
     * server returns into its storage. It returns the stops storage, so callers can read stops by
     * the id they pass to getStops.
     */
    private StopsLocalStorage refreshTopology() {
        LinesCache lines = new LinesCache();
        // Each proxy is given as a lambda returning the one datos instance, so all four caches
        // talk to the same server.
        lines.mServiceProxy = () -> datos;
        lines.mLocalStorage = withSession(new LinesLocalStorage());
        lines.mLocalLinesAndOperatorsStorage = withSession(new LinesOperatorsLocalStorage());
        RoutesCache routes = new RoutesCache();
        routes.mServiceProxy = () -> datos;
        routes.mLocalStorage = withSession(new RoutesLocalStorage());
        StopsCache stops = new StopsCache();
        stops.mServiceProxy = () -> datos;
        stops.mLocalStorage = withSession(new StopsLocalStorage());
        RouteStopsCache routeStops = new RouteStopsCache();
        routeStops.mTopologyServiceProxy = () -> datos;
        routeStops.mLocalStorage = withSession(new RouteStopsLocalStorage());
        lines.refresh(1);
        routes.refresh(1);
        stops.refresh(1);
        routeStops.refresh(1);
        return stops.mLocalStorage;
    }

    /**
     * The cache reads routes through a RoutesLocalStorage on this session, so the tests call
     * refreshTopology before it to fill those tables.
     */
    private ArrivalTimesCache arrivalTimesCache() {
        ArrivalTimesCache cache = new ArrivalTimesCache();
        cache.mDatosServiceProxy = () -> datos;
        cache.mDispatcherServiceProxy = () -> dispatcher;
        cache.routesStorage = withSession(new RoutesLocalStorage());
        cache.mExecutor = new UseCaseHandler(null);
        return cache;
    }

    @Test
    public void topologyRefreshFillsTheDatabase() {
        StopsLocalStorage stops = refreshTopology();

        // These counts match what the SaeStubServer serves: 3 lines, 6 routes, 16 stops.
        assertEquals(3, session.getBusLineEntityDao().count());
        assertEquals(6, session.getRouteEntityDao().count());
        assertEquals(16, session.getStopEntityDao().count());
        assertFalse(stops.getStops(10001).isEmpty());
        // The first stop of the route, read again by its id, carries at least one line, which
        // shows that the route-stop refresh linked the stops to lines.
        assertFalse(stops.getStop(stops.getStops(10001).get(0).getId()).justGetLines().isEmpty());
    }

    @Test
    public void arrivalTimesAreComputedAndOrdered() {
        // Takes the second stop (index 1) of the stops returned for 10001.
        Stop stop = refreshTopology().getStops(10001).get(1);

        List<ArrivalTime> times = arrivalTimesCache().retrieveArrivalTimes(stop);

        assertFalse(times.isEmpty());
        // Each neighbouring pair is compared, so the list must be ascending by minutes; equal
        // minutes pass.
        for (int i = 1; i < times.size(); i++) {
            assertTrue(times.get(i - 1).getMinutes() <= times.get(i).getMinutes());
        }
        // The last posted event must be the update; the cast fails the test if any other event
        // type came last.
        ArrivalTimesUpdatedEvent event = (ArrivalTimesUpdatedEvent) events.get(events.size() - 1);
        // A nonzero timestamp marks a successful fetch, against the zero that a server error gives
        // below.
        assertNotEquals(0, event.getTimestamp());
        assertEquals(times.size(), event.getArrivalTimes().size());
    }

    @Test
    public void serverErrorGivesNoTimesAndPostsTheHttpError() {
        Stop stop = refreshTopology().getStops(10001).get(1);
        // The failure is set after refreshTopology, so the topology loads normally and only the
        // later arrival-times calls get 500.
        server.failWith(500);

        List<ArrivalTime> times = arrivalTimesCache().retrieveArrivalTimes(stop);

        assertTrue(times.isEmpty());
        ArrivalTimesUpdatedEvent event = (ArrivalTimesUpdatedEvent) events.get(events.size() - 1);
        assertEquals(0, event.getTimestamp());
        // The HTTP error need not be the last event posted, so every event is scanned for an
        // HttpErrorEvent with code 500.
        boolean httpError = false;
        for (Object posted : events) {
            httpError |= posted instanceof HttpErrorEvent && ((HttpErrorEvent) posted).getCode() == 500;
        }
        assertTrue(httpError);
    }

    @Test
    public void serverClockFarFromTheDeviceClockPostsNotSync() {
        // Shifts the server clock two hours from the device clock before the refresh.
        server.setClockOffset(2 * DateUtils.MILLIS_PER_HOUR);

        refreshTopology();

        // No lines stored shows that the refresh wrote nothing once the clocks disagreed.
        assertEquals(0, session.getBusLineEntityDao().count());
        boolean notSync = false;
        for (Object posted : events) {
            notSync |= posted instanceof NotSyncTimeErrorEvent;
        }
        assertTrue(notSync);
    }
}
