package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayWithSectionsAdapter;

/**
 * Header of a section of the routes list (route_active_inactive_header_layout), with the text in
 * the line's colour: the first section holds the routes in service, the second the others.
 */
public class RouteListHeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitleView;

    public RouteListHeaderViewHolder(View itemView, int lineColor) {
        super(itemView);
        mTitleView = itemView.findViewById(R.id.route_header_title);
        mTitleView.setTextColor(lineColor);
    }

    public void setHeaderType(RoutesArrayWithSectionsAdapter.RowType rowType) {
        mTitleView.setText(rowType == RoutesArrayWithSectionsAdapter.RowType.FIRST_HEADER
                ? R.string.routes_active_header : R.string.routes_inactive_header);
    }
}
