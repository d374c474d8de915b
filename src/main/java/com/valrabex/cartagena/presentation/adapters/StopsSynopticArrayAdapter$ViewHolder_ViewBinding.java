/*
 * Links a stop row's holder to the views of its row. The constructor finds the order image and the
 * name text in the source view, failing if either is missing or of the wrong type, and sends
 * clicks on the row layout to the holder's onClick through a debouncing listener. unbind undoes
 * all of this, and only once.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class StopsSynopticArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StopsSynopticArrayAdapter.ViewHolder target;

  private View layoutView;

  public StopsSynopticArrayAdapter$ViewHolder_ViewBinding(final StopsSynopticArrayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.orderView = Utils.findRequiredViewAsType(source, R.id.stop_synoptic_order, "field 'orderView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.stop_synoptic_name, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_synoptic_layout, "method 'onClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StopsSynopticArrayAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderView = null;
    target.nameView = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
