package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.adapters.StopLinesArrayAdapter;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Map popup for one nearby stop: code, name, distance in metres, a grid of line badges, and
 * Street View and walking-route buttons. The helpers are injected by the hosting activity
 * (NearbyStopsModule lists this class).
 */
public class NearbyStopMapDetailsView extends LinearLayout {
    @BindView(R.id.stop_map_details_code) TextView codeView;
    @BindView(R.id.stop_map_details_name) TextView nameView;
    @BindView(R.id.nearby_stop_map_details_distance) TextView distanceView;
    @BindView(R.id.stop_map_details_lines_container) GridView linesContainer;

    @Inject StreetViewHelper streetView;
    @Inject HowToArriveHelper howToArrive;

    StopLinesArrayAdapter adapter;

    DistanceStop distanceStop;

    public NearbyStopMapDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated here, so onFinishInflate can bind the children.
        inflate(getContext(), R.layout.nearby_stop_map_details, this);
        adapter = new StopLinesArrayAdapter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        linesContainer.setAdapter(adapter);
    }

    public void setStop(DistanceStop distanceStop) {
        this.distanceStop = distanceStop;
        Stop stop = distanceStop.getStop();
        codeView.setText(stop.getCode());
        nameView.setText(stop.getName());
        distanceView.setText(String.format(Locale.getDefault(), "%d m", distanceStop.getMeters()));
        // clear then addAll, so no badge of a previously shown stop remains.
        adapter.clear();
        adapter.addAll(stop.justGetLines());
        setVisibility(VISIBLE);
    }

    public void clearStop() {
        setVisibility(GONE);
    }

    @OnClick(R.id.map_element_street_view) public void goToStreetView() {
        Stop stop = distanceStop.getStop();
        streetView.showInStreetView(stop.getLatitude(), stop.getLongitude());
    }

    @OnClick(R.id.map_element_walking) public void goToHowToArrive() {
        Stop stop = distanceStop.getStop();
        howToArrive.showHowToArriveWalking(stop.getLatitude(), stop.getLongitude());
    }
}
