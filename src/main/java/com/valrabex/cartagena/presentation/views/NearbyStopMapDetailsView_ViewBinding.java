/*
 * Binds a NearbyStopMapDetailsView. It looks up four required child views by id, stores them in
 * the view's fields, and wires the Street View and walking buttons to goToStreetView and
 * goToHowToArrive. unbind reverses all of this and can run only once.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

/**
 * Binds NearbyStopMapDetailsView fields and connects the two button clicks to its methods.
 */
public class NearbyStopMapDetailsView_ViewBinding implements Unbinder {
  private NearbyStopMapDetailsView target;

  /**
   * Kept so that unbind can remove their click listeners.
   */
  private View streetViewButton;
  private View walkingButton;

  public NearbyStopMapDetailsView_ViewBinding(NearbyStopMapDetailsView target) {
    // Searches for the children inside the popup view itself.
    this(target, target);
  }

  public NearbyStopMapDetailsView_ViewBinding(final NearbyStopMapDetailsView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, with a message that names the field.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.stop_map_details_code, "field 'codeView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.stop_map_details_name, "field 'nameView'", TextView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.nearby_stop_map_details_distance, "field 'distanceView'", TextView.class);
    target.linesContainer = Utils.findRequiredViewAsType(source, R.id.stop_map_details_lines_container, "field 'linesContainer'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.map_element_street_view, "method 'goToStreetView'");
    streetViewButton = view;
    // The debouncing listener ignores clicks that come right after one already handled, so a quick
    // double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToStreetView();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_element_walking, "method 'goToHowToArrive'");
    walkingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToHowToArrive();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyStopMapDetailsView target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.nameView = null;
    target.distanceView = null;
    target.linesContainer = null;

    // Removing the listeners stops the buttons from holding the popup through the anonymous
    // classes.
    streetViewButton.setOnClickListener(null);
    streetViewButton = null;
    walkingButton.setOnClickListener(null);
    walkingButton = null;
  }
}
