package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayWithSectionsAdapter;

/**
 * Cabecera de una sección de la lista de trayectos (route_active_inactive_header_layout), con el
 * texto en el color de la línea: la primera sección son los trayectos en servicio y la segunda,
 * los demás.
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
