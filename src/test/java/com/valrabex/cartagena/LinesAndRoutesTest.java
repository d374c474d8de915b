/*
 * Drives the app from the launcher through the drawer and list rows to the lines, a line's routes,
 * a route's information, the stop search and the all-line schedules. Values are read from rows
 * laid out at 720x1280, from the route map's markers and polyline, and from the stub server's
 * request counts. openLines, openRoutes and openRoute chain: each clicks a row, follows the
 * activity started and, where there is a list, waits for its adapter. Some tests switch the stub
 * to failing with failWith, or mark the app offline through NetworkState, before opening a screen.
 */
package com.valrabex.cartagena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.valrabex.cartagena.data.NetworkState;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity;
import com.valrabex.cartagena.presentation.activities.LineSelectionActivity;
import com.valrabex.cartagena.presentation.activities.RouteInformationActivity;
import com.valrabex.cartagena.presentation.activities.RouteSelectionActivity;
import com.valrabex.cartagena.presentation.activities.RouteStopSelectionActivity;
import com.valrabex.cartagena.presentation.activities.StopDetailsActivity;
import com.valrabex.cartagena.presentation.activities.StopSelectionActivity;
import com.valrabex.cartagena.presentation.adapters.AllLineSchedulesAdapter;
import com.valrabex.cartagena.presentation.views.AllLineSchedulesFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Lines, a line's routes, a route's information and stops, and the all-line schedules, from the
 * launcher against the SAE stub server (expected values from sae-stub-network.json).
 */
@RunWith(RobolectricTestRunner.class)
public class LinesAndRoutesTest {

    /** Route "C3 A" of the stub network: its stops in order, its path and its half-hourly trips. */
    private static final List<String> C3A_STOPS = Arrays.asList("Estación de Autobuses", "Parque de la Vega",
            "Biblioteca", "Colegio San Martín", "Barrio Alto", "Paseo del Río", "Plaza Mayor", "Mercado Central");
    /**
     * Expected number of points in C3 A's polyline.
     */
    private static final int C3A_PATH_POINTS = 15;
    /**
     * Expected first point of that polyline.
     */
    private static final LatLng C3A_PATH_START = new LatLng(39.866, -4.014);

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Lays the screen out as a 720x1280 window shows it, so that lists hold their rows. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Without a measure and layout pass under Robolectric, a RecyclerView has no child rows to
        // read.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The row of a list as laid out on the screen. */
    private static View row(Activity activity, int listId, int position) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        // position counts laid-out children, not adapter items. It matches the adapter position
        // only while the list is unscrolled, and it is null for rows beyond the 1280-pixel height.
        return list.getChildAt(position);
    }

    /**
     * Reads only the rows that fit in the laid-out height, so a longer list comes back cut short.
     * Each row must hold a TextView with textId.
     */
    private static List<String> rowTexts(Activity activity, int listId, int textId) {
        layout(activity);
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private Activity openLines() {
        driver.launch();
        // The screen reached after the splash is expected to have the drawer's lines entry.
        driver.follow(30000).findViewById(R.id.drawer_lines_info).performClick();
        Activity lines = driver.follow(5000);
        assertEquals(LineSelectionActivity.class, lines.getClass());
        // The result is ignored. A list still without an adapter shows up later, when row or
        // rowTexts finds no children.
        AppDriver.settle(() -> ((RecyclerView) lines.findViewById(R.id.bus_lines_list)).getAdapter() != null, 5000);
        return lines;
    }

    private Activity openRoutes(Activity lines, int linePosition) {
        // The click goes to the row's container view, not to the row itself.
        row(lines, R.id.bus_lines_list, linePosition).findViewById(R.id.bus_line_simple_container).performClick();
        Activity routes = driver.follow(5000);
        assertEquals(RouteSelectionActivity.class, routes.getClass());
        AppDriver.settle(() -> ((RecyclerView) routes.findViewById(R.id.routes_list)).getAdapter() != null, 5000);
        return routes;
    }

    private Activity openRoute(Activity routes, int routePosition) {
        row(routes, R.id.routes_list, routePosition).findViewById(R.id.route_simple_container).performClick();
        Activity info = driver.follow(5000);
        assertEquals(RouteInformationActivity.class, info.getClass());
        return info;
    }

    private static GoogleMap map(Activity info) {
        // Holds the map that getMapAsync hands to its callback. The method returns null if no map
        // arrives within 2 seconds.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((FragmentActivity) info).getSupportFragmentManager()
                .findFragmentById(R.id.route_information_map_container)).getMapAsync(m -> map[0] = m);
        AppDriver.settle(() -> map[0] != null, 2000);
        return map[0];
    }

    /** The background colour of each line badge laid out in the list or grid. */
    private static List<Integer> badgeColours(Activity activity, int listId, int badgeId) {
        layout(activity);
        ViewGroup list = activity.findViewById(listId);
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each badge background must be a GradientDrawable. Its colour is read as the default
            // of its ColorStateList.
            colours.add(((GradientDrawable) list.getChildAt(i).findViewById(badgeId).getBackground())
                    .getColor().getDefaultColor());
        }
        return colours;
    }

    private static BusLine lineOne() {
        // A line built by hand: id 1, code "1", and the colour the first list badge is expected to
        // show. It lets the schedules screen open without going through the list.
        BusLine line = new BusLine();
        line.setId(1);
        line.setCode("1");
        line.setName("Estación - Hospital");
        line.setColor(0xFFD32F2F);
        return line;
    }

    private static long picassoThreads() {
        // Counts live threads named "Picasso-Stats", a sign that an image loader is still running.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("Picasso-Stats")).count();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void linesInOrderShowARouteListInTheLineColourThatOpensARoute() {
        Activity lines = openLines();
        // Lines are listed in code order, each badge in its own colour.
        assertEquals(Arrays.asList("1", "2", "C3"), rowTexts(lines, R.id.bus_lines_list, R.id.bus_line_simple_code));
        assertEquals(Arrays.asList(0xFFD32F2F, 0xFF1976D2, 0xFF388E3C),
                badgeColours(lines, R.id.bus_lines_list, R.id.bus_line_simple_code));

        // Position 2, the third row, is line C3.
        Activity routes = openRoutes(lines, 2);

        int green = 0xFF388E3C;
        // The routes toolbar is filled with the line's colour as a ColorDrawable.
        assertEquals(green, ((ColorDrawable) routes.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals("C3", text(routes, R.id.bus_line_simple_code));
        assertEquals(Arrays.asList("Circular por Parque de la Vega", "Circular por Mercado Central"),
                rowTexts(routes, R.id.routes_list, R.id.route_simple_name));
        Activity info = openRoute(routes, 1);
        // The title joins the line code and the route name with " - ".
        assertEquals("C3 - Circular por Mercado Central", info.getTitle().toString());
    }

    @Test
    public void routeInformationShowsStopsPathScheduleAndAStopFromTheMap() {
        Activity info = openRoute(openRoutes(openLines(), 2), 0);
        GoogleMap map = map(info);
        // One marker per stop and a single polyline mean the route has been fully drawn.
        assertTrue(AppDriver.settle(() -> map.getMarkers().size() == C3A_STOPS.size() && map.getPolylines().size() == 1, 10000));

        List<String> markers = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // The stop name starts 3 characters, the length of " - ", after the separator. A title
            // without it gives indexOf -1, so the name would start at index 2.
            markers.add(marker.getTitle().substring(marker.getTitle().indexOf(" - ") + 3));
        }
        // The markers are added in the route's stop order.
        assertEquals(C3A_STOPS, markers);
        List<LatLng> path = map.getPolylines().get(0).getPoints();
        assertEquals(C3A_PATH_POINTS, path.size());
        assertEquals(C3A_PATH_START, path.get(0));
        // The path comes from the cartography the start downloaded.
        assertEquals(1, driver.server.requestCount("GetCartography"));
        assertEquals(0, driver.server.requestCount("GetRouteCartography"));
        // The working day starts at the 04:00 restart: its trips run from 04:00 to 03:30.
        assertTrue(AppDriver.settle(() -> text(info, R.id.tv_service_start).length() > 0, 10000));
        assertEquals("04:00", text(info, R.id.tv_service_start));
        assertEquals("03:30", text(info, R.id.tv_service_end));
        assertTrue(text(info, R.id.tv_times).startsWith("04:00, 04:30, 05:00"));
        // One trip every half hour from 04:00 to 03:30 the next day: 23.5 hours / 0.5 = 47 steps,
        // plus the first trip, is 48.
        assertEquals(48, text(info, R.id.tv_times).split(", ").length);

        // Plaza Mayor: lines 1, 2 and C3, each badge in its line's colour.
        map.performMarkerClick(map.getMarkers().get(6));
        // Index 6 is the seventh stop of C3_STOPS; this relies on the marker order checked above.
        assertEquals(Arrays.asList(0xFFD32F2F, 0xFF1976D2, 0xFF388E3C),
                badgeColours(info, R.id.stop_map_details_lines_container, R.id.line_code));
        // Index 1 is the second stop, Parque de la Vega.
        map.performMarkerClick(map.getMarkers().get(1));
        assertEquals("Parque de la Vega", text(info, R.id.stop_map_details_name));
        // The details button opens the selected stop's own screen.
        info.findViewById(R.id.route_information_stop_details).performClick();
        Activity details = driver.follow(5000);
        assertEquals(StopDetailsActivity.class, details.getClass());
        assertTrue(AppDriver.settle(() -> AppDriver.visibleText(details).contains("Parque de la Vega"), 5000));
    }

    @Test
    public void theStoredPathIsShownWhenTheServerFails() {
        Activity routes = openRoutes(openLines(), 2);
        // The first opening draws the path while the server still answers.
        GoogleMap first = map(openRoute(routes, 0));
        assertTrue(AppDriver.settle(() -> first.getPolylines().size() == 1, 10000));

        // A newer cartography version is announced, and the server then fails to give it.
        PreferenceManager.getDefaultSharedPreferences(routes).edit()
                .putInt("sharedPreferences.cartography_version", 2).commit();
        // Set after the first route screen, so only the second opening meets the failure.
        driver.server.failWith(500);
        GoogleMap again = map(openRoute(routes, 0));

        // Exactly one request for the route's cartography, which failed, yet the map still draws a
        // path.
        assertTrue(AppDriver.settle(() -> driver.server.requestCount("GetRouteCartography") == 1
                && again.getPolylines().size() == 1, 10000));
        // The fallback path is point for point the one shown before.
        assertEquals(first.getPolylines().get(0).getPoints(), again.getPolylines().get(0).getPoints());
    }

    @Test
    public void aScheduleThatFailedToLoadShowsItsTripsAfterTheRetry() {
        Activity routes = openRoutes(openLines(), 1);
        // Set before the route opens, so its schedule load fails and the error dialog appears.
        driver.server.failWith(500);
        Activity info = openRoute(routes, 0);

        assertTrue(AppDriver.settle(() -> ShadowDialog.getLatestDialog() != null, 10000));
        // The no-schedules text starts with the standard message but may carry more.
        assertTrue(text(info, R.id.tv_no_schedules).startsWith(info.getString(R.string.no_schedule_today_message)));
        // Changed before the dialog's negative button is pressed, so the retry the button starts
        // meets the new server setting.
        driver.server.failWith(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Line 2's first route runs every 20 minutes from 00:05: from 04:05 to 03:45.
        assertTrue(AppDriver.settle(() -> text(info, R.id.tv_service_start).length() > 0, 10000));
        // 00:05 plus 12 steps of 20 minutes is 04:05, the first trip of the working day. The last
        // trip before the next 04:00 is 03:45.
        assertEquals("04:05", text(info, R.id.tv_service_start));
        assertEquals("03:45", text(info, R.id.tv_service_end));
        // After the retry the schedule block replaces the no-schedules block.
        assertEquals(View.VISIBLE, info.findViewById(R.id.rl_schedules).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.rl_no_schedules).getVisibility());
    }

    @Test
    public void theStopSearchLinePathReachesARoutesStopsInOrderAndAStop() {
        driver.launch();
        // From the arrival times screen, the add-favourite button leads to the stop search.
        driver.follow(30000).findViewById(R.id.main_arrival_times).performClick();
        driver.follow(5000).findViewById(R.id.favorites_add).performClick();
        Activity search = driver.follow(5000);
        assertEquals(StopSelectionActivity.class, search.getClass());
        AppDriver.settle(() -> ((RecyclerView) search.findViewById(R.id.stop_selection_lines)).getAdapter() != null, 5000);

        // The search's first line row starts the routes screen for a result.
        row(search, R.id.stop_selection_lines, 0).findViewById(R.id.bus_line_simple_container).performClick();
        // Peeks the intent for the result without removing it, so follow below can still open the
        // routes screen.
        ShadowActivity.IntentForResult forResult = shadowOf(search).peekNextStartedActivityForResult();
        Activity routes = driver.follow(5000);
        // Android tells the started screen who waits for its result.
        shadowOf(routes).setCallingActivity(search.getComponentName());
        AppDriver.settle(() -> ((RecyclerView) routes.findViewById(R.id.routes_list)).getAdapter() != null, 5000);
        // Picking the second route sets a result and finishes the routes screen, with nothing new
        // started.
        row(routes, R.id.routes_list, 1).findViewById(R.id.route_simple_container).performClick();
        assertTrue(routes.isFinishing());
        // Android hands the result back to the waiting screen.
        shadowOf(search).receiveResult(forResult.intent, shadowOf(routes).getResultCode(), shadowOf(routes).getResultIntent());

        // Once the search gets the result, it starts the route's stop list.
        Activity stops = driver.follow(5000);
        assertEquals(RouteStopSelectionActivity.class, stops.getClass());
        // The header shows the picked route's name.
        assertEquals("Hospital - Estación", text(stops, R.id.bus_line_simple_name));
        AppDriver.settle(() -> ((RecyclerView) stops.findViewById(R.id.route_stop_selection_synoptic)).getAdapter() != null, 5000);
        // The synoptic list shows the route's stops in order.
        assertEquals(Arrays.asList("Hospital General", "Avenida de la Ribera", "Puerta Nueva", "Ayuntamiento",
                "Plaza Mayor", "Estación de Autobuses"),
                rowTexts(stops, R.id.route_stop_selection_synoptic, R.id.stop_synoptic_name));
        // Row 2 is Puerta Nueva.
        row(stops, R.id.route_stop_selection_synoptic, 2).findViewById(R.id.stop_synoptic_layout).performClick();
        Activity details = driver.follow(5000);
        assertEquals(StopDetailsActivity.class, details.getClass());
        assertTrue(AppDriver.settle(() -> AppDriver.visibleText(details).contains("Puerta Nueva"), 5000));
    }

    @Test
    public void allLineSchedulesOfflineShowTheirTabsAndTheErrorText() {
        Activity lines = openLines();
        // Only the app's own NetworkState is marked offline, and before the screen is created; the
        // shadow connectivity manager is left as it is.
        NetworkState.getInstance().setConnected(false);

        // Opened straight from the calling intent for the hand-built line, not through a click.
        Activity schedules = driver.open(AllLineSchedulesActivity.getCallingIntent(lineOne(), lines));

        TabLayout tabs = schedules.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Ida", tabs.getTabAt(0).getText().toString());
        assertEquals("Vuelta", tabs.getTabAt(1).getText().toString());
        // The screen shows the no-internet text, while the tab below shows the general network
        // error.
        assertTrue(AppDriver.visibleText(schedules).contains(schedules.getString(R.string.snackbar_network_error_no_internet)));
        tabs.getTabAt(1).select();
        // Reads the second tab's fragment through the pager's adapter.
        AllLineSchedulesFragment inbound = (AllLineSchedulesFragment)
                ((AllLineSchedulesAdapter) ((ViewPager) schedules.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        TextView error = inbound.getView().findViewById(R.id.trips_all_line_schedules_textView);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(schedules.getString(R.string.snackbar_network_error), error.getText().toString());
    }

    @Test
    public void allLineSchedulesOnlineEndTheirLoadingAndLeaveNoImageLoaderRunning() {
        Activity lines = openLines();
        // Taken before the schedules open, so loader threads left from earlier work do not count.
        long before = picassoThreads();
        Activity schedules = driver.open(AllLineSchedulesActivity.getCallingIntent(lineOne(), lines));
        TabLayout tabs = schedules.findViewById(R.id.tabs);
        // The first tab's view, read through the pager's adapter.
        View outbound = ((AllLineSchedulesAdapter) ((ViewPager) schedules.findViewById(R.id.viewpager)).getAdapter())
                .getItem(0).getView();
        // This build has no schedules address, so the image can't be had: the error replaces the spinner.
        assertTrue(AppDriver.settle(() -> outbound.findViewById(R.id.trips_all_line_schedules_loading_indicator)
                .getVisibility() == View.GONE, 5000));
        assertEquals(View.VISIBLE, outbound.findViewById(R.id.trips_all_line_schedules_textView).getVisibility());

        // Each selection loads its tab's image again.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        // Gives the loads started by the selections half a second on the looper.
        AppDriver.settle(() -> false, 500);
        schedules.finish();
        // Ending the schedules screen should stop its image loading.
        driver.returnBelow(5000);

        // The loader thread count must drop back to its value before the schedules opened.
        assertTrue(AppDriver.settle(() -> picassoThreads() == before, 5000));
    }
}
