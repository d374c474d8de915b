/*
 * Lets the user pick a stop by typing into an autocomplete field, or pick a bus line from a list,
 * and then opens the matching next screen. On each resume the injected presenter is asked for
 * lines and stops. It answers through updateBusLinesList and updateStops, which refill the list
 * and the autocomplete adapter. Choosing a line opens route selection for a result, and a returned
 * route opens route-stop selection; choosing a stop opens that stop's details.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.adapters.LinesArrayAdapter;
import com.valrabex.cartagena.presentation.model.ParcelableRoute;
import com.valrabex.cartagena.presentation.modules.StopSelectionModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.StopSelectionPresenter;
import com.valrabex.cartagena.presentation.utils.FilterWithSpaceAdapter;
import com.valrabex.cartagena.presentation.views.LinesListView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity to select a stop.
 */
public class StopSelectionActivity extends BaseActivity
    implements StopSelectionPresenter.View, LinesArrayAdapter.OnLineClickListener {

    private FilterWithSpaceAdapter<Stop> adapter;
    @BindView(R.id.stop_selection_lines) LinesListView mBusLinesList;
    @BindView(R.id.stop_selection_stop) AutoCompleteTextView mStopAutoComplete;
    @Inject StopSelectionPresenter mPresenter;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, StopSelectionActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.stop_selection_layout);

        // Must be created before the listener below, because onStopSelected reads items from this
        // adapter by position.
        adapter = new FilterWithSpaceAdapter<>(this, R.layout.simple_dropdown_item);
        mStopAutoComplete.setAdapter(adapter);
        mStopAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int pos,
                long id) {
                onStopSelected(pos);
            }
        });
    }

    /**
     * Maps the tapped dropdown position back to a Stop through the adapter, then opens that stop's
     * details.
     */
    void onStopSelected(int pos) {
        Stop selectedStop = adapter.getItem(pos);
        showStop(selectedStop);
    }

    @Override protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so lines and stops are reloaded each time
        // the screen comes back to the foreground.
        mPresenter.getBusLines();
        mPresenter.getStops();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // Drops the anonymous listener, which holds a reference to this activity.
        mStopAutoComplete.setOnItemClickListener(null);
    }

    @Override protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new StopSelectionModule(this));
        return modules;
    }

    @Override public Presenter getPresenter() {
        return mPresenter;
    }

    @Override public void updateBusLinesList(List<BusLine> busLines) {
        mBusLinesList.setLines(busLines);
    }

    @Override public void updateStops(List<Stop> stops) {
        // Replaces the whole stop set by clearing before addAll, so calling this again with the
        // same list leaves no duplicates.
        adapter.clear();
        adapter.addAll(stops);
        adapter.notifyDataSetChanged();
    }

    @Override public void onItemClick(BusLine busLine, View view) {
        showRoutes(busLine);
    }

    @Override public void showRoutes(BusLine busLine) {
        Intent intent = RouteSelectionActivity.getCallingIntent(busLine, this);
        // onActivityResult checks for this request code to recognize the route-selection reply.
        startActivityForResult(intent, RouteSelectionActivity.ROUTE_SELECTION_REQUEST_CODE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than RESULT_OK, is ignored.
        if (requestCode == RouteSelectionActivity.ROUTE_SELECTION_REQUEST_CODE && resultCode == RESULT_OK) {
            ParcelableRoute route =
                data.getParcelableExtra(RouteSelectionActivity.SELECTED_ROUTE);
            startActivity(RouteStopSelectionActivity.getCallingIntent(route, this));
        }
    }

    @Override public void showStop(Stop stop) {
        // Clears the typed text first, so the field is empty when the user comes back to this
        // screen.
        mStopAutoComplete.setText("");
        startActivity(StopDetailsActivity.getCallingIntent(stop, this));
    }
}
