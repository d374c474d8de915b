/*
 * Finds RouteSelectionActivity's header views, routes list and schedules button in its layout,
 * stores them in its fields and wires the button to clickFromAllLineScheduleButton. unbind undoes
 * all of this once, and the instance cannot be bound again afterwards.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.RoutesListView;

public class RouteSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RouteSelectionActivity target;

  private View viewTripsAllLineButton;

  @UiThread
  public RouteSelectionActivity_ViewBinding(RouteSelectionActivity target) {
    // The window's decor view is the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteSelectionActivity_ViewBinding(final RouteSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout mismatch fails at bind time.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_container, "field 'lineView'", RelativeLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_code, "field 'codeView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_name, "field 'nameView'", TextView.class);
    target.mRoutesList = Utils.findRequiredViewAsType(source, R.id.routes_list, "field 'mRoutesList'", RoutesListView.class);
    view = Utils.findRequiredView(source, R.id.trips_all_line_button, "field 'button' and method 'clickFromAllLineScheduleButton'");
    target.button = Utils.castView(view, R.id.trips_all_line_button, "field 'button'", Button.class);
    // Kept so that unbind can detach the listener from this same view.
    viewTripsAllLineButton = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap opens the schedules only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickFromAllLineScheduleButton();
      }
    });
  }

  @Override
  public void unbind() {
    RouteSelectionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.codeView = null;
    target.nameView = null;
    target.mRoutesList = null;
    target.button = null;

    viewTripsAllLineButton.setOnClickListener(null);
    viewTripsAllLineButton = null;

    super.unbind();
  }
}
