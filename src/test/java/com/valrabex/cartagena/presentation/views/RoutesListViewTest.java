package com.valrabex.cartagena.presentation.views;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.utils.RoutesSections;
import com.valrabex.cartagena.presentation.Constants.RouteSortingType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A line's routes as a list: flat without sections; with sections, each non-empty section under
 * its header in the line's colour.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesListViewTest {

    private static final int LINE_COLOUR = 0xFF388E3C;

    private static Route route(String name) {
        Route route = new Route();
        route.setName(name);
        return route;
    }

    /** The rows shown, headers as "[text]" checked to be in the line colour. */
    private static List<String> shown(RoutesSections sections) {
        RoutesListView list = new RoutesListView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        list.setValues(sections, LINE_COLOUR);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView header = row.findViewById(R.id.route_header_title);
            if (header != null) {
                assertEquals(LINE_COLOUR, header.getCurrentTextColor());
                rows.add("[" + header.getText() + "]");
            } else {
                rows.add(((TextView) row.findViewById(R.id.route_simple_name)).getText().toString());
            }
        }
        return rows;
    }

    @Test
    public void sectionsShowTheirRoutesUnderTheirHeadersAndNoSectionsAFlatList() {
        List<Route> active = Arrays.asList(route("A1"), route("A2"));
        List<Route> others = Collections.singletonList(route("B1"));

        assertEquals(Arrays.asList("[Trayectos en servicio]", "A1", "A2", "[Otros trayectos]", "B1"),
                shown(new RoutesSections(active, others, RouteSortingType.ACTIVE_INACTIVE)));
        assertEquals(Arrays.asList("[Otros trayectos]", "B1"),
                shown(new RoutesSections(Collections.<Route>emptyList(), others, RouteSortingType.MAIN_MINOR)));
        assertEquals(Arrays.asList("A1", "A2", "B1"),
                shown(new RoutesSections(active, others, RouteSortingType.NO_SECTIONS)));
    }
}
