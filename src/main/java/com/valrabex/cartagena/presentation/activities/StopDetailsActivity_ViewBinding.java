/*
 * Wires a stop-details activity to its layout using Butter Knife. The constructor looks up each
 * required view under a root, stores it in the activity's fields, and attaches listeners that
 * forward grid item taps and button clicks to activity methods. Views that carry listeners are
 * also kept in this object's own fields, so unbind can still detach the listeners after the
 * activity's fields are cleared. Binding must finish before the activity touches those fields, and
 * unbind may run only once.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class StopDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StopDetailsActivity target;

  /**
   * Kept separately from target.mLinesContainer so its item listener can still be removed in
   * unbind after that activity field is nulled.
   */
  private View linesContainerView;

  private View favoriteView;

  private View filterToggleView;

  /**
   * The street view and walking buttons have no activity field; these references exist only so
   * unbind can remove their click listeners.
   */
  private View streetViewButton;

  private View walkingButton;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity window.
   */
  @UiThread
  public StopDetailsActivity_ViewBinding(StopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StopDetailsActivity_ViewBinding(final StopDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mStopCode = Utils.findRequiredViewAsType(source, R.id.stop_details_code, "field 'mStopCode'", TextView.class);
    target.mStopName = Utils.findRequiredViewAsType(source, R.id.stop_details_name, "field 'mStopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_details_lines_container, "field 'mLinesContainer' and method 'onLineSwitchClicked'");
    target.mLinesContainer = Utils.castView(view, R.id.stop_details_lines_container, "field 'mLinesContainer'", GridView.class);
    linesContainerView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onLineSwitchClicked(p1);
      }
    });
    target.mLinesByOperatorContainer = Utils.findRequiredViewAsType(source, R.id.stop_details_lines_by_operators_container, "field 'mLinesByOperatorContainer'", ListView.class);
    target.mTimesList = Utils.findRequiredViewAsType(source, R.id.stop_details_arrival_times, "field 'mTimesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stop_details_favorite, "field 'favorite' and method 'onFavoriteSwitched'");
    target.favorite = Utils.castView(view, R.id.stop_details_favorite, "field 'favorite'", CheckBox.class);
    favoriteView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one quick double tap toggles the
    // favorite only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteSwitched();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_details_filter_toggle, "field 'filterToggle' and method 'toggleFilter'");
    target.filterToggle = Utils.castView(view, R.id.stop_details_filter_toggle, "field 'filterToggle'", TextView.class);
    filterToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleFilter();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.stop_details_progress, "field 'progressBar'", ProgressBar.class);
    target.lastUpdateText = Utils.findRequiredViewAsType(source, R.id.last_update, "field 'lastUpdateText'", TextView.class);
    target.noArrivalTimesText = Utils.findRequiredViewAsType(source, R.id.tv_no_arrival_times, "field 'noArrivalTimesText'", TextView.class);
    // Method-only binding: the view must exist, but it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.map_element_street_view, "method 'goToStreetView'");
    streetViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStreetView();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_element_walking, "method 'goToHowToArrive'");
    walkingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHowToArrive();
      }
    });
  }

  @Override
  public void unbind() {
    StopDetailsActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStopCode = null;
    target.mStopName = null;
    target.mLinesContainer = null;
    target.mLinesByOperatorContainer = null;
    target.mTimesList = null;
    target.favorite = null;
    target.filterToggle = null;
    target.progressBar = null;
    target.lastUpdateText = null;
    target.noArrivalTimesText = null;

    ((AdapterView<?>) linesContainerView).setOnItemClickListener(null);
    linesContainerView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    filterToggleView.setOnClickListener(null);
    filterToggleView = null;
    streetViewButton.setOnClickListener(null);
    streetViewButton = null;
    walkingButton.setOnClickListener(null);
    walkingButton = null;

    // The base class clears its own bindings last, after this subclass's fields.
    super.unbind();
  }
}
