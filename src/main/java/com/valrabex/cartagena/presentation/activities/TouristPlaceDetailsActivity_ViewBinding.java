/*
 * Binds the tourist place details layout to the activity. Four views are stored in the activity's
 * fields, and the street view and walking buttons get debounced click listeners that call the
 * activity's matching methods. The two buttons are held in this object because the activity has no
 * fields for them, which lets unbind remove their listeners before the base class unbinds.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class TouristPlaceDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TouristPlaceDetailsActivity target;

  private View streetViewButton;

  private View walkingButton;

  @UiThread
  public TouristPlaceDetailsActivity_ViewBinding(TouristPlaceDetailsActivity target) {
    // The decor view serves as the search root, so views anywhere in the activity window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouristPlaceDetailsActivity_ViewBinding(final TouristPlaceDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.poi_card_name, "field 'nameView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.poi_card_info, "field 'infoView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.poi_card_type, "field 'typeView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.poi_card_image, "field 'imageView'", ImageView.class);
    // The view is required even though no field receives it; a missing view throws here.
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
    TouristPlaceDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.infoView = null;
    target.typeView = null;
    target.imageView = null;

    // Detaching the listeners drops their references to the activity.
    streetViewButton.setOnClickListener(null);
    streetViewButton = null;
    walkingButton.setOnClickListener(null);
    walkingButton = null;

    super.unbind();
  }
}
