/*
 * Binds the stop-selection activity's autocomplete field and lines list from its layout, and nulls
 * both fields on unbind. No listeners are attached here, so unbind only clears the fields before
 * delegating to the base class.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.LinesListView;

public class StopSelectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StopSelectionActivity target;

  @UiThread
  public StopSelectionActivity_ViewBinding(StopSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StopSelectionActivity_ViewBinding(StopSelectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.mStopAutoComplete = Utils.findRequiredViewAsType(source, R.id.stop_selection_stop, "field 'mStopAutoComplete'", AutoCompleteTextView.class);
    target.mBusLinesList = Utils.findRequiredViewAsType(source, R.id.stop_selection_lines, "field 'mBusLinesList'", LinesListView.class);
  }

  @Override
  public void unbind() {
    StopSelectionActivity target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStopAutoComplete = null;
    target.mBusLinesList = null;

    super.unbind();
  }
}
