/*
 * Binds TouristPlacesActivity's view fields by id from a root view, after the base class binding
 * has bound its own, and sends FAB clicks to fabClicked. unbind clears the fields and the listener
 * and may run once only.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.PoiMapDetailsView;
import com.valrabex.cartagena.presentation.views.PoisListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ButterKnife view binding for {@code TouristPlacesActivity}: binds its views and the FAB click callback.
 */
public class TouristPlacesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TouristPlacesActivity target;

  private View view7f0900f8;

  public TouristPlacesActivity_ViewBinding(TouristPlacesActivity target) {
    // Uses the window's decor view as root so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TouristPlacesActivity_ViewBinding(final TouristPlacesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the text names the
    // field in that error.
    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_tourist_info, "field 'drawerEntry'", DrawerEntry.class);
    target.poisListView = Utils.findRequiredViewAsType(source, R.id.tourist_places_list, "field 'poisListView'", PoisListView.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'tabHost'", TabHost.class);
    target.mapTab = Utils.findRequiredViewAsType(source, R.id.pois_map_tab, "field 'mapTab'", RelativeLayout.class);
    target.mapPoiDetails = Utils.findRequiredViewAsType(source, R.id.pois_map_details, "field 'mapPoiDetails'", PoiMapDetailsView.class);
    // Kept in a field so unbind can detach the click listener.
    view7f0900f8 = Utils.findRequiredView(source, R.id.pois_map_fab, "field 'fab' and method 'fabClicked'");
    target.fab = Utils.castView(view7f0900f8, R.id.pois_map_fab, "field 'fab'", FloatingActionButton.class);

    // The debouncing listener drops rapid repeat clicks, so one tap opens one details screen.
    view7f0900f8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TouristPlacesActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerEntry = null;
    target.poisListView = null;
    target.tabHost = null;
    target.mapTab = null;
    target.mapPoiDetails = null;
    target.fab = null;

    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;

    // The base class is unbound last, after this class's fields.
    super.unbind();
  }
}
