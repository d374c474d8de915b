/*
 * Lists Route rows in a RecyclerView with one plain row layout. Each RouteRowViewHolder gets the
 * listener passed to the constructor, so row clicks reach OnRouteClickListener.onItemClick.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.presentation.views.RouteRowViewHolder;

import java.util.List;

public class RoutesArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Callback handed to every row holder; it receives the route of the clicked row.
     */
    public interface OnRouteClickListener {
        void onItemClick(Route route);
    }

    private OnRouteClickListener routeClickListener;
    private List<Route> routes;

    public RoutesArrayAdapter(List<Route> routes, OnRouteClickListener routeClickListener) {
        this.routes = routes;
        this.routeClickListener = routeClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.route_simple_layout, parent, false);
        return new RouteRowViewHolder(view, routeClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // The cast holds because onCreateViewHolder creates only RouteRowViewHolder instances.
       RouteRowViewHolder routeHolder = (RouteRowViewHolder)holder;
       routeHolder.setRoute(routes.get(position));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so every row is rebound against the new
     * routes.
     */
    public void updateRoutes(List<Route> routes) {
        this.routes = routes;
        notifyDataSetChanged();
    }

}
