package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;

import javax.inject.Inject;

/**
 * Map popup for one point of interest: its type icon, name and type, and Street View and
 * walking-route buttons. The helpers are injected by the hosting activity (TouristPlacesModule
 * lists this class).
 */
public class PoiMapDetailsView extends LinearLayout {
    @BindView(R.id.poi_map_details_icon) ImageView iconView;
    @BindView(R.id.poi_map_details_name) TextView nameView;
    @BindView(R.id.poi_map_details_type) TextView typeView;

    @Inject StreetViewHelper streetView;
    @Inject HowToArriveHelper howToArrive;

    Poi poi;

    public PoiMapDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated here, so onFinishInflate can bind the children.
        inflate(getContext(), R.layout.poi_map_details, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Shows the place; iconResId 0 (no icon found for its type) leaves the icon empty.
     */
    public void setPoi(Poi poi, int iconResId) {
        this.poi = poi;
        nameView.setText(poi.getName());
        typeView.setText(poi.getPoiType().getName());
        iconView.setImageResource(iconResId);
        setVisibility(VISIBLE);
    }

    public void clearPoi() {
        setVisibility(GONE);
    }

    @OnClick(R.id.map_element_street_view) public void goToStreetView() {
        streetView.showInStreetView(poi.getLatitude(), poi.getLongitude());
    }

    @OnClick(R.id.map_element_walking) public void goToHowToArrive() {
        howToArrive.showHowToArriveWalking(poi.getLatitude(), poi.getLongitude());
    }
}
