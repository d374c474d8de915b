/*
 * Shows the stops of one route in a synoptic view and opens a stop's details when the user taps
 * it. onCreate reads the route from its ParcelableRoute extra and colors the toolbar, status bar
 * and header from the route's line. It then asks RouteStopSelectionPresenter once for the route's
 * stops. updateStops draws them in the line color and hides the progress bar.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.adapters.StopsSynopticArrayAdapter;
import com.valrabex.cartagena.presentation.model.ParcelableRoute;
import com.valrabex.cartagena.presentation.modules.RouteStopSelectionModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter;
import com.valrabex.cartagena.presentation.views.StopsSynopticView;
import com.valrabex.cartagena.utils.PresentationUtils;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class RouteStopSelectionActivity extends BaseActivity implements RouteStopSelectionPresenter.View,
        StopsSynopticArrayAdapter.OnStopClickListener {

    /**
     * Extra key shared by getCallingIntent and onCreate.
     */
    private static final String ROUTE_PARAM = "presentation.route_stops_activity.route";

    @Inject
    RouteStopSelectionPresenter mStopsPresenter;

    @BindView(R.id.bus_line_simple_container)
    RelativeLayout routeView;

    @BindView(R.id.bus_line_simple_code)
    TextView codeView;

    @BindView(R.id.bus_line_simple_name)
    TextView nameView;

    @BindView(R.id.route_stop_selection_synoptic)
    StopsSynopticView mStopsList;

    @BindView(R.id.route_stop_selection_progress)
    ProgressBar mProgress;

    private Route route;

    private Stop stop;

    private Disposable subscription;

    /**
     * Takes a route that is already wrapped as a ParcelableRoute and stores it under ROUTE_PARAM.
     */
    public static Intent getCallingIntent(ParcelableRoute route, Context context) {
        Intent intent = new Intent(context, RouteStopSelectionActivity.class);
        intent.putExtra(ROUTE_PARAM, route);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.route_stop_selection_layout);

        // The activity must be started with ROUTE_PARAM set. Otherwise getParcelableExtra returns
        // null and getRoute throws.
        route = ((ParcelableRoute) getIntent().getParcelableExtra(ROUTE_PARAM)).getRoute();

        toolbar.setBackgroundColor(route.getLine().getColor());
        toolbar.setTitleTextColor(PresentationUtils.getTextColor(route.getLine().getColor()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(route.getLine().getColor(), hsv);
            // For example, a value of 1.0 becomes 0.8, so the status bar is a darker shade of the
            // toolbar color.
            hsv[2] *= 0.8f; // darken the color
            int darkenedColor = Color.HSVToColor(hsv);
            getWindow().setStatusBarColor(darkenedColor);
        }

        codeView.setText(route.getLine().getCode());
        codeView.setTextColor(PresentationUtils.getTextColor(route.getLine().getColor()));
        nameView.setText(route.getName());

        float[] hsv = new float[3];
        Color.colorToHSV(route.getLine().getColor(), hsv);
        // The value is raised by 20% and capped at 1. A value of 0.5 becomes 0.6, while 0.9 would
        // give 1.08 and is cut to 1.0, because an HSV value cannot exceed 1.
        hsv[2] = Math.min(1f, hsv[2] * 1.2f); // lighten the color
        int lightenedColor = Color.HSVToColor(hsv);

        routeView.setBackgroundColor(lightenedColor);

        // The code badge shows the lightened color as text on the white fill set just below.
        codeView.setTextColor(lightenedColor);

        GradientDrawable drawable = (GradientDrawable) codeView.getBackground().mutate();
        drawable.setColor(Color.WHITE);

        nameView.setTextColor(Color.WHITE);

        // The stops are requested once here, not in onResume, so coming back from a stop's details
        // does not request them again.
        mStopsPresenter.getStops(route.getId());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new RouteStopSelectionModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mStopsPresenter;
    }

    @Override
    public void updateStops(List<Stop> stopList) {
        mStopsList.setStops(stopList, route.getLine().getColor());

        // The bar is hidden only after the stops are drawn. INVISIBLE keeps its space in the
        // layout, unlike GONE.
        hideProgress();
    }

    public void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(Stop stop) {
        // Opens the stop's details with the stop and the id of this route's line. It uses
        // startActivity, so no result comes back.
        startActivity(StopDetailsActivity.getCallingIntent(stop, route.getLine().getId(), this));
    }
}
