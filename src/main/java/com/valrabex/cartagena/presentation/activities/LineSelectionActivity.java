/*
 * Shows the list of bus lines and moves the user on from it. Tapping a line opens
 * RouteSelectionActivity with a shared-element transition, and the options menu opens
 * LinesBaseFilterActivity for one of three filter types. Dagger fills mPresenter and
 * mFilterPreference through the module returned by getModules, and the bound views come from the
 * layout set in onCreate. Each onResume asks the presenter for the lines again, and
 * updateBusLinesList is the View callback that puts lines into the list. Pressing back starts
 * MainActivity instead of simply closing this screen.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.presentation.adapters.LinesArrayAdapter;
import com.valrabex.cartagena.presentation.modules.LineSelectionModule;
import com.valrabex.cartagena.presentation.presenters.LineSelectionPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.utils.FilterPreference;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.LinesListView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class LineSelectionActivity extends BaseActivity implements LineSelectionPresenter.View, LinesArrayAdapter.OnLineClickListener {

    @Inject
    LineSelectionPresenter mPresenter;

    @BindView(R.id.bus_lines_list)
    LinesListView mBusLinesList;

    @Inject
    FilterPreference mFilterPreference;

    @BindView(R.id.drawer_lines_info)
    DrawerEntry drawerEntry;
    @BindView(R.id.tv_no_lines)
    TextView noLinesText;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task stack, the
     * activities above it are finished and the stack returns to it, so the filter screen's back
     * press does not pile up extra copies.
     */
    public static Intent getCallingIntent(Context context) {
        Intent i = new Intent(context, LineSelectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return i;
    }

    /**
     * Replaces the default finish with an explicit start of MainActivity; super is not called, so
     * this method does not finish the screen itself.
     */
    public void onBackPressed() {
        startActivity(MainActivity.getCallingIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bus_lines_list_layout);
        // Colors the drawer entry for this screen with a lines_info background and a white icon
        // and text.
        drawerEntry.setBackgroundColor(ContextCompat.getColor(this, R.color.lines_info));
        drawerEntry.setImageColor(Color.WHITE);
        drawerEntry.setTextColor(Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only once in onCreate, refreshes the list whenever the
        // screen returns to the foreground, for example after the filter screen closes.
        getBusLines();
    }

    /**
     * Asks the presenter to filter with the injected preferences, shows the result, and shows the
     * empty-state text when zero lines remain.
     */
    private void getFilteredBusLines() {
        List<BusLine> filtered = mPresenter.applyFilters(mFilterPreference);
        mBusLinesList.setLines(filtered);
        showNoLinesText(filtered.size() == 0);
    }

    private void showNoLinesText(boolean mustShow) {
        // INVISIBLE rather than GONE keeps the text's space in the layout while it is hidden.
        final int visibility = (mustShow) ? View.VISIBLE : View.INVISIBLE;
        noLinesText.setVisibility(visibility);
    }

    private void getBusLines() {
        mPresenter.getBusLines();
    }

    @Override
    protected List<Object> getModules() {
        // The module receives this activity instance so that the graph can build this screen's
        // dependencies.
        final List<Object> modules = new LinkedList<>();
        modules.add(new LineSelectionModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void navigateToLineSelection() {}

    @Override
    public void updateBusLinesList(List<BusLine> lines) {
        getFilteredBusLines();
    }

    @Override
    public void showRoutes(BusLine busLine) {
    }

    /**
     * The clicked row view is the shared element under the name "line", so it animates into the
     * route screen; the row view comes from onItemClick.
     */
    public void showRoutes(BusLine busLine, View v) {
        ActivityCompat.startActivityForResult(this, RouteSelectionActivity.getCallingIntent(busLine, this),
                RouteSelectionActivity.ROUTE_SELECTION_REQUEST_CODE, ActivityOptionsCompat.makeSceneTransitionAnimation(this, v, "line").toBundle());
    }

    @Override
    public void onItemClick(BusLine line, View lineItem) {
        showRoutes(line, lineItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lines_selection_items, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so action_filtering stays hidden even after the
        // menu is rebuilt.
        menu.findItem(R.id.action_filtering).setVisible(false);
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the three filter items opens the filter screen for its type and consumes the
        // event; any other item falls through to the base class, whose answer is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_filter_operators:
                showFilter(LinesBaseFilterActivity.FilterType.OPERATORS);
                break;
            case R.id.action_filter_provinces:
                showFilter(LinesBaseFilterActivity.FilterType.PROVINCES);
                break;
            case R.id.action_filter_municipalities:
                showFilter(LinesBaseFilterActivity.FilterType.MUNICIPALITIES);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    public void showFilter(LinesBaseFilterActivity.FilterType filterType) {
        // The filter type travels in the intent, and LINES_FILTER_REQUEST_CODE is used as the
        // request code.
        startActivityForResult(LinesBaseFilterActivity.getCallingIntent(this, filterType),
                LinesBaseFilterActivity.LINES_FILTER_REQUEST_CODE);
    }
}
