/*
 * Tests tourist information, opened from the drawer: the list ordered by distance, the map markers
 * and their popup, the search and its suggestions, and a place's details. The search tests type
 * nothing. They read the searchable XML from the activity's meta-data, build the intents and the
 * suggestion URI from its attributes, and deliver the intents to the running activity. Intents to
 * other apps are recorded by Robolectric's shadow application and read back. mapOf waits for the
 * map and its markers before any marker is checked.
 */
package com.valrabex.cartagena.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.valrabex.cartagena.AppDriver;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.activities.TouristPlaceDetailsActivity;
import com.valrabex.cartagena.presentation.activities.TouristPlacesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Tourist information from the drawer: the places listed nearest first and on the map, the search
 * with the provider's suggestions, and a place's details.
 */
@RunWith(RobolectricTestRunner.class)
public class TouristPlacesTest {

    /**
     * The namespace for reading android: attributes from the searchable XML.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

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
     * Waits for main, then the drawer entry must open TouristPlacesActivity.
     */
    private Activity openTouristPlaces() {
        driver.launch();
        Activity main = driver.follow(30000);
        assertNotNull(main);
        main.findViewById(R.id.drawer_tourist_info).performClick();
        Activity places = driver.follow(5000);
        assertNotNull(places);
        assertEquals(TouristPlacesActivity.class, places.getClass());
        return places;
    }

    private static GoogleMap mapOf(Activity places) {
        SupportMapFragment fragment = (SupportMapFragment) ((AppCompatActivity) places)
                .getSupportFragmentManager().findFragmentById(R.id.pois_map_container);
        // A one-element array lets the callback store the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        // Waits until the map is ready and has markers, so no test reads an empty map.
        assertTrue(AppDriver.settle(() -> map[0] != null && !map[0].getMarkers().isEmpty(), 5000));
        return map[0];
    }

    /**
     * Matches the title exactly; throws if no marker has it.
     */
    private static Marker marker(GoogleMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    /** Name and distance of each card laid out, top to bottom. */
    private static List<String> cards(Activity places) {
        RecyclerView list = places.findViewById(R.id.tourist_places_list);
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            TextView distance = card.findViewById(R.id.poi_card_distance);
            cards.add(((TextView) card.findViewById(R.id.poi_card_name)).getText()
                    + (distance.getVisibility() == View.VISIBLE ? " " + distance.getText() : ""));
        }
        return cards;
    }

    private static String text(Activity activity) {
        return String.join("|", AppDriver.visibleText(activity));
    }

    private static Intent nextStarted() {
        // A short wait so the click's start is recorded before the next recorded intent is read.
        AppDriver.settle(() -> false, 100);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theDrawerListsThePlacesNearestFirstAndShowsThemOnTheMap() {
        Activity places = openTouristPlaces();

        // The adapter holds all nine places, including any not laid out.
        assertEquals(9, ((RecyclerView) places.findViewById(R.id.tourist_places_list)).getAdapter().getItemCount());
        // Nearest first: 203 m comes before 426 m.
        assertEquals(List.of("Museo de Historia Local 203 m", "Torre del Reloj 426 m"), cards(places).subList(0, 2));

        GoogleMap map = mapOf(places);
        assertEquals(10, map.getMarkers().size()); // the user and the nine places
        // Each place's marker icon depends on its type, compared by resource entry name.
        assertEquals("ic_map_monument_color", places.getResources().getResourceEntryName(
                marker(map, "Torre del Reloj").getIcon().getResourceId()));
        assertEquals("ic_map_viewpoint_color", places.getResources().getResourceEntryName(
                marker(map, "Mirador del Cerro").getIcon().getResourceId()));

        // A marker click shows the popup with that place's name, type and icon.
        map.performMarkerClick(marker(map, "Torre del Reloj"));
        View popup = places.findViewById(R.id.pois_map_details);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Torre del Reloj", ((TextView) popup.findViewById(R.id.poi_map_details_name)).getText().toString());
        assertEquals("Monumento", ((TextView) popup.findViewById(R.id.poi_map_details_type)).getText().toString());
        assertNotNull(((ImageView) popup.findViewById(R.id.poi_map_details_icon)).getDrawable());
        popup.findViewById(R.id.map_element_walking).performClick();
        assertTrue(nextStarted().getData().toString().contains("destination=39.8581,-4.0228&travelmode=walking"));

        // The button opens the details of the place shown in the popup.
        places.findViewById(R.id.pois_map_fab).performClick();
        Activity details = driver.follow(5000);
        assertEquals(TouristPlaceDetailsActivity.class, details.getClass());
        assertTrue(text(details).contains("Torre del Reloj|Monumento"));
    }

    @Test
    public void aSearchFiltersThePlacesAndItsSuggestionOpensOne() throws Exception {
        Activity places = openTouristPlaces();
        PackageManager pm = places.getPackageManager();
        // The "android.app.searchable" meta-data holds the resource id of the searchable XML.
        int searchable = pm.getActivityInfo(places.getComponentName(), PackageManager.GET_META_DATA)
                .metaData.getInt("android.app.searchable");
        XmlResourceParser config = places.getResources().getXml(searchable);
        // Skips events until the first start tag, so the attribute reads below come from the
        // searchable element.
        while (config.next() != XmlPullParser.START_TAG) {
            // to <searchable>
        }

        // What the search view sends once the text is submitted.
        Intent search = new Intent(Intent.ACTION_SEARCH).setComponent(places.getComponentName())
                .putExtra(SearchManager.QUERY, "MIRA");
        // Delivers the intent to the running activity as a new intent, without starting another
        // one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(places, search);
        AppDriver.settle(() -> false, 300);
        // Upper-case "MIRA" still matches "Mirador", so matching ignores case.
        assertEquals(List.of("Mirador de la Ribera", "Mirador del Cerro", "Mirador del Puente"), cards(places));

        // The suggestions the search view asks for while "mira" is typed, as SearchManager builds the query.
        Uri query = new Uri.Builder().scheme("content")
                .authority(config.getAttributeValue(ANDROID_NS, "searchSuggestAuthority"))
                .appendPath(SearchManager.SUGGEST_URI_PATH_QUERY).appendPath("mira")
                .appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT, "50").build();
        // Filled from the provider's cursor as "name (type)". riberaId keeps the data id needed
        // for the picked-suggestion intent.
        List<String> suggestions = new ArrayList<>();
        String riberaId = null;
        try (Cursor cursor = places.getContentResolver().query(query, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
                suggestions.add(name + " (" + cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)) + ")");
                if (name.equals("Mirador de la Ribera")) {
                    // This id is appended after "/" to the searchable's intent data below.
                    riberaId = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
                }
            }
        }
        assertEquals(List.of("Mirador de la Ribera (Mirador)", "Mirador del Cerro (Mirador)",
                "Mirador del Puente (Mirador)"), suggestions);

        // A suggestion picked: the searchable's intent action and data, with the suggestion's id.
        Intent picked = new Intent(config.getAttributeValue(ANDROID_NS, "searchSuggestIntentAction"))
                .setComponent(places.getComponentName())
                .setData(Uri.parse(config.getAttributeValue(ANDROID_NS, "searchSuggestIntentData") + "/" + riberaId));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(places, picked);
        AppDriver.settle(() -> false, 300);
        // The picked place alone remains in the list, and the map shows two markers: the user and
        // the place.
        assertEquals(List.of("Mirador de la Ribera"), cards(places));
        GoogleMap map = mapOf(places);
        assertEquals(2, map.getMarkers().size());
        marker(map, "Mirador de la Ribera");
    }

    @Test
    public void aPlaceCardOpensItsDetailsWithStreetViewAndWalkingDirections() {
        Activity places = openTouristPlaces();
        RecyclerView list = places.findViewById(R.id.tourist_places_list);

        // The first card is the nearest place.
        list.getChildAt(0).findViewById(R.id.poi_card_button_details).performClick();

        Activity details = driver.follow(5000);
        assertEquals(TouristPlaceDetailsActivity.class, details.getClass());
        ImageView image = details.findViewById(R.id.poi_card_image);
        // The image loads after the screen opens, so the test waits up to 5 s for it.
        assertTrue(AppDriver.settle(() -> image.getDrawable() != null, 5000));
        // The description, address, phone and email share one text view, separated by newlines.
        assertTrue(text(details).contains("Museo de Historia Local|Museo|Colecciones de arqueología y oficios de la ciudad.\n"
                + "Calle del Museo, 5\n925 000 101\nmuseo.historia@example.org\n"));
        details.findViewById(R.id.map_element_street_view).performClick();
        // The Street View intent's data ends with the place's position.
        assertTrue(nextStarted().getData().toString().endsWith("39.8597,-4.0209"));
        details.findViewById(R.id.map_element_walking).performClick();
        assertTrue(nextStarted().getData().toString().contains("destination=39.8597,-4.0209&travelmode=walking"));
    }
}
