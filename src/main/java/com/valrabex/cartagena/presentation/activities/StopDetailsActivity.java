/*
 * Shows one stop's arrival times. Intent extras carry the stop id and an optional line id, and
 * onResume and the toolbar menu ask the injected presenter for times. The presenter answers
 * through the StopDetailsPresenter.View callbacks, which fill the header, the favorite box, two
 * line-filter selectors and the arrival list. Filter changes from the grid or from
 * LinesByOperatorsArrayAdapter go back to the presenter through changeFilter, and the arrival
 * adapter reports emptiness through onEmptyUpdated. Street View and walking directions use the
 * coordinates of the presenter's current stop.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.adapters.ArrivalTimeArrayAdapter;
import com.valrabex.cartagena.presentation.adapters.LineSwitchesArrayAdapter;
import com.valrabex.cartagena.presentation.adapters.LinesByOperatorsArrayAdapter;
import com.valrabex.cartagena.presentation.modules.StopDetailsModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.StopDetailsPresenter;
import com.valrabex.cartagena.presentation.utils.DividerItemDecoration;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;
import com.valrabex.cartagena.presentation.views.LineSwitchControl;
import com.valrabex.cartagena.utils.DateUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StopDetailsActivity extends BaseActivity implements
		StopDetailsPresenter.View, LinesByOperatorsArrayAdapter.OnLineSwitchListener,
		ArrivalTimeArrayAdapter.EmptyArrivalTimesListener {

	private static final String LOG_TAG = "StopDetails";

	/**
	 * Extra keys shared by getCallingIntent and the reads in onResume and getArrivalTimes.
	 */
	private static final String STOP_ID_PARAM = "presentation.StopDetailsActivity.stopId";
	private static final String LINE_ID_PARAM = "presentation.StopDetailsActivity.lineId";

	@Inject
	StopDetailsPresenter mPresenter;

	@Inject
	StreetViewHelper streetView;
	@Inject
	HowToArriveHelper howToArrive;

	@BindView(R.id.stop_details_code)
	TextView mStopCode;

	@BindView(R.id.stop_details_name)
	TextView mStopName;

	@BindView(R.id.stop_details_progress)
	ProgressBar progressBar;

	@BindView(R.id.stop_details_lines_container)
	GridView mLinesContainer;

	@BindView(R.id.stop_details_lines_by_operators_container)
	ListView mLinesByOperatorContainer;

	@BindView(R.id.stop_details_arrival_times)
	RecyclerView mTimesList;

	@BindView(R.id.last_update)
	TextView lastUpdateText;

	@BindView(R.id.tv_no_arrival_times)
	TextView noArrivalTimesText;

	@BindView(R.id.stop_details_favorite)
	CheckBox favorite;

	@BindView(R.id.stop_details_filter_toggle)
	TextView filterToggle;

	/**
	 * Read from the intent on each resume; it is 0 when the extra is absent.
	 */
	private long stopId;

	private RecyclerView.LayoutManager mLayoutManager;

	/**
	 * This variant also passes a line id, which getArrivalTimes reads only when the extra is
	 * present.
	 */
	public static Intent getCallingIntent(Stop stop, long lineId, Context context) {
		Intent intent = new Intent(context, StopDetailsActivity.class);
		intent.putExtra(STOP_ID_PARAM, stop.getId());
		intent.putExtra(LINE_ID_PARAM, lineId);
		return intent;
	}

	/**
	 * Leaves out the line extra, so getArrivalTimes sends line id 0.
	 */
	public static Intent getCallingIntent(Stop stop, Context context) {
		Intent intent = new Intent(context, StopDetailsActivity.class);
		intent.putExtra(STOP_ID_PARAM, stop.getId());
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stop_details_layout);

		// A divider goes between rows, and setHasFixedSize states that adapter changes do not
		// alter the list's own size.
		mTimesList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
		mTimesList.setHasFixedSize(true);

		mLayoutManager = new LinearLayoutManager(this);
		mTimesList.setLayoutManager(mLayoutManager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = getIntent();
		// Re-read on every resume before the times are fetched, so coming back to the screen
		// refreshes the list.
		stopId = intent.getLongExtra(STOP_ID_PARAM, 0);
		Log.d(LOG_TAG, String.format("StopID: %d", stopId));
		getArrivalTimes();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.stop_details, menu);
		// The listener ignores which item was clicked, so any toolbar menu item triggers a
		// refresh.
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				getArrivalTimes();
				return true;
			}
		});
		return true;
	}

	@Override
	protected List<Object> getModules() {
		List<Object> modules = new LinkedList<>();
		modules.add(new StopDetailsModule(this));
		return modules;
	}

	@Override
	public Presenter getPresenter() {
		return mPresenter;
	}

	@Override
	public void updateStop(Stop stop) {
		mStopCode.setText(stop.getCode());
		mStopName.setText(stop.getName());
		updateFavorite(stop.isFavorite());
	}

	@Override
	public void updateFavorite(boolean favorite) {
		this.favorite.setChecked(favorite);
	}

	@Override
	public void updateLineSelector(List<BusLine> lines, List<Long> filter) {
		// A new adapter is built on each call, so the grid is rebuilt from the given lines and
		// filter.
		LineSwitchesArrayAdapter adapter = new LineSwitchesArrayAdapter(this, filter);
		adapter.addAll(lines);
		mLinesContainer.setAdapter(adapter);
	}

	@Override
	public void updateLinesByOperatorsSelector(List<Map<Operator, List<BusLine>>> lines, List<Long> filter) {
		// Passes this as the OnLineSwitchListener, so switches in the grouped list arrive in
		// onLineSwitch.
		LinesByOperatorsArrayAdapter adapter = new LinesByOperatorsArrayAdapter(this, filter, this);
		adapter.addAll(lines);
		mLinesByOperatorContainer.setAdapter(adapter);
	}

	@Override
	public void updateFilter(List<Long> filter) {
		// Updates the current adapter in place; the call is skipped until updateArrivalTimes has
		// set an adapter.
		ArrivalTimeArrayAdapter adapter = (ArrivalTimeArrayAdapter) mTimesList.getAdapter();
		if (adapter != null)
			adapter.changeFilter(filter);
	}

	@Override
	public void updateArrivalTimes(long lastUpdated, List<ArrivalTime> arrivalTimes, List<Long> filterArrivalTimes) {
		// Passes this as the EmptyArrivalTimesListener, so the adapter drives onEmptyUpdated.
		ArrivalTimeArrayAdapter adapter = new ArrivalTimeArrayAdapter(arrivalTimes, filterArrivalTimes, this);
		mTimesList.setAdapter(adapter);

		// A lastUpdated of 0 shows the refresh-error text; any other value is formatted with
		// TIME_FORMAT into the stop_details_last_refresh string.
		if (lastUpdated != 0L) {
			lastUpdateText.setText(String.format(getString(R.string.stop_details_last_refresh),
					DateUtils.longToString(lastUpdated, DateUtils.StringDateFormat.TIME_FORMAT)));
		} else {
			lastUpdateText.setText(getString(R.string.stop_details_refresh_error));
		}
		// The progress bar is hidden in both branches.
		hideProgress();
	}

	private void getArrivalTimes() {
		// Sent as 0 when the intent has no line extra; a present extra is passed on as given.
		long lineId = 0;

		Intent intent = getIntent();
		if (intent.hasExtra(LINE_ID_PARAM)) {
			lineId = intent.getLongExtra(LINE_ID_PARAM, 0);
		}

		mPresenter.getArrivalTimes(stopId, lineId);
	}

	@OnClick(R.id.stop_details_filter_toggle)
	public void toggleFilter() {
		// Each container is flipped on its own isShown state, and the label ends up matching the
		// second container because it is set last.
		if (mLinesContainer.isShown()) {
			mLinesContainer.setVisibility(View.GONE);
			filterToggle.setText(getString(R.string.stop_details_filter_toggle_show));
		} else {
			mLinesContainer.setVisibility(View.VISIBLE);
			filterToggle.setText(getString(R.string.stop_details_filter_toggle_hide));
		}
		if (mLinesByOperatorContainer.isShown()) {
			mLinesByOperatorContainer.setVisibility(View.GONE);
			filterToggle.setText(getString(R.string.stop_details_filter_toggle_show));
		} else {
			mLinesByOperatorContainer.setVisibility(View.VISIBLE);
			filterToggle.setText(getString(R.string.stop_details_filter_toggle_hide));
		}
	}

	@OnItemClick(R.id.stop_details_lines_container)
	public void onLineSwitchClicked(View clickedView) {
		// The cast needs every grid cell to be a LineSwitchControl. Toggling first means
		// isSelected gives the new state sent to the presenter.
		final LineSwitchControl lineSwitch = (LineSwitchControl) clickedView;
		lineSwitch.toggle();
		mPresenter.changeFilter(lineSwitch.getLine().getId(), lineSwitch.isSelected());
	}

	@OnClick(R.id.stop_details_favorite)
	public void onFavoriteSwitched() {
		mPresenter.changeFavorite();
	}

	@OnClick(R.id.stop_details_streetview)
	public void goToStreetView() {
		// Relies on the presenter already holding a stop to read coordinates from.
		streetView.showInStreetView(
				mPresenter.getStop().getLatitude(),
				mPresenter.getStop().getLongitude()
		);
	}

	@OnClick(R.id.stop_details_howtoarrive)
	public void goToHowToArrive() {
		howToArrive.showHowToArriveWalking(
				mPresenter.getStop().getLatitude(),
				mPresenter.getStop().getLongitude()
		);
	}

	@Override
	public void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		// INVISIBLE rather than GONE keeps the bar's space in the layout, so nearby views don't
		// move.
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onLineSwitch(long lineId, boolean checked) {
		// Takes the same presenter path as grid clicks in onLineSwitchClicked.
		mPresenter.changeFilter(lineId, checked);
	}

	private void showNoArrivalTimesText(boolean show) {
		// INVISIBLE likewise keeps the text's space reserved when it is hidden.
		int visibility = View.INVISIBLE;

		if (show)
			visibility = View.VISIBLE;

		noArrivalTimesText.setVisibility(visibility);
	}

	@Override
	public void onEmptyUpdated(boolean isEmpty) {
		showNoArrivalTimesText(isEmpty);
	}
}
