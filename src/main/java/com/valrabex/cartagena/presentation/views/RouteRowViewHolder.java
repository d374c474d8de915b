package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayAdapter;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayWithSectionsAdapter;

/**
 * Fila de un trayecto (route_simple_layout): muestra su nombre y, al pulsarla, lo pasa al
 * listener de la lista, sea la lista simple o la de secciones.
 */
public class RouteRowViewHolder extends RecyclerView.ViewHolder {

    private final TextView mNameView;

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

    private RouteRowViewHolder(View itemView) {
        super(itemView);
        mNameView = itemView.findViewById(R.id.route_simple_name);
        itemView.findViewById(R.id.route_simple_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRouteClick();
            }
        });
    }

    /**
     * Muestra el trayecto: su nombre, o el texto de los paneles (su destino) si no tiene nombre.
     */
    public void setSelectableValue(Route route) {
        mRoute = route;
        String name = route.getName();
        mNameView.setText(name != null && !name.isEmpty() ? name : route.getPaneInfo());
    }

    private void onRouteClick() {
        if (mRoute == null) {
            return;
        }
        if (mRouteClickListener != null) {
            mRouteClickListener.onItemClick(mRoute);
        } else if (mSortedRouteClickListener != null) {
            mSortedRouteClickListener.onItemClick(mRoute);
        }
    }
}
