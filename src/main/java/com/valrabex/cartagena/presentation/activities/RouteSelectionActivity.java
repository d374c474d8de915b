/*
 * Shows the routes of one bus line, which arrives as a ParcelableBusLine extra, and lets the user
 * open a route or the whole line's schedules. onCreate unpacks the line into parent and uses its
 * color, code and name for the toolbar, status bar and header. onResume, the list callback and
 * both click paths all read parent, so it must be set there first. Each onResume asks
 * RouteSelectionPresenter for the line's routes, and updateRoutesList hands the sectioned result
 * to the list view.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.utils.RoutesSections;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayAdapter;
import com.valrabex.cartagena.presentation.adapters.RoutesArrayWithSectionsAdapter;
import com.valrabex.cartagena.presentation.model.ParcelableBusLine;
import com.valrabex.cartagena.presentation.model.ParcelableRoute;
import com.valrabex.cartagena.presentation.modules.RoutesListModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter;
import com.valrabex.cartagena.presentation.views.RoutesListView;
import com.valrabex.cartagena.utils.AppConfig;
import com.valrabex.cartagena.utils.PresentationUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists all the routes belonging to a bus line. Clicking on a route entry navigates to an activity
 * displaying all the stops belonging to that route.
 */
public class RouteSelectionActivity extends BaseActivity implements RouteSelectionPresenter.View,
        RoutesArrayWithSectionsAdapter.OnSortedRouteClickListener, RoutesArrayAdapter.OnRouteClickListener {

    public static final int ROUTE_SELECTION_REQUEST_CODE = 1;

    /**
     * Intent extra key that getCallingIntent writes and onCreate reads; both must use this same
     * key.
     */
    private static final String LINE_EXTRA = "RouteSelectionActivity.line_extra";

    public static final String SELECTED_ROUTE = "presentation.route_selection_activity.route";


    @Inject
    RouteSelectionPresenter mPresenter;

    BusLine parent;

    @BindView(R.id.bus_line_simple_container)
    RelativeLayout lineView;

    @BindView(R.id.bus_line_simple_code)
    TextView codeView;

    @BindView(R.id.bus_line_simple_name)
    TextView nameView;

    @BindView(R.id.routes_list)
    RoutesListView mRoutesList;

    @BindView(R.id.trips_all_line_button)
    Button button;




    /**
     * Builds the intent onCreate expects. The line is wrapped in a ParcelableBusLine so it can
     * travel as a Parcelable extra, and onCreate unwraps it with toLine.
     */
    public static Intent getCallingIntent(BusLine parent, Context context) {
        Intent intent= new Intent(context, RouteSelectionActivity.class);
        intent.putExtra(LINE_EXTRA, new ParcelableBusLine(parent));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity must be started with LINE_EXTRA set. Without it, getParcelableExtra returns
        // null and the toLine call throws.
        parent = ((ParcelableBusLine) getIntent().getParcelableExtra(LINE_EXTRA)).toLine();

        setContentView(R.layout.routes_list_layout);

        toolbar.setBackgroundColor(parent.getColor());

        // Window.setStatusBarColor exists only from API 21, so older devices keep the default
        // status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(parent.getColor(), hsv);
            // Only the HSV value changes: 1.0 becomes 0.8 and 0.5 becomes 0.4, while hue and
            // saturation stay as they are.
            hsv[2] *= 0.8f; // darken the color
            int darkenedColor = Color.HSVToColor(hsv);
            getWindow().setStatusBarColor(darkenedColor);
        }

        codeView.setText(parent.getCode());
        nameView.setText(parent.getName());
        codeView.setTextColor(PresentationUtils.getTextColor(parent.getColor()));

        // The code view's background must be a GradientDrawable, or this cast throws
        // ClassCastException. setColor fills that shape with the line color.
        GradientDrawable drawable = (GradientDrawable) codeView.getBackground().mutate();
        drawable.setColor(parent.getColor());

        TextViewCompat.setTextAppearance(nameView, R.style.TextAppearance_AppCompat_Title);

        // hide the all-line schedules button when no schedules URL is configured
        if("" == AppConfig.ALL_LINE_SCHEDULES_URL) {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not just once, so the routes are requested again each time
        // the user returns here, for example from the route screen that showStops opens.
        mPresenter.getRoutes(parent.getId());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new RoutesListModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateRoutesList(RoutesSections routesSections) {
        mRoutesList.setValues(routesSections, parent.getColor());
    }

    @Override
    public void onItemClick(Route route) {
        showStops(route);
    }

    @Override
    public void showStops(Route route) {
        // Started for a result by the stop search: the chosen route goes back to it under
        // SELECTED_ROUTE, and it opens the route's stops.
        if (getCallingActivity() != null
                && StopSelectionActivity.class.getName().equals(getCallingActivity().getClassName())) {
            setResult(RESULT_OK, new Intent().putExtra(SELECTED_ROUTE, new ParcelableRoute(route)));
            finish();
            return;
        }
        // The route is wrapped in a ParcelableRoute for the intent, and RouteInformationActivity
        // is opened for a result. The null argument means no launch options bundle is passed.
        ActivityCompat.startActivityForResult(this, RouteInformationActivity.getCallingIntent(new ParcelableRoute(route), this), ROUTE_SELECTION_REQUEST_CODE, null);
    }

    @OnClick(R.id.trips_all_line_button)
    public void clickFromAllLineScheduleButton() {
        navigateToAllLineSchedules(parent);
    }
}
