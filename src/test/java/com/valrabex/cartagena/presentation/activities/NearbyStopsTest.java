/*
 * Drives the app under Robolectric from launch to the nearby stops screen and checks the stops
 * listed, the map markers, the dialogs and the permission snackbar. The origin is either the
 * current location, an address picked on the address screen, or the last location. Each test gets
 * a fresh AppDriver in setUp, which is stopped in tearDown. The helpers chain in a fixed order:
 * startToMain sets main, originDialog opens the chooser, pickOrigin follows the chosen option to
 * the next activity, and selectAddress hands the address screen's result back to its caller.
 * listed turns the screen's list into "code metres" strings that are compared with NEAR_DEVICE or
 * NEAR_ALAMEDA.
 */
package com.valrabex.cartagena.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.AppDriver;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.WorkerThreadFilterShadow;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.presentation.adapters.StopsListArrayAdapter;
import com.valrabex.cartagena.presentation.views.DelayAutoCompleteTextView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Nearby stops and address selection, from the launcher, against the stub network
 * with the device at AppDriver's location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WorkerThreadFilterShadow.class)
public class NearbyStopsTest {

    /** The stops within 1000 m of the device, nearest first, with their metres. */
    private static final List<String> NEAR_DEVICE = Arrays.asList("102 204", "103 204", "112 226",
            "106 350", "107 473", "113 556", "104 610", "101 747", "115 792", "116 851", "108 857",
            "114 886");
    /** The same around the Places stand-in's "Plaza de la Alameda Nueva" (39.8589, -4.0245). */
    private static final List<String> NEAR_ALAMEDA = Arrays.asList("104 163", "103 247", "106 581",
            "112 640", "102 650", "105 671", "116 828", "107 844", "113 911", "115 960");

    /**
     * A new driver for each test, so no launched activity carries over between tests.
     */
    private AppDriver driver;
    /**
     * Null until startToMain runs; selectAddress callers pass it as the activity that receives the
     * address result.
     */
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private void startToMain() {
        driver.launch();
        main = driver.follow(30000);
        assertNotNull(main);
    }

    /** Opens the origin dialog from the drawer (or from the nearby stops menu) and checks its options. */
    private static ListView originDialog(Activity from, int menuOrDrawerEntry, int options) {
        // The same helper serves the drawer entry on the main screen and the change-origin button
        // on the nearby screen; the resulting chooser is read back as the latest dialog.
        from.findViewById(menuOrDrawerEntry).performClick();
        // The condition is never true, so this call only gives the click time to show its dialog.
        AppDriver.settle(() -> false, 200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        // The drawer offers two options at first, and three once a last location has been stored.
        assertEquals(options, list.getAdapter().getCount());
        return list;
    }

    private Activity pickOrigin(ListView origins, int which) {
        // The clicked option is given as both position and id, with no row view.
        origins.performItemClick(null, which, which);
        // The option chosen must start some activity within the wait.
        Activity next = driver.follow(10000);
        assertNotNull(next);
        AppDriver.settle(() -> false, 1000);
        return next;
    }

    /** From the main screen, the origin "an address" opens the address screen. */
    private Activity openAddress() {
        startToMain();
        // Option 1 opens the address screen, option 0 uses the current location, and option 2,
        // when present, uses the last location.
        Activity address = pickOrigin(originDialog(main, R.id.drawer_nearby_stops, 2), 1);
        assertEquals(AddressSelectionActivity.class, address.getClass());
        return address;
    }

    /** Plays the address screen's "use this location" and hands its result back to the caller. */
    private Activity selectAddress(Activity caller, Activity address) {
        address.findViewById(R.id.address_selection_select).performClick();
        // Pressing "use this location" must finish the screen, or it has set no result to read.
        assertTrue(address.isFinishing());
        // Robolectric does not deliver results between activities, so the address screen's result
        // code and intent are passed here to the caller, with an intent naming
        // AddressSelectionActivity as the request.
        shadowOf(caller).receiveResult(new Intent(caller, AddressSelectionActivity.class),
                shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        // Given the address, the caller must go on to the nearby stops screen.
        Activity nearby = driver.follow(10000);
        assertEquals(NearbyStopsActivity.class, nearby.getClass());
        AppDriver.settle(() -> false, 1000);
        return nearby;
    }

    /**
     * Reads the adapter in display order. For example, "102 204" means stop 102 at 204 m, so
     * comparing whole lists checks both the order and the distances.
     */
    private static List<String> listed(Activity nearby) {
        StopsListArrayAdapter adapter = (StopsListArrayAdapter)
                ((RecyclerView) nearby.findViewById(R.id.nearby_stops_list)).getAdapter();
        List<String> stops = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DistanceStop stop = adapter.getStop(i);
            stops.add(stop.getStop().getCode() + " " + stop.getMeters());
        }
        return stops;
    }

    /**
     * The map is a private field, and its name differs between screens: "map" on the nearby stops
     * screen and "mMap" on the address screen. A wrong name throws.
     */
    private static GoogleMap map(Activity activity, String field) throws ReflectiveOperationException {
        Field map = activity.getClass().getDeclaredField(field);
        map.setAccessible(true);
        return (GoogleMap) map.get(activity);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void currentLocationListsTheNearStopsNearestFirstAndTheMapOpensTheirDetails() throws Exception {
        startToMain();

        Activity nearby = pickOrigin(originDialog(main, R.id.drawer_nearby_stops, 2), 0);

        assertEquals(NearbyStopsActivity.class, nearby.getClass());
        // Within 1000 m only (105, at 1118 m, is left out), nearest first.
        assertEquals(NEAR_DEVICE, listed(nearby));
        // The first row's name and its distance, formatted as "204 m", must be on screen.
        assertTrue(AppDriver.visibleText(nearby).containsAll(Arrays.asList("Plaza Mayor", "204 m")));

        GoogleMap map = map(nearby, "map");
        List<Marker> markers = map.getMarkers();
        // There is one marker for the device and then one per listed stop, in list order: with 12
        // stops there are 13 markers.
        assertEquals(1 + NEAR_DEVICE.size(), markers.size());
        assertEquals(new LatLng(AppDriver.DEVICE_LATITUDE, AppDriver.DEVICE_LONGITUDE), markers.get(0).getPosition());
        assertEquals("Plaza Mayor", markers.get(1).getTitle());
        // Index 12 is the last stop, 114, so the markers keep the list's order to the end.
        assertEquals("Parque de la Vega", markers.get(NEAR_DEVICE.size()).getTitle());

        // Marker 3 is the third stop, "112 226", so the details panel must show code 112 at 226 m.
        map.performMarkerClick(markers.get(3));
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.nearby_stops_map_stop_details).getVisibility());
        assertEquals("112", text(nearby, R.id.stop_map_details_code));
        assertEquals("Ayuntamiento", text(nearby, R.id.stop_map_details_name));
        assertEquals("226 m", text(nearby, R.id.nearby_stop_map_details_distance));

        // The button opens the details of the stop picked on the map, not of the first stop in the
        // list.
        nearby.findViewById(R.id.fab).performClick();
        Activity details = driver.follow(5000);
        assertEquals(StopDetailsActivity.class, details.getClass());
        AppDriver.settle(() -> false, 1000);
        assertTrue(AppDriver.visibleText(details).containsAll(Arrays.asList("112", "Ayuntamiento")));
    }

    @Test
    public void aPlacePickedFromTheSuggestionsGivesTheStopsNearItAndBecomesTheLastLocation() throws Exception {
        Activity address = openAddress();

        DelayAutoCompleteTextView field = address.findViewById(R.id.address_selection_address);
        field.requestFocus();
        field.setText("alameda");
        // The filter starts once the typing delay has passed; the list keeps its rows until the
        // main thread hands the results over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Real time runs for up to 2 s, polling every 20 ms, to give the background filter a
        // chance to finish.
        long end = System.currentTimeMillis() + 2000;
        while (field.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The adapter must still be empty, because results only reach it through the main thread.
        assertEquals(0, field.getAdapter().getCount());
        // Running the main looper now must deliver the suggestions within 5 s.
        assertTrue(AppDriver.settle(() -> field.getAdapter().getCount() > 0, 5000));
        assertEquals(1, field.getAdapter().getCount());
        assertEquals("Plaza de la Alameda Nueva, Plaza de la Alameda Nueva, 45001", field.getAdapter().getItem(0));
        // Robolectric gives the window no focus, so the drop-down Android opens with the results is
        // opened here; then the user taps the suggestion.
        field.showDropDown();
        // AutoCompleteTextView keeps its drop-down in the private field mPopup, so the list of
        // rows is reached by reflection.
        Field popup = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView rows = ((ListPopupWindow) popup.get(field)).getListView();
        // The list must be measured and laid out, here 720 px wide and at most 600 px high, or
        // getChildAt(0) has no row to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));

        // Picking a suggestion must put exactly one marker on the address map, at the place's
        // coordinates.
        List<Marker> picked = map(address, "mMap").getMarkers();
        assertEquals(1, picked.size());
        assertEquals(new LatLng(39.8589, -4.0245), picked.get(0).getPosition());
        // The title drops the repeated place name that the suggestion text carries.
        assertEquals("Plaza de la Alameda Nueva, 45001", picked.get(0).getTitle());

        // Here main is the screen that openAddress started from.
        Activity nearby = selectAddress(main, address);
        assertEquals(NEAR_ALAMEDA, listed(nearby));

        // Now the last location is offered, and it is the address.
        Activity again = pickOrigin(originDialog(nearby, R.id.nearby_stops_change_origin, 3), 2);
        // The last-location option must reopen the same screen with the same stops as the address.
        assertEquals(NearbyStopsActivity.class, again.getClass());
        assertEquals(NEAR_ALAMEDA, listed(again));
    }

    @Test
    public void anAddressComingBackToARecreatedScreenGivesTheStopsNearIt() throws Exception {
        Activity address = openAddress();
        // The screen below is recreated, by a rotation say, while the address screen is open.
        Activity recreated = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A long click at the same coordinates as the suggestion must give the same stops.
        map(address, "mMap").performMapLongClick(new LatLng(39.8589, -4.0245));

        // The result goes to the recreated screen, not to main, and the stops must still be those
        // around the address.
        assertEquals(NEAR_ALAMEDA, listed(selectAddress(recreated, address)));
    }

    @Test
    public void aLongClickFarFromEveryStopGivesTheNoStopsDialog() throws Exception {
        Activity address = openAddress();

        // These coordinates are far from every stop.
        map(address, "mMap").performMapLongClick(new LatLng(39.8892, -4.0293));
        Activity nearby = selectAddress(main, address);

        assertTrue(listed(nearby).isEmpty());
        // With no stops there are no markers at all, not even one for the chosen point.
        assertTrue(map(nearby, "map").getMarkers().isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No hay paradas cerca de esa ubicación. Prueba con otra dirección.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog must close the empty nearby stops screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.settle(() -> false, 200);
        assertTrue(nearby.isFinishing());
    }

    @Test
    public void withoutTheLocationPermissionTheSnackbarShows() {
        // Fine location is denied before launch, so the choice of current location cannot read a
        // fix.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startToMain();

        originDialog(main, R.id.drawer_nearby_stops, 2).performItemClick(null, 0, 0);

        String denied = main.getString(R.string.permission_gps_denied);
        // The denial message must appear on the main screen within 3 s.
        assertTrue(AppDriver.settle(() -> AppDriver.visibleText(main).contains(denied), 3000));
        Intent started;
        // This drains every queued start and fails if any of them names NearbyStopsActivity;
        // intents without a component pass.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(started.toString(), started.getComponent() != null
                    && started.getComponent().getClassName().equals(NearbyStopsActivity.class.getName()));
        }
    }
}
