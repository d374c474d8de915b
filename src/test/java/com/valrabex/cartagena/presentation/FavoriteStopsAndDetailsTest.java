/*
 * Drives the app under Robolectric from the launcher to the favourites screen, then into the stop
 * search and a stop's details, and checks each screen against the stub server's data. Each test
 * gets a new AppDriver in setUp and stops it in tearDown. The helpers chain: favorites() reaches
 * the favourites screen, details() opens the search from it, types and picks the first offer, and
 * loaded() waits until estimations are shown. Each click that opens a screen is followed by
 * driver.follow, and the tests read that screen from its result.
 */
package com.valrabex.cartagena.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.AppDriver;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.activities.ArrivalTimesActivity;
import com.valrabex.cartagena.presentation.activities.StopDetailsActivity;
import com.valrabex.cartagena.presentation.activities.StopSelectionActivity;
import com.valrabex.cartagena.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Favourite stops, the stop search by text and a stop's details, from the launcher against the
 * SAE stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteStopsAndDetailsTest {

    /**
     * Replaced before each test and stopped after it.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Joining every visible text with "|" lets a test match a run of neighbouring texts as one
     * substring. For example, a favourite row's code, name and line labels match "102|Plaza
     * Mayor|1|2|C3".
     */
    private static String text(Activity activity) {
        return String.join("|", AppDriver.visibleText(activity));
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Follows the same path as a user: launcher, then the splash (up to 30 s), then main, then the
     * arrival times button. The settle with a condition that is never true runs out its full time,
     * so it works as a plain 500 ms wait; the tests use it that way throughout.
     */
    private Activity favorites() {
        driver.launch();
        Activity main = driver.follow(30000);
        assertNotNull("no screen after the splash", main);
        main.findViewById(R.id.main_arrival_times).performClick();
        Activity favorites = driver.follow(5000);
        assertEquals(ArrivalTimesActivity.class, favorites.getClass());
        AppDriver.settle(() -> false, 500);
        return favorites;
    }

    /** Types into the stop search and waits for its drop-down. */
    private static ListPopupWindow type(Activity search, String typed) {
        AutoCompleteTextView field = search.findViewById(R.id.stop_selection_stop);
        // Waits until the adapter holds the unfiltered stop list, so `all` is the count before any
        // typing.
        AppDriver.settle(() -> field.getAdapter().getCount() > 0, 5000);
        int all = field.getAdapter().getCount();
        field.requestFocus();
        field.setText(typed);
        // A count below `all` shows the filter has run for the typed text. The result is not
        // checked, so if the filter keeps every stop the test simply goes on after 5 s.
        AppDriver.settle(() -> field.getAdapter().getCount() < all, 5000);
        // The field filters as on a device; the host's windows are never shown or focused, so the
        // drop-down the field would open by itself is opened here.
        field.showDropDown();
        assertTrue("no stops offered", AppDriver.settle(field::isPopupShowing, 2000));
        // The drop-down is the field's private mPopup, read by reflection; performItemClick on it
        // acts as a tap on that row.
        return ReflectionHelpers.getField(field, "mPopup");
    }

    /**
     * Only laid-out children are read, so rows scrolled out of view are missing. Each child must
     * be a TextView.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    /** The details of the first stop offered for the typed text, once its times are shown. */
    private Activity details(Activity favorites, String typed) {
        // The add button on the favourites screen opens the stop search.
        favorites.findViewById(R.id.favorites_add).performClick();
        Activity search = driver.follow(5000);
        // Row 0 is the first stop offered for the typed text.
        type(search, typed).performItemClick(0);
        return loaded(driver.follow(5000));
    }

    /**
     * A non-empty last-update text is taken as the sign that the estimations have arrived; the
     * wait allows up to 10 s.
     */
    private static Activity loaded(Activity details) {
        assertEquals(StopDetailsActivity.class, details.getClass());
        assertTrue("no estimations", AppDriver.settle(() -> text(details, R.id.last_update).length() > 0, 10000));
        return details;
    }

    /**
     * The adapter is looked up again on every call. The refresh check depends on this, because it
     * spots a refresh as a different adapter instance.
     */
    private static RecyclerView.Adapter<?> times(Activity details) {
        return ((RecyclerView) details.findViewById(R.id.stop_details_arrival_times)).getAdapter();
    }

    private static boolean noTimesShown(Activity details) {
        return details.findViewById(R.id.tv_no_arrival_times).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aFavoriteStopIsListedWithItsLinesAndOpensItsDetails() {
        Activity favorites = favorites();
        // A fresh app has no favourites, so the empty-list view shows.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.no_favorites).getVisibility());

        Activity details = details(favorites, "mayor");
        CheckBox favorite = details.findViewById(R.id.stop_details_favorite);
        // The stop starts out as not a favourite.
        assertFalse(favorite.isChecked());
        favorite.performClick();
        // A fixed wait so the favourite change is handled before leaving the screen.
        AppDriver.settle(() -> false, 1000);
        details.findViewById(R.id.drawer_arrival_times).performClick();
        Activity listed = driver.follow(5000);
        RecyclerView list = listed.findViewById(R.id.favorites_list);
        assertTrue(AppDriver.settle(() -> list.getChildCount() == 1, 5000));

        assertEquals(View.GONE, listed.findViewById(R.id.no_favorites).getVisibility());
        assertTrue(text(listed), text(listed).contains("102|Plaza Mayor|1|2|C3"));
        // Tapping the row's container reopens that stop's details, where the checkbox must show
        // the stored favourite.
        list.getChildAt(0).findViewById(R.id.stop_list_container).performClick();
        Activity reopened = loaded(driver.follow(5000));
        assertEquals("102", text(reopened, R.id.stop_details_code));
        assertTrue(((CheckBox) reopened.findViewById(R.id.stop_details_favorite)).isChecked());
    }

    @Test
    public void partOfANameOffersTheMatchingStopsAndAPickOpensItsDetails() {
        Activity favorites = favorites();
        favorites.findViewById(R.id.favorites_add).performClick();
        Activity search = driver.follow(5000);
        assertEquals(StopSelectionActivity.class, search.getClass());

        // The typed text has no accent, yet both stops spelled with "í" are offered, so matching
        // ignores the accent.
        ListPopupWindow offers = type(search, "poligono");

        // Each offer reads "code - name". Index 1 picks the second offer, stop 111.
        assertEquals(Arrays.asList("110 - Polígono Norte", "111 - Polígono Sur"), rows(offers.getListView()));
        offers.performItemClick(1);
        Activity details = loaded(driver.follow(5000));
        assertEquals("111", text(details, R.id.stop_details_code));
        assertEquals("Polígono Sur", text(details, R.id.stop_details_name));
    }

    @Test
    public void detailsShowTheServersEstimationsAndTheirActions() {
        // The times taken before and after bracket the load. The shown time must equal one of
        // them, which covers the formatted time changing while the details load.
        String before = DateUtils.longToString(System.currentTimeMillis(), DateUtils.StringDateFormat.TIME_FORMAT);
        Activity details = details(favorites(), "mayor");
        String after = DateUtils.longToString(System.currentTimeMillis(), DateUtils.StringDateFormat.TIME_FORMAT);

        assertEquals("102", text(details, R.id.stop_details_code));
        assertEquals("Plaza Mayor", text(details, R.id.stop_details_name));
        // Showing the line switches adds their labels 1, 2 and C3 to the visible text.
        details.findViewById(R.id.stop_details_filter_toggle).performClick();
        AppDriver.settle(() -> false, 200);
        assertTrue(text(details), text(details).contains("|1|2|C3|"));
        String refreshed = text(details, R.id.last_update);
        assertTrue(refreshed, refreshed.equals(details.getString(R.string.stop_details_last_refresh, before))
                || refreshed.equals(details.getString(R.string.stop_details_last_refresh, after)));
        // Six routes pass the stop, every one with its next three arrivals.
        assertEquals(18, times(details).getItemCount());
        assertTrue(text(details).contains(details.getString(R.string.stop_details_destination) + ": "));
        assertFalse(noTimesShown(details));

        // Counts GetEstimations calls before the refresh; exactly one more must follow it.
        int requests = driver.server.requestCount("GetEstimations");
        RecyclerView.Adapter<?> shown = times(details);
        details.findViewById(R.id.stop_details_refresh).performClick();
        // The refresh is seen as a new adapter replacing the one that was shown.
        assertTrue(AppDriver.settle(() -> times(details) != shown, 10000));
        assertEquals(requests + 1, driver.server.requestCount("GetEstimations"));

        details.findViewById(R.id.map_element_street_view).performClick();
        // Robolectric records the started intent instead of opening another app;
        // getNextStartedActivity returns that recorded intent.
        Intent streetView = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("google.streetview:cbll=39.8625,-4.0185", streetView.getDataString());
        // A short wait between the two clicks so each start is recorded separately.
        AppDriver.settle(() -> false, 200);
        details.findViewById(R.id.map_element_walking).performClick();
        Intent walking = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(walking.getDataString(), walking.getDataString().contains("destination=39.8625,-4.0185&travelmode=walking"));

        // From here the stub answers with HTTP 500, so the last-update line must show the refresh
        // error text instead of a time.
        driver.server.failWith(500);
        details.findViewById(R.id.stop_details_refresh).performClick();
        String error = details.getString(R.string.stop_details_refresh_error);
        assertTrue(AppDriver.settle(() -> text(details, R.id.last_update).equals(error), 10000));
    }

    @Test
    public void theLineSwitchesNarrowTheTimes() {
        Activity details = details(favorites(), "mayor");
        details.findViewById(R.id.stop_details_filter_toggle).performClick();
        GridView lines = details.findViewById(R.id.stop_details_lines_container);
        // One switch per line, for 1, 2 and C3. The result of the wait is not checked.
        AppDriver.settle(() -> lines.getChildCount() == 3, 2000);

        lines.performItemClick(lines.getChildAt(0), 0, 0);

        AppDriver.settle(() -> false, 200);
        assertEquals(12, times(details).getItemCount());
        List<String> shown = AppDriver.visibleText(details);
        // Only the texts from the last-update text onward are searched for "1", so text shown
        // before it does not count.
        assertFalse(shown.subList(shown.indexOf(text(details, R.id.last_update)), shown.size()).contains("1"));
        // Turning off the two remaining lines leaves no times, so the no-times text shows.
        lines.performItemClick(lines.getChildAt(1), 1, 0);
        lines.performItemClick(lines.getChildAt(2), 2, 0);
        AppDriver.settle(() -> false, 200);
        assertEquals(0, times(details).getItemCount());
        assertTrue(noTimesShown(details));
    }

    @Test
    public void withNoVehicleComingTheNoTimesTextShows() {
        // The stub now reports no trips. The details still load, but with an empty times list.
        driver.server.setTripsStopped(true);

        Activity details = details(favorites(), "mayor");

        assertTrue(noTimesShown(details));
        // Formatting the last-refresh string with an empty time gives its leading part, so
        // startsWith checks the message without depending on the time.
        assertTrue(text(details, R.id.last_update).startsWith(details.getString(R.string.stop_details_last_refresh, "")));
        assertEquals(0, times(details).getItemCount());
    }
}
