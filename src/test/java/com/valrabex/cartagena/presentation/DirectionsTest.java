/*
 * Drives the application through AppDriver from the splash to the directions screen and picks
 * places from the autocomplete dropdown. The tests check the view intent that the search button
 * starts: its travel mode and its origin and destination parameters. One test opens the results
 * screen straight from its calling intent and switches between its tabs. Each test gets a new
 * AppDriver, stopped in tearDown.
 */
package com.valrabex.cartagena.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.valrabex.cartagena.AppDriver;
import com.valrabex.cartagena.WorkerThreadFilterShadow;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.activities.DirectionsActivity;
import com.valrabex.cartagena.presentation.activities.DirectionsResultActivity;
import com.valrabex.cartagena.presentation.activities.SplashActivity;
import com.valrabex.cartagena.presentation.views.DelayAutoCompleteTextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowViewRootImpl;

/**
 * Directions from the drawer, with Places autocomplete (the stand-in's made-up places) for
 * the origin and the destination, and the results screen by its intent. Native graphics: under
 * the legacy ones the autocomplete dropdown does not open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {WorkerThreadFilterShadow.class, DirectionsTest.DeviceTabHost.class,
        DirectionsTest.DeviceTabSpec.class})
public class DirectionsTest {

    /** Robolectric's TabHost shadow makes no tab indicators; these leave TabHost as it is. */
    @Implements(TabHost.class)
    public static class DeviceTabHost extends ShadowViewGroup {
    }

    // An empty shadow, so TabSpec keeps its real behaviour, as DeviceTabHost does for TabHost.
    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }

    // The origin and destination parameters expected in the directions URI for the places picked
    // by typing "Alameda" and "Hospital".
    private static final String ALAMEDA = "39.8589,-4.0245";
    private static final String HOSPITAL = "39.8512,-4.0311";

    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    // Allows 30000 for the first screen after the splash and 5000 for the screen that
    // drawer_option6 opens, which must be DirectionsActivity.
    private Activity openDirections() {
        driver.launch();
        Activity main = driver.follow(30000);
        assertNotNull("no screen after the splash", main);
        main.findViewById(R.id.drawer_option6).performClick();
        Activity directions = driver.follow(5000);
        assertEquals(DirectionsActivity.class, directions.getClass());
        // The window of the shown screen has the focus, which the autocomplete dropdown needs.
        ((ShadowViewRootImpl) Shadow.extract(directions.getWindow().getDecorView().getViewRootImpl()))
                .callWindowFocusChanged(true);
        return directions;
    }

    /** Types the text in the field and taps the first place the dropdown offers. */
    private static void pick(Activity activity, int fieldId, String text) {
        // The field takes focus before the text is set, since an autocomplete field shows its
        // dropdown only while focused in a focused window.
        DelayAutoCompleteTextView field = activity.findViewById(fieldId);
        field.requestFocus();
        field.setText(text);
        // settle runs the looper until the popup shows or 5000 passes; a false result fails the
        // test with the typed text.
        assertTrue("no places offered for " + text, AppDriver.settle(field::isPopupShowing, 5000));
        // The latest popup window's content is the dropdown list, and clicking its row 0 picks the
        // first place offered.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // Runs the main-looper work the pick posted, so the chosen place is set before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Each call takes the returned intent off Robolectric's queue of started activities, so later
    // calls see later starts, and null when there are none.
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps search and returns the directions address it opens. */
    private static Uri search(Activity directions) {
        // Fails unless the search starts a view intent with travelmode=transit, and returns that
        // intent's data URI.
        click(directions, R.id.directions_search);
        Intent started = nextStarted();
        assertNotNull("search opened nothing", started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("transit", started.getData().getQueryParameter("travelmode"));
        return started.getData();
    }

    @Test
    public void searchOpensTransitDirectionsBetweenThePickedPlaces() {
        Activity directions = openDirections();

        // A search without a destination starts nothing and shows the nearbyStops_noLocationFound
        // toast.
        click(directions, R.id.directions_search);
        assertNull("searched without a destination", nextStarted());
        assertEquals(directions.getString(R.string.nearbyStops_noLocationFound), ShadowToast.getTextOfLatestToast());

        pick(directions, R.id.directions_from, "Alameda");
        pick(directions, R.id.directions_to, "Hospital");
        List<String> shown = AppDriver.visibleText(directions);
        // The picked origin shows on screen as the place's text from the autocomplete.
        assertTrue(shown.toString(), shown.contains("Plaza de la Alameda Nueva, Plaza de la Alameda Nueva, 45001"));
        Uri directionsUri = search(directions);
        assertEquals(ALAMEDA, directionsUri.getQueryParameter("origin"));
        assertEquals(HOSPITAL, directionsUri.getQueryParameter("destination"));

        // Back from the maps app (the splash passes over it) the shown origin is still the one used.
        driver.toBackgroundAndBack();
        // Coming back starts SplashActivity; taking that intent off the queue first lets the next
        // search read its own intent.
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(ALAMEDA, search(directions).getQueryParameter("origin"));
    }

    @Test
    public void myLocationAsOriginSendsOnlyTheDestination() {
        Activity directions = openDirections();
        pick(directions, R.id.directions_to, "Hospital");
        // With no origin picked, the URI carries only the destination.
        Uri byDefault = search(directions);
        assertNull(byDefault.getQueryParameter("origin"));
        assertEquals(HOSPITAL, byDefault.getQueryParameter("destination"));

        pick(directions, R.id.directions_from, "Alameda");
        // The my-location button replaces a picked origin with the directions_myLocation text, and
        // the origin parameter is dropped again.
        click(directions, R.id.directions_from_my_location);

        assertEquals(directions.getString(R.string.directions_myLocation),
                ((DelayAutoCompleteTextView) directions.findViewById(R.id.directions_from)).getText().toString());
        Uri fromHere = search(directions);
        assertNull(fromHere.getQueryParameter("origin"));
        assertEquals(HOSPITAL, fromHere.getQueryParameter("destination"));
    }

    @Test
    public void theResultScreenShowsItsListAndMapTabs() {
        // Opens the results screen directly by its calling intent, without the drawer or a search.
        Activity result = driver.open(DirectionsResultActivity.getCallingIntent(RuntimeEnvironment.getApplication()));

        List<String> shown = AppDriver.visibleText(result);
        assertTrue(shown.toString(), shown.contains(result.getString(R.string.directionsResult_list_tab))
                && shown.contains(result.getString(R.string.directionsResult_map_tab)));
        View list = result.findViewById(R.id.directions_result_list);
        View map = result.findViewById(R.id.directions_result_map_tab);
        assertEquals(View.VISIBLE, list.getVisibility());

        ((TabHost) result.findViewById(R.id.tabHost)).getTabWidget().getChildTabViewAt(1).performClick();

        // After the tap on the tab at index 1 the list is gone and the map tab is visible.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, map.getVisibility());
    }
}
