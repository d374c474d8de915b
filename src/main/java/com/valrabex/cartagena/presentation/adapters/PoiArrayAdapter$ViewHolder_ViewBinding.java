/*
 * Wires a PoiArrayAdapter.ViewHolder to its card layout. The constructor looks up four child views
 * by id and stores them in the holder's fields. It also sends clicks on the whole card and on its
 * details button to the holder's showDetails. unbind undoes all of this.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class PoiArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiArrayAdapter.ViewHolder target;

  /**
   * Kept so unbind can later detach the listener it set on the card view.
   */
  private View view2131296491;

  private View view2131296492;

  public PoiArrayAdapter$ViewHolder_ViewBinding(final PoiArrayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, and the quoted text names the field
    // in that error.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.poi_card_name, "field 'nameView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.poi_card_info, "field 'infoView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.poi_card_image, "field 'imageView'", ImageView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.poi_card_distance, "field 'distanceView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.poi_card, "method 'showDetails'");
    view2131296491 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so one tap opens the details screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_card_button_details, "method 'showDetails'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetails();
      }
    });
  }

  @Override
  public void unbind() {
    PoiArrayAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of working on fields it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.infoView = null;
    target.imageView = null;
    target.distanceView = null;

    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
  }
}
