/*
 * Shows a screen with two tabs, a list and a map, and highlights its drawer entry. It supplies
 * DirectionsResultModule and the injected DirectionsResultPresenter to the base activity. onCreate
 * sets the content view and then builds the tabs. tabHost.setup() is called before any tab is
 * added, because this TabHost is found in a layout rather than hosted by a tab activity.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.modules.DirectionsResultModule;
import com.valrabex.cartagena.presentation.presenters.DirectionsResultPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.views.DrawerEntry;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class DirectionsResultActivity extends BaseActivity implements DirectionsResultPresenter.View {

    /**
     * The tags identify the two tabs inside the TabHost.
     */
    private static final String LIST_TAB_TAG = "presentation.nearby_stops_activity.list_tab";
    private static final String MAP_TAB_TAG = "presentation.nearby_stops_activity.map_tab";

    private static final String LOG_TAG = "DirectionsResult";

    @BindView(R.id.tabHost)
    TabHost tabHost;

    @BindView(R.id.directions_result_map_tab)
    RelativeLayout mapTab;

    @Inject
    DirectionsResultPresenter mPresenter;

    @BindView(R.id.drawer_option6)
    DrawerEntry drawerEntry;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, DirectionsResultActivity.class);
        callingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.directions_result_layout);

        // Setup drawer

        drawerEntry.setBackgroundColor(ContextCompat.getColor(this, R.color.web));
        drawerEntry.setImageColor(Color.WHITE);
        drawerEntry.setTextColor(Color.WHITE);

        // Setup tabs

        tabHost.setup();

        TabHost.TabSpec listTabSpec = tabHost.newTabSpec(LIST_TAB_TAG);
        TabHost.TabSpec mapTabSpec = tabHost.newTabSpec(MAP_TAB_TAG);

        listTabSpec.setIndicator(getString(R.string.directionsResult_list_tab));
        // Each tab's content is a view that already exists in the layout; it is shown when its tab
        // is selected and hidden otherwise.
        listTabSpec.setContent(R.id.directions_result_list);
        tabHost.addTab(listTabSpec);

        mapTabSpec.setIndicator(getString(R.string.directionsResult_map_tab));
        mapTabSpec.setContent(R.id.directions_result_map_tab);
        tabHost.addTab(mapTabSpec);



    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected List<Object> getModules() {
        // Supplies DirectionsResultModule, bound to this activity, as this screen's module list.
        final List<Object> modules = new LinkedList<>();
        modules.add(new DirectionsResultModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void navigateToDirections() {

    }
}
