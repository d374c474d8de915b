/*
 * Finds the synoptic list, progress bar and header views of RouteStopSelectionActivity and stores
 * them in its fields. unbind clears those fields once, then lets the superclass clear its own.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.StopsSynopticView;

public class RouteStopSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RouteStopSelectionActivity target;

  @UiThread
  public RouteStopSelectionActivity_ViewBinding(RouteStopSelectionActivity target) {
    // The window's decor view is the root of every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteStopSelectionActivity_ViewBinding(RouteStopSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if a view id is missing or the view has another type.
    target.mStopsList = Utils.findRequiredViewAsType(source, R.id.route_stop_selection_synoptic, "field 'mStopsList'", StopsSynopticView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.route_stop_selection_progress, "field 'mProgress'", ProgressBar.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_container, "field 'routeView'", RelativeLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_code, "field 'codeView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteStopSelectionActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStopsList = null;
    target.mProgress = null;
    target.routeView = null;
    target.codeView = null;
    target.nameView = null;

    // This is called last, after this class has cleared its own fields.
    super.unbind();
  }
}
