/*
 * Butter Knife binder that finds each bound view by id under the source view and assigns it to the
 * activity's field. Each lookup fails if the view is missing or has the wrong type. It also routes
 * clicks on the floating button to fabClicked. The superclass binds its own fields first. unbind
 * reverses all of this and can run only once.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.NearbyStopMapDetailsView;
import com.valrabex.cartagena.presentation.views.StopsListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NearbyStopsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearbyStopsActivity target;

  private View fabView;

  @UiThread
  public NearbyStopsActivity_ViewBinding(NearbyStopsActivity target) {
    // Uses the window's decor view as the root, so the lookups succeed only after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyStopsActivity_ViewBinding(final NearbyStopsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stopsListView = Utils.findRequiredViewAsType(source, R.id.nearby_stops_list, "field 'stopsListView'", StopsListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.nearby_stops_progress, "field 'progressBar'", ProgressBar.class);
    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_nearby_stops, "field 'drawerEntry'", DrawerEntry.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    target.mapTab = Utils.findRequiredViewAsType(source, R.id.nearby_stops_map_tab, "field 'mapTab'", RelativeLayout.class);
    target.mapDetails = Utils.findRequiredViewAsType(source, R.id.nearby_stops_map_stop_details, "field 'mapDetails'", NearbyStopMapDetailsView.class);
    View view;
    // The button is looked up once; the same view is cast into the field and gets the click
    // listener. fabView keeps it so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fabClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely, so a fast double
    // tap calls fabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabClicked();
      }
    });
  }
  @Override
  public void unbind() {
    NearbyStopsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stopsListView = null;
    target.progressBar = null;
    target.drawerEntry = null;
    target.tabHost = null;
    target.mapTab = null;
    target.mapDetails = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;

    // The superclass clears its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
