/*
 * Binds a PoiMapDetailsView. It finds the icon, name and type views by id and stores them in the
 * view's fields, then connects the Street View and walking buttons to the view's click methods.
 * unbind clears the fields and listeners, and it may be called only once.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

/**
 * Binds PoiMapDetailsView fields and connects the two button clicks to its methods.
 */
public class PoiMapDetailsView_ViewBinding implements Unbinder {
  private PoiMapDetailsView target;

  /**
   * Kept only so that unbind can detach their listeners.
   */
  private View streetViewButton;
  private View walkingButton;

  public PoiMapDetailsView_ViewBinding(PoiMapDetailsView target) {
    // Uses the popup itself as the view its children are searched in.
    this(target, target);
  }

  public PoiMapDetailsView_ViewBinding(final PoiMapDetailsView target, View source) {
    this.target = target;

    // Fails with a message naming the field if the layout lacks this id or has another view type
    // there.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.poi_map_details_icon, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.poi_map_details_name, "field 'nameView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.poi_map_details_type, "field 'typeView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.map_element_street_view, "method 'goToStreetView'");
    streetViewButton = view;
    // Debounced, so taps that follow a handled click closely are ignored.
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
    PoiMapDetailsView target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.nameView = null;
    target.typeView = null;

    // Detaching the listeners drops the references the anonymous classes hold to the popup.
    streetViewButton.setOnClickListener(null);
    streetViewButton = null;
    walkingButton.setOnClickListener(null);
    walkingButton = null;
  }
}
