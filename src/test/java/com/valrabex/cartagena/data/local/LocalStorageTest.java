package com.valrabex.cartagena.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrabex.cartagena.data.UpgradeDbHelper;
import com.valrabex.cartagena.data.entities.SaeLine;
import com.valrabex.cartagena.data.entities.SaeRoute;
import com.valrabex.cartagena.data.entities.SaeRouteStop;
import com.valrabex.cartagena.data.entities.SaeStop;
import com.valrabex.cartagena.data.local.dao.DaoMaster;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.entities.Stop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The storages and mappers on a database made by UpgradeDbHelper, as the application opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalStorageTest {

    private DaoSession session;
    private LinesLocalStorage lines;
    private RoutesLocalStorage routes;
    private StopsLocalStorage stops;

    /**
     * TypeToken.getParameterized builds List<type> at runtime, so Gson fills a list of the given
     * class; Gson accepts the unquoted names and single-quoted strings used below.
     */
    private static <T> List<T> json(String text, Class<T> type) {
        return new Gson().fromJson(text, TypeToken.getParameterized(List.class, type).getType());
    }

    /**
     * Opens through UpgradeDbHelper as the application does, so the helper's create or upgrade
     * step runs on open.
     */
    private static DaoSession open(String name) {
        SQLiteDatabase db = new UpgradeDbHelper(RuntimeEnvironment.getApplication(), name).getWritableDatabase();
        return new DaoMaster(db).newSession(IdentityScopeType.None);
    }

    @Before
    public void storeTopology() {
        session = open("busapp-db");
        lines = new LinesLocalStorage();
        lines.session = session;
        routes = new RoutesLocalStorage();
        routes.session = session;
        stops = new StopsLocalStorage();
        stops.session = session;
        lines.storeLines(3, json("[{iIdLinea:2,sDenominacion:'Estación - Hospital',sCodigoPublico:'2',iColor:-65536,ltIdOperador:[1]},"
                + "{iIdLinea:1,sDenominacion:'Centro',sCodigoPublico:'1',iColor:255,ltIdOperador:[1]}]", SaeLine.class));
        routes.storeRoutes(4, json("[{iIdLineaTrayecto:20001,iIdLinea:2,sDenominacion:'Ida',sIdPublico:'2A',sTextoPI:'Hospital',principal:true},"
                + "{iIdLineaTrayecto:20002,iIdLinea:2,sDenominacion:'Vuelta',sIdPublico:'2B',sTextoPI:'Estación',principal:true}]", SaeRoute.class));
        stops.storeStops(5, json("[{iIdParada:100,sIdParada:'100',sDenominacion:'Plaza',dLat:39.8600,dLong:-4.0200},"
                + "{iIdParada:101,sIdParada:'101',sDenominacion:'Puente',dLat:39.8650,dLong:-4.0200},"
                + "{iIdParada:102,sIdParada:'102',sDenominacion:'Hospital',dLat:39.9000,dLong:-4.0200}]", SaeStop.class));
        RouteStopsLocalStorage routeStops = new RouteStopsLocalStorage();
        routeStops.session = session;
        // The route stops are stored out of order (iOrdenEnTrayecto 3, 1, 2); getStops(20001)
        // below must return stops 100, 101, 102.
        routeStops.storeRouteStops(6, json("[{iIdLinea:2,iIdTrayecto:1,iIdParada:102,iOrdenEnTrayecto:3},"
                + "{iIdLinea:2,iIdTrayecto:1,iIdParada:100,iOrdenEnTrayecto:1},"
                + "{iIdLinea:2,iIdTrayecto:1,iIdParada:101,iOrdenEnTrayecto:2}]", SaeRouteStop.class));
    }

    @Test
    public void topologyComesBackAsDomainObjects() {
        List<BusLine> stored = lines.retrieveLines();
        // Lines come back ordered by code, "1" then "2", whatever the storing order.
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(stored.get(0).getCode(), stored.get(1).getCode()));

        List<Route> lineRoutes = routes.getRoutes(2);
        assertEquals(2, lineRoutes.size());
        Route outbound = routes.getRoute(20001);
        assertEquals("Hospital", outbound.getPaneInfo());
        assertEquals("2A", outbound.getPublicId());
        assertEquals("Estación - Hospital", outbound.getLine().getName());
        assertEquals(-65536, outbound.getLine().getColor());

        List<Long> order = new ArrayList<>();
        for (Stop stop : stops.getStops(20001)) {
            order.add(stop.getId());
        }
        assertEquals(Arrays.asList(100L, 101L, 102L), order);
        assertEquals("Puente", stops.getStop(101).getName());
        assertEquals(1, stops.getStop(101).justGetLines().size());
    }

    @Test
    public void nearbyStopsAreWithinTheRadiusNearestFirst() {
        // Stop 101 is about 0.001 degrees of latitude from the point, roughly 111 m. Stop 100 is
        // about 0.006 degrees away, roughly 667 m. Stop 102 is about 0.034 degrees away, roughly
        // 3.8 km. So only the first two fall within 1000 m, nearest first; blockingFirst waits for
        // the first list emitted.
        List<DistanceStop> near = stops.getListNearbyStops(1000, 39.8660, -4.0200).blockingFirst();

        assertEquals(2, near.size());
        assertEquals(101L, near.get(0).getStop().getId());
        assertEquals(100L, near.get(1).getStop().getId());
        assertTrue(near.get(0).getMeters() < near.get(1).getMeters());
    }

    @Test
    public void favouriteIsMadeWithItsLinesAndUnmade() {
        FavoritesLocalStorage favorites = new FavoritesLocalStorage();
        favorites.session = session;
        favorites.stopsStorage = stops;
        Stop stop = stops.getStop(101);

        // Passes all of the stop's lines as the filter. The flag and filter are then read through
        // a fresh getStop, so they come from the database and not from this Stop object.
        favorites.makeFavorite(stop, stop.justGetLines());

        List<Stop> stored = favorites.retrieveFavorites();
        assertEquals(1, stored.size());
        assertTrue(stops.getStop(101).isFavorite());
        // The filter holds the stop's only line, id 2.
        assertEquals(Arrays.asList(2L), stops.getStop(101).justGetFilter());

        // Unmaking clears both the favourites list and the stop's favourite flag.
        favorites.unmakeFavorite(stop);

        assertTrue(favorites.retrieveFavorites().isEmpty());
        assertFalse(stops.getStop(101).isFavorite());
    }

    @Test
    public void upgradeOfAnOlderSchemaKeepsTheFavourites() {
        FavoritesLocalStorage favorites = new FavoritesLocalStorage();
        favorites.session = session;
        favorites.stopsStorage = stops;
        Stop stop = stops.getStop(100);
        favorites.makeFavorite(stop, stop.justGetLines());
        // A second helper reopens the same database file so that the test can rewrite two tables
        // by hand under the open session.
        SQLiteDatabase db = new UpgradeDbHelper(RuntimeEnvironment.getApplication(), "busapp-db").getWritableDatabase();
        // Back to the version 4 shape: no principal routes, no fleet in the versions table.
        db.execSQL("DROP TABLE ROUTE_ENTITY");
        // The rebuilt ROUTE_ENTITY has no principal column and keeps route 20001, which must still
        // read back after the upgrade.
        db.execSQL("CREATE TABLE ROUTE_ENTITY (\"_id\" INTEGER PRIMARY KEY NOT NULL, LINE_ID INTEGER NOT NULL, NAME TEXT,"
                + " CODE TEXT, PANE TEXT, LAST_SCHEDULE_UPDATE INTEGER NOT NULL, CARTOGRAPHY_VERSION INTEGER)");
        db.execSQL("INSERT INTO ROUTE_ENTITY VALUES (20001, 2, 'Ida', '2A', 'Hospital', 0, NULL)");
        db.execSQL("DROP TABLE TOPOLOGY_VERSION_ENTITY");
        db.execSQL("CREATE TABLE TOPOLOGY_VERSION_ENTITY (\"_id\" INTEGER PRIMARY KEY, LINE INTEGER NOT NULL,"
                + " ROUTE INTEGER NOT NULL, STOP INTEGER NOT NULL, ROUTE_STOP INTEGER NOT NULL)");
        // Setting version 4 and closing means that the next open through UpgradeDbHelper finds
        // version 4 and upgrades from it.
        db.setVersion(4);
        db.close();

        // A fresh session on the upgraded database; every storage below is built on it rather than
        // on the old session.
        DaoSession upgraded = open("busapp-db");

        FavoritesLocalStorage after = new FavoritesLocalStorage();
        after.session = upgraded;
        StopsLocalStorage stopsAfter = new StopsLocalStorage();
        stopsAfter.session = upgraded;
        after.stopsStorage = stopsAfter;
        // The favourite made before the rewrite is still there after the upgrade.
        assertEquals(100L, after.retrieveFavorites().get(0).getId());
        RoutesLocalStorage routesAfter = new RoutesLocalStorage();
        routesAfter.session = upgraded;
        assertEquals("Hospital", routesAfter.getRoute(20001).getPaneInfo());
        VersionsLocalStorage versions = new VersionsLocalStorage();
        versions.session = upgraded;
        // The versions table was rebuilt without a fleet column, so storing and reading back 7
        // shows that the upgrade added it.
        versions.storeFleetId(7);
        assertEquals(7, versions.retrieveVersion().getFleetNumber());
    }
}
