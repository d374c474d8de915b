/*
 * Looks up the drawer entry, the TabHost and the map tab layout by ID in the given root, failing
 * if any is missing or of the wrong type, and clears those fields in unbind. No click listeners
 * are bound here.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DrawerEntry;

public class DirectionsResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DirectionsResultActivity target;

  public DirectionsResultActivity_ViewBinding(DirectionsResultActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DirectionsResultActivity_ViewBinding(DirectionsResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_option6, "field 'drawerEntry'", DrawerEntry.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    target.mapTab = Utils.findRequiredViewAsType(source, R.id.directions_result_map_tab, "field 'mapTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DirectionsResultActivity target = this.target;
    // unbind may run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerEntry = null;
    target.tabHost = null;
    target.mapTab = null;

    super.unbind();
  }
}
