/*
 * Binds LineSelectionActivity's three views from a layout by id, and clears them again, in
 * addition to what its BaseActivity counterpart handles. Construction looks up each view as its
 * required type and fails on a missing or mistyped view; unbind nulls the fields and may be called
 * only once.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.LinesListView;

public class LineSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LineSelectionActivity target;

  public LineSelectionActivity_ViewBinding(LineSelectionActivity target) {
    // With no explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LineSelectionActivity_ViewBinding(LineSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the
    // description string names the field in that error.
    target.mBusLinesList = Utils.findRequiredViewAsType(source, R.id.bus_lines_list, "field 'mBusLinesList'", LinesListView.class);
    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_lines_info, "field 'drawerEntry'", DrawerEntry.class);
    target.noLinesText = Utils.findRequiredViewAsType(source, R.id.tv_no_lines, "field 'noLinesText'", TextView.class);
  }

  @Override
  public void unbind() {
    LineSelectionActivity target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusLinesList = null;
    target.drawerEntry = null;
    target.noLinesText = null;

    super.unbind();
  }
}
