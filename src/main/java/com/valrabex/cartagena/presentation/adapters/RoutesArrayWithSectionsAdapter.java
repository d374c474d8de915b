/*
 * Shows routes in two sections in one RecyclerView, each preceded by its own header row. The
 * positions run as: first header, first routes, second header, second routes. A header appears
 * only when its section is non-empty. getItemViewType, onBindViewHolder and getItemCount all
 * depend on this layout, so a change to one needs the same change in the others.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.utils.RoutesSections;
import com.valrabex.cartagena.presentation.views.RouteListHeaderViewHolder;
import com.valrabex.cartagena.presentation.views.RouteRowViewHolder;

import java.util.List;

public class RoutesArrayWithSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public interface OnSortedRouteClickListener {
        void onItemClick(Route route);
    }

    /**
     * View types are these ordinals: ROUTE is 0, FIRST_HEADER 1 and SECOND_HEADER 2.
     */
    public enum RowType {
        ROUTE,
        FIRST_HEADER,
        SECOND_HEADER
    }

    private OnSortedRouteClickListener routeClickListener;
    private List<Route> firstSectionRoutes;
    private List<Route> secondSectionRoutes;
    private int lineColor;

    public RoutesArrayWithSectionsAdapter(RoutesSections routes, int lineColor, OnSortedRouteClickListener routeClickListener) {
        this.firstSectionRoutes = routes.getFirstSectionRoutes();
        this.secondSectionRoutes = routes.getSecondSectionRoutes();
        this.routeClickListener = routeClickListener;
        this.lineColor = lineColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types share one layout; which header it shows is set at bind time.
        if (viewType == RowType.ROUTE.ordinal()) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.route_simple_layout, parent, false);
            return new RouteRowViewHolder(view, routeClickListener);
        }
        else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.route_active_inactive_header_layout, parent, false);
            // lineColor is handed over only here, when a header holder is created; binding passes
            // just the header type.
            return new RouteListHeaderViewHolder(view, lineColor);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int size1 = firstSectionRoutes.size();

        // With no first-section routes, the list starts at the second header.
        if (position == 0)
            return size1 > 0 ? RowType.FIRST_HEADER.ordinal() : RowType.SECOND_HEADER.ordinal();
        else {
            // Example: with two first-section routes at positions 1 and 2, the second header sits
            // at position 3.
            if (size1 != 0 && position == firstSectionRoutes.size() + 1)
                return RowType.SECOND_HEADER.ordinal();
        }

        return RowType.ROUTE.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int size1 = firstSectionRoutes.size();
        int size2 = secondSectionRoutes.size();

        if (holder instanceof RouteListHeaderViewHolder) {
            if (size1 > 0 && position == 0)
                ((RouteListHeaderViewHolder)holder).setHeaderType(RowType.FIRST_HEADER);
            else
                ((RouteListHeaderViewHolder)holder).setHeaderType(RowType.SECOND_HEADER);
        }
        else if (holder instanceof RouteRowViewHolder) {
            // Position 0 is the first header, so first-section route i sits at position i + 1.
            if (size1 > 0 && position  < (firstSectionRoutes.size() + 1)) {
                ((RouteRowViewHolder) holder).setRoute(firstSectionRoutes.get(position - 1));
            }
            else if (size2 > 0) {
                // Takes away the first section's routes and its header, and then the second
                // header. Example with 2 first and 3 second routes: position 4 becomes 4 - 2 - 1 =
                // 1, which gives secondSectionRoutes.get(0).
                position = position - size1;
                if (size1 > 0)
                    position --;

                ((RouteRowViewHolder) holder).setRoute(secondSectionRoutes.get(position - 1));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for each non-empty section's header. For example, 2 and 3 routes give 7
        // rows, and two empty lists give 0.
        int count = firstSectionRoutes.size() + secondSectionRoutes.size();
        if (firstSectionRoutes.size() > 0)
            count ++;
        if (secondSectionRoutes.size() > 0)
            count ++;

        return count;
    }

    public void updateRoutes(RoutesSections routes, int lineColor) {
        this.firstSectionRoutes = routes.getFirstSectionRoutes();
        this.secondSectionRoutes = routes.getSecondSectionRoutes();
        this.lineColor = lineColor;
        notifyDataSetChanged();
    }

}
