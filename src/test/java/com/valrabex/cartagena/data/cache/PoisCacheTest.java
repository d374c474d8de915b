/*
 * Reads the points of interest shipped in res/xml through a PoisCache built on the Robolectric
 * application context. The tests check their name order, fields, joined details, icons, the name
 * filter and the nearest-first sort from a given point. JUnit makes a new instance for each test
 * method, so each test has its own cache.
 */
package com.valrabex.cartagena.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.valrabex.cartagena.domain.entities.Poi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The places and their types read by the XML parsers from the shipped res/xml, through PoisCache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoisCacheTest {

    /**
     * The application context gives PoisCache the packaged resources, the same ones that
     * getIdentifier searches below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final PoisCache cache = new PoisCache(context);

    /**
     * Keeps the input order, so comparing the names compares the order of the places.
     */
    private static List<String> names(List<Poi> pois) {
        List<String> names = new ArrayList<>();
        for (Poi poi : pois) {
            names.add(poi.getName());
        }
        return names;
    }

    @Test
    public void theShippedPlacesAndTypesAreReadSortedByName() {
        List<Poi> pois = cache.retrievePointsOfInterest();

        // The list is in name order: "Mirador de la Ribera" precedes "Mirador del Cerro" because
        // the space after "de" sorts before "l".
        assertEquals(List.of("Arco de los Tintoreros", "Casa de las Ciencias", "Mirador de la Ribera",
                "Mirador del Cerro", "Mirador del Puente", "Museo de Historia Local", "Museo del Tejido",
                "Puerta Vieja", "Torre del Reloj"), names(pois));
        Poi museum = cache.retrievePointOfInterest(4);
        assertEquals("Museo de Historia Local", museum.getName());
        // A small delta, since the coordinates are doubles read from the XML.
        assertEquals(39.8597, museum.getLatitude(), 1e-9);
        assertEquals(-4.0209, museum.getLongitude(), 1e-9);
        assertEquals("Museo", museum.getPoiType().getName());
        assertEquals("poi_image_museum", museum.getIcon());
        // Info, address, phone and e-mail, each on its line; the empty ones are left out.
        assertEquals("Colecciones de arqueología y oficios de la ciudad.\nCalle del Museo, 5\n925 000 101\n"
                + "museo.historia@example.org\n", museum.getAllDetails());
        // Place 1 has no phone or e-mail, so its details end after the address line, and each kept
        // line ends in a newline.
        assertEquals("Torre medieval con campana del siglo XV. Visita libre por fuera.\nPlaza del Reloj, 1\n",
                cache.retrievePointOfInterest(1).getAllDetails());
        for (Poi poi : pois) {
            // Each place's type must give a nonzero map icon and popup icon, and its icon name
            // must be a drawable; the place's name is the failure message.
            assertTrue(poi.getName(), cache.getMapPoiIconResId(poi.getPoiType()) != 0);
            assertTrue(poi.getName(), cache.getPopupPoiIconResId(poi.getPoiType()) != 0);
            assertTrue(poi.getName(), context.getResources().getIdentifier(poi.getIcon(), "drawable",
                    context.getPackageName()) != 0);
            // Places listed without a point keep UNKNOWN_DISTANCE.
            assertEquals(Poi.UNKNOWN_DISTANCE, poi.getDistance());
        }
        // The filter matches "MIRADOR" against the names regardless of case and keeps name order,
        // giving the three miradors.
        assertEquals(List.of("Mirador de la Ribera", "Mirador del Cerro", "Mirador del Puente"),
                names(cache.retrievePoisFilterName("MIRADOR")));
    }

    @Test
    public void withAPointThePlacesComeNearestFirst() {
        // From this point Mirador de la Ribera comes first at distance 0, and Casa de las Ciencias
        // is last of the 9.
        List<Poi> near = cache.retrievePoisWithDistance(39.8508, -4.0174); // at Mirador de la Ribera

        assertEquals(9, near.size());
        assertEquals("Mirador de la Ribera", near.get(0).getName());
        assertEquals(0, near.get(0).getDistance());
        assertEquals("Casa de las Ciencias", near.get(8).getName());
        for (int i = 1; i < near.size(); i++) {
            assertTrue(near.get(i - 1).getDistance() <= near.get(i).getDistance());
        }
        assertEquals("Mirador", near.get(0).getPoiType().getName());
        // The cached places keep no distance.
        assertEquals(Poi.UNKNOWN_DISTANCE, cache.retrievePointOfInterest(8).getDistance());
    }
}
