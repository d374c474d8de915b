/*
 * Connects a StopsListArrayAdapter.ViewHolder to its row layout. The constructor stores the code,
 * name, lines grid and distance views into the holder, and sends clicks on the row container to
 * the holder's onClick with the clicked view. unbind clears those fields and the listener, and a
 * second call throws IllegalStateException.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.ExpandableHeightGridView;

public class StopsListArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StopsListArrayAdapter.ViewHolder target;

  private View view2131296592;

  public StopsListArrayAdapter$ViewHolder_ViewBinding(
      final StopsListArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the row layout, and the message names
    // the field.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.stop_code, "field 'codeView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.stop_name, "field 'nameView'", TextView.class);
    target.linesView = Utils.findRequiredViewAsType(source, R.id.stop_lines_container, "field 'linesView'", ExpandableHeightGridView.class);
    target.distanceValue = Utils.findRequiredViewAsType(source, R.id.distance_value, "field 'distanceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stop_list_container, "method 'onClick'");
    view2131296592 = view;
    // Drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StopsListArrayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.nameView = null;
    target.linesView = null;
    target.distanceValue = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
