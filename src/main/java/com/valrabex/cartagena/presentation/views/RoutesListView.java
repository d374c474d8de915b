/*
 * A RecyclerView of routes that picks a flat adapter or a sectioned adapter according to the
 * sorting type in RoutesSections. When the adapter already installed is of the needed kind, it is
 * updated in place; otherwise a new one replaces it. Clicks from either adapter return through
 * onItemClick, which hands them to the hosting Context when that Context implements one of the two
 * listener interfaces.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.utils.RoutesSections;
import com.valrabex.cartagena.presentation.Constants.RouteSortingType;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayAdapter;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayWithSectionsAdapter;
import com.valrabex.cartagena.presentation.utils.DividerItemDecoration;

import java.util.List;

public class RoutesListView extends RecyclerView implements RoutesArrayWithSectionsAdapter.OnSortedRouteClickListener, RoutesArrayAdapter.OnRouteClickListener {

    /**
     * The divider decoration is added only here, once per instance. onFinishInflate later installs
     * another LinearLayoutManager.
     */
    public RoutesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Only ACTIVE_INACTIVE and MAIN_MINOR use the sectioned adapter together with lineColor. Any
     * other type shows the flat list of all routes, and lineColor goes unused.
     */
    public void setValues(RoutesSections sections, int lineColor) {
        // Section types 1 and 2 are shown with section headers
        if (sections.getSectionsType() == RouteSortingType.ACTIVE_INACTIVE ||
                sections.getSectionsType() == RouteSortingType.MAIN_MINOR) {
            setSortedValues(sections, lineColor);
        } else {
            setValues(sections.getAllRoutes());
        }
    }

    /**
     * This private overload is told apart from the public one only by its parameter type.
     */
    private void setValues(List<Route> routes) {
        // A sectioned adapter in place is replaced by a new flat one.
        RoutesArrayAdapter adapter = getAdapter() instanceof RoutesArrayAdapter
                ? (RoutesArrayAdapter) getAdapter() : null;
        if (adapter == null) {
            // The view itself is passed as the click listener, so clicks come back to onItemClick.
            setAdapter(new RoutesArrayAdapter(routes, this));
        } else {
            // Updating keeps the same adapter instance in place.
            adapter.updateRoutes(routes);
        }
    }

    private void setSortedValues(RoutesSections routesSections, int lineColor) {
        // The same here: a flat adapter in place is replaced by a new sectioned one.
        RoutesArrayWithSectionsAdapter adapter = getAdapter() instanceof RoutesArrayWithSectionsAdapter
                ? (RoutesArrayWithSectionsAdapter) getAdapter() : null;
        if (adapter == null) {
            // lineColor is given both when the adapter is created and on each later update.
            setAdapter(new RoutesArrayWithSectionsAdapter(routesSections, lineColor, this));
        } else {
            adapter.updateRoutes(routesSections, lineColor);
        }
    }

    /**
     * One method serves both interfaces because their signatures match. The sorted-listener
     * interface is checked first, so a Context that implements both gets exactly one call. When
     * the Context implements neither, the click is dropped.
     */
    @Override
    public void onItemClick(Route route) {
        if (getContext() instanceof RoutesArrayWithSectionsAdapter.OnSortedRouteClickListener) {
            ((RoutesArrayWithSectionsAdapter.OnSortedRouteClickListener) getContext()).onItemClick(route);
        } else if (getContext() instanceof RoutesArrayAdapter.OnRouteClickListener) {
            ((RoutesArrayAdapter.OnRouteClickListener) getContext()).onItemClick(route);
        }

    }

}
