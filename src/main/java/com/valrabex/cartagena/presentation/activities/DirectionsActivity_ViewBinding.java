/*
 * Binds DirectionsActivity's view fields and click handlers to a root view, and undoes them in
 * unbind. The constructor looks up each view by ID and fails if a required view is missing or of
 * the wrong type. It keeps the clickable views in the view fields and attaches debounced listeners
 * that call clickFromMyLocation, clickFromPoi, clickToPoi and search. unbind clears the same
 * fields and listeners, and may run only once per binding.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DelayAutoCompleteTextView;
import com.valrabex.cartagena.presentation.views.DrawerEntry;

public class DirectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DirectionsActivity target;

  private View view7f090059;

  private View view7f09005a;

  private View view7f090062;

  private View view7f09005e;

  public DirectionsActivity_ViewBinding(DirectionsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DirectionsActivity_ViewBinding(final DirectionsActivity target, View source) {
    // BaseActivity's bindings are made first, before this screen's own views.
    super(target, source);

    this.target = target;

    View view;
    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_option6, "field 'drawerEntry'", DrawerEntry.class);
    target.fromView = Utils.findRequiredViewAsType(source, R.id.directions_from, "field 'fromView'", DelayAutoCompleteTextView.class);
    target.fromProgressView = Utils.findRequiredViewAsType(source, R.id.directions_from_loading_indicator, "field 'fromProgressView'", ProgressBar.class);
    // This view is both assigned to a field and given a click listener, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.directions_from_my_location, "field 'fromMyLocationView' and method 'clickFromMyLocation'");
    target.fromMyLocationView = Utils.castView(view, R.id.directions_from_my_location, "field 'fromMyLocationView'", ImageView.class);
    view7f090059 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap doesn't open two POI dialogs or start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFromMyLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.directions_from_poi, "field 'fromPoiView' and method 'clickFromPoi'");
    target.fromPoiView = Utils.castView(view, R.id.directions_from_poi, "field 'fromPoiView'", ImageView.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFromPoi();
      }
    });
    target.toView = Utils.findRequiredViewAsType(source, R.id.directions_to, "field 'toView'", DelayAutoCompleteTextView.class);
    target.toProgressView = Utils.findRequiredViewAsType(source, R.id.directions_to_loading_indicator, "field 'toProgressView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.directions_to_poi, "field 'toPoiView' and method 'clickToPoi'");
    target.toPoiView = Utils.castView(view, R.id.directions_to_poi, "field 'toPoiView'", ImageView.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickToPoi();
      }
    });
    // The search button has no field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.directions_search, "method 'search'");
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    DirectionsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerEntry = null;
    target.fromView = null;
    target.fromProgressView = null;
    target.fromMyLocationView = null;
    target.fromPoiView = null;
    target.toView = null;
    target.toProgressView = null;
    target.toPoiView = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners that capture target.
    view7f090059.setOnClickListener(null);
    view7f090059 = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;

    super.unbind();
  }
}
