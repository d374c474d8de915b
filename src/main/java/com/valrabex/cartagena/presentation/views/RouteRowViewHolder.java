/*
 * Row holder for one route, built with the listener of either the plain routes list or the
 * sectioned one. Both public constructors go through the private one, which finds the name view
 * and makes the whole row clickable. setRoute stores the route that a later click passes to
 * whichever listener was given.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayAdapter;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayWithSectionsAdapter;

/**
 * Row of one route (route_simple_layout): shows its name and, when clicked, passes it to the
 * list's listener, of either the plain list or the one with sections.
 */
public class RouteRowViewHolder extends RecyclerView.ViewHolder {

    private final TextView mNameView;

    /**
     * Each public constructor sets one of these two, and the other stays null.
     */
    private RoutesArrayAdapter.OnRouteClickListener mRouteClickListener;
    private RoutesArrayWithSectionsAdapter.OnSortedRouteClickListener mSortedRouteClickListener;

    private Route mRoute;

    public RouteRowViewHolder(View itemView, RoutesArrayAdapter.OnRouteClickListener listener) {
        this(itemView);
        mRouteClickListener = listener;
    }

    public RouteRowViewHolder(View itemView, RoutesArrayWithSectionsAdapter.OnSortedRouteClickListener listener) {
        this(itemView);
        mSortedRouteClickListener = listener;
    }

    /**
     * Private, so a holder is always created with one of the two listener types.
     */
    private RouteRowViewHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.route_simple_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRouteClick();
            }
        });
    }

    /**
     * Holders are reused, so this replaces the route a click reports. Before the first call, a
     * click reports null.
     */
    public void setRoute(Route route) {
        mRoute = route;
        mNameView.setText(route.getName());
    }

    /**
     * If neither listener was given, the click does nothing.
     */
    private void onRouteClick() {
        if (mRouteClickListener != null) {
            mRouteClickListener.onItemClick(mRoute);
        } else if (mSortedRouteClickListener != null) {
            mSortedRouteClickListener.onItemClick(mRoute);
        }
    }
}
