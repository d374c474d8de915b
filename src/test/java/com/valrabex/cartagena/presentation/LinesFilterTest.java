/*
 * Tests the lines filter screen for operators and municipalities, and how the saved choice shows
 * on other screens. setUp launches the app and waits for main; main is the context both for
 * building the filter's intent and for the default SharedPreferences, where FilterPreference keys
 * hold each selection. Rows are read into a map of name to checked state, and Map.equals compares
 * names and states but not their order. Tests either click rows and confirm with the OK menu item,
 * or store a selection first and check what the screens make of it.
 */
package com.valrabex.cartagena.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.AppDriver;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.activities.LineSelectionActivity;
import com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity;
import com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity.FilterType;
import com.valrabex.cartagena.presentation.utils.FilterPreference;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lines filter screen (its menu entry is hidden, so it is opened by its intent) over the
 * operators and municipalities of the stub server (sae-stub-network.json).
 */
@RunWith(RobolectricTestRunner.class)
public class LinesFilterTest {

    private AppDriver driver;
    /**
     * Kept for building intents and reaching the default preferences.
     */
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.launch();
        main = driver.follow(30000);
        assertNotNull("no screen after the splash", main);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    /**
     * Waits until at least one row is laid out. The result is not checked, so an empty list shows
     * up as a failed rows comparison instead.
     */
    private Activity openFilter(FilterType type) {
        Activity filter = driver.open(LinesBaseFilterActivity.getCallingIntent(main, type));
        AppDriver.settle(() -> ((RecyclerView) filter.findViewById(R.id.filter_list)).getChildCount() > 0, 2000);
        return filter;
    }

    /** Each row's name and whether it is checked, in list order. */
    private static Map<String, Boolean> rows(Activity filter) {
        // A short wait so the effect of earlier clicks reaches the checkboxes before they are
        // read.
        AppDriver.settle(() -> false, 100);
        RecyclerView list = filter.findViewById(R.id.filter_list);
        Map<String, Boolean> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.selectable_simple_name)).getText().toString(),
                    ((CheckBox) row.findViewById(R.id.filter_simple_checkBox)).isChecked());
        }
        return rows;
    }

    /**
     * The expected two-row map. Equality with the read map ignores insertion order.
     */
    private static Map<String, Boolean> rows(String first, boolean firstChecked, String second, boolean secondChecked) {
        Map<String, Boolean> rows = new LinkedHashMap<>();
        rows.put(first, firstChecked);
        rows.put(second, secondChecked);
        return rows;
    }

    /**
     * Matches on the exact row text; contentEquals compares with the CharSequence directly. The
     * test fails if no laid-out row has that name.
     */
    private static void clickRow(Activity filter, String name) {
        RecyclerView list = filter.findViewById(R.id.filter_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.selectable_simple_name)).getText())) {
                row.performClick();
                AppDriver.settle(() -> false, 100);
                return;
            }
        }
        fail("no row " + name);
    }

    @Test
    public void theSelectionIsSavedWithOkAndThereWhenTheScreenOpensAgain() {
        Activity filter = openFilter(FilterType.OPERATORS);
        assertEquals(rows("Urbanos de la Vega", false, "Autocares Ribera", false), rows(filter));

        clickRow(filter, "Autocares Ribera");
        // OK stores the selection and leads to the line selection screen. Reopening the filter
        // must then show the stored choice.
        shadowOf(filter).clickMenuItem(R.id.action_ok_filter);

        assertEquals(LineSelectionActivity.class, driver.follow(5000).getClass());
        assertEquals(rows("Urbanos de la Vega", false, "Autocares Ribera", true), rows(openFilter(FilterType.OPERATORS)));
    }

    @Test
    public void theLinesScreenShowsOnlyTheLinesOfTheChosenOperator() {
        // commit writes the set synchronously, so the lines screen reads it when it opens.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putStringSet(FilterPreference.KEY_OPERATORS, Collections.singleton("Autocares Ribera")).commit();

        main.findViewById(R.id.drawer_lines_info).performClick();
        // The lines screen opens from main's drawer entry.
        RecyclerView list = driver.follow(5000).findViewById(R.id.bus_lines_list);

        // The adapter appears once the lines are loaded; up to 5 s is allowed.
        assertTrue(AppDriver.settle(() -> list.getAdapter() != null, 5000));
        // Only line C3 runs for that operator.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void allNoneAndLastReplaceTheSelection() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
        // A selection saved earlier.
        preferences.edit().putStringSet(FilterPreference.KEY_MUNICIPALITIES, Collections.singleton("Valdearenas")).commit();
        // The stored Valdearenas is checked on opening.
        Activity filter = openFilter(FilterType.MUNICIPALITIES);
        assertEquals(rows("Villavega", false, "Valdearenas", true), rows(filter));

        // Starting from the stored Valdearenas: "all" checks both rows, "none" clears both, and
        // "last" restores Valdearenas only. So "last" brings back the selection the screen opened
        // with, not the state just before "none".
        filter.findViewById(R.id.filter_all_button).performClick();
        assertEquals(rows("Villavega", true, "Valdearenas", true), rows(filter));
        filter.findViewById(R.id.filter_none_button).performClick();
        assertEquals(rows("Villavega", false, "Valdearenas", false), rows(filter));
        filter.findViewById(R.id.filter_last_button).performClick();
        assertEquals(rows("Villavega", false, "Valdearenas", true), rows(filter));

        // Both rows checked, then OK, must store both names; the stored set is compared with no
        // order.
        filter.findViewById(R.id.filter_all_button).performClick();
        shadowOf(filter).clickMenuItem(R.id.action_ok_filter);
        driver.follow(5000);
        assertEquals(new HashSet<>(Arrays.asList("Villavega", "Valdearenas")),
                preferences.getStringSet(FilterPreference.KEY_MUNICIPALITIES, null));
    }
}
