/*
 * Tests the settings screen, opened from main's drawer: the start-screen choice, the data update
 * date with "update data now", and the attributions dialog. row() scrolls the
 * PreferenceFragmentCompat list to a key, then finds the laid-out row whose title equals that
 * preference's title. The date test stores an old update time in the default preferences, then
 * goes through the splash and checks that the stored time moved forward and the summary shows it.
 * The expected summary is built from the stored millis with the screen's own string and format.
 */
package com.valrabex.cartagena.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.AppDriver;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.activities.ArrivalTimesActivity;
import com.valrabex.cartagena.presentation.activities.SettingsActivity;
import com.valrabex.cartagena.presentation.activities.SplashActivity;
import com.valrabex.cartagena.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings, opened from the drawer: the start screen setting, the last data update date with
 * "update data now", the attributions dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** 2020-01-01: the data was last updated long ago. */
    private static final long LONG_AGO = 1577880000000L;
    /** Where VersionsCache keeps the last data update date. */
    private static final String LAST_UPDATE_KEY = "sharedPreferences.datetime_updated_data";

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
     * Waits up to 30 s for the splash to hand over to the first screen.
     */
    private Activity startToMain() {
        driver.launch();
        Activity main = driver.follow(30000);
        assertNotNull("no screen after the splash", main);
        return main;
    }

    /**
     * The drawer entry must open SettingsActivity.
     */
    private Activity openSettings(Activity main) {
        main.findViewById(R.id.drawer_settings).performClick();
        Activity settings = driver.follow(5000);
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    /** The settings row of the preference, scrolled into view. */
    private static View row(Activity settings, String key) {
        // Assumes the activity is an AppCompatActivity and that settings_frame holds a
        // PreferenceFragmentCompat.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) ((AppCompatActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.settings_frame);
        // Scrolling and then waiting brings the row into the laid-out children, the only rows the
        // list holds.
        fragment.scrollToPreference(key);
        AppDriver.settle(() -> false, 200);
        RecyclerView list = fragment.getListView();
        CharSequence title = fragment.findPreference(key).getTitle();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView rowTitle = list.getChildAt(i).findViewById(android.R.id.title);
            // Rows with no title view are skipped.
            if (rowTitle != null && title.toString().contentEquals(rowTitle.getText())) {
                return list.getChildAt(i);
            }
        }
        // Thrown when no laid-out row has the preference's title.
        throw new AssertionError("no row " + key);
    }

    private static void clickRow(Activity settings, String key) {
        row(settings, key).performClick();
        AppDriver.settle(() -> false, 200);
    }

    private static String shownSummary(Activity settings, String key) {
        return ((TextView) row(settings, key).findViewById(android.R.id.summary)).getText().toString();
    }

    /**
     * Builds the summary the screen is expected to show for a stored time.
     */
    private static String shownDate(Activity activity, long millis) {
        return activity.getString(R.string.settings_sae_date_update_date,
                DateUtils.longToString(millis, DateUtils.StringDateFormat.DATE_TIME_NO_SEC_FORMAT));
    }

    @Test
    public void favouritesAsStartScreenTakesEffectOnTheNextStart() {
        Activity settings = openSettings(startToMain());

        // Selects favourites as the start screen; after that, back from settings lands on the
        // favourites screen.
        clickRow(settings, "pref_key_favorites");
        settings.onBackPressed();
        Activity favourites = driver.follow(5000);
        assertEquals(ArrivalTimesActivity.class, favourites.getClass());
        favourites.onBackPressed();
        // Null means no screen is left below, so back has closed the app; the favourites activity
        // is destroyed.
        assertNull("back on the favourites leaves the app", driver.returnBelow(2000));
        assertTrue(favourites.isDestroyed());

        // The user starts the app again from the launcher.
        driver.launch();
        Activity start = driver.follow(30000);
        // The next start opens favourites instead of main.
        assertEquals(ArrivalTimesActivity.class, start.getClass());
        start.onBackPressed();
        assertNull(driver.returnBelow(2000));
        assertTrue(start.isDestroyed());
    }

    @Test
    public void updateDataNowGoesThroughTheSplashAndShowsTheNewDate() {
        Activity main = startToMain();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
        // Committed before settings opens, so the summary reads this old date.
        preferences.edit().putLong(LAST_UPDATE_KEY, LONG_AGO).commit();
        Activity settings = openSettings(main);
        assertEquals(shownDate(settings, LONG_AGO), shownSummary(settings, "pref_key_sae_date_update"));

        clickRow(settings, "pref_key_attributions");
        Dialog attributions = ShadowDialog.getLatestDialog();
        assertTrue(attributions.isShowing());
        assertEquals(settings.getString(R.string.opensource_licenses),
                ((TextView) attributions.findViewById(R.id.attributions_dialog_text)).getText().toString());
        // Closed so the next row click reaches the settings list.
        attributions.dismiss();

        clickRow(settings, "pref_key_sae_date_update");
        assertEquals(SplashActivity.class, driver.follow(5000).getClass());
        // The data is current: the splash checks, closes itself and settings come back.
        assertSame(settings, driver.returnBelow(20000));
        // Defaults to 0 if missing. It must now be later than LONG_AGO.
        long updated = preferences.getLong(LAST_UPDATE_KEY, 0);
        assertTrue(updated > LONG_AGO);
        // The summary on the returned settings screen must show the new time.
        assertEquals(shownDate(settings, updated), shownSummary(settings, "pref_key_sae_date_update"));
    }
}
