/*
 * Writes a Route, together with its BusLine, into an Android Parcel through ParcelableRoute, reads
 * it back, and checks every field set on both objects. The plain Application is used under
 * Robolectric instead of the app's own.
 */
package com.valrabex.cartagena.presentation.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelableModelTest {

    @Test
    public void routeWithItsLineSurvivesAParcel() {
        BusLine line = new BusLine();
        line.setId(12L);
        line.setCode("12");
        line.setName("Estación - Hospital");
        line.setColor(0xFF3366CC);
        Route route = new Route();
        route.setId(120001L);
        route.setLine(line);
        route.setName("Ida");
        route.setPaneInfo("Hospital");
        route.setPublicId("12A");

        Parcel parcel = Parcel.obtain();
        // Route is wrapped in ParcelableRoute, because only that wrapper can be written to a
        // parcel.
        parcel.writeParcelable(new ParcelableRoute(route), 0);
        // Rewinds the parcel before reading; otherwise the read would start after the written
        // data.
        parcel.setDataPosition(0);
        Route read = ((ParcelableRoute) parcel.readParcelable(ParcelableRoute.class.getClassLoader())).getRoute();
        // Recycling the parcel is done only after the route has been read from it.
        parcel.recycle();

        assertEquals(120001L, read.getId());
        assertEquals("Ida", read.getName());
        assertEquals("Hospital", read.getPaneInfo());
        assertEquals("12A", read.getPublicId());
        assertEquals(12L, read.getLine().getId());
        assertEquals("12", read.getLine().getCode());
        assertEquals("Estación - Hospital", read.getLine().getName());
        // With its top bit set, 0xFF3366CC is a negative int, so the color must come back with all
        // 32 bits.
        assertEquals(0xFF3366CC, read.getLine().getColor());
    }
}
