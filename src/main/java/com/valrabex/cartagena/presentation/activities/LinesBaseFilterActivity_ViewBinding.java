/*
 * Connects LinesBaseFilterActivity to its layout. It finds the filter list and the All, None and
 * Last toggles by id, and sends each toggle's checked-state change to the matching handler on the
 * activity. References to the three toggle views stay in this object so that unbind can remove the
 * listeners it installed after it clears the activity's fields. The BaseActivity counterpart binds
 * the shared views first and unbinds them last.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.FilterListView;

public class LinesBaseFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LinesBaseFilterActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View filterAllButtonView;
  private View filterNoneButtonView;
  private View filterLastButtonView;

  public LinesBaseFilterActivity_ViewBinding(LinesBaseFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call its handlers.
   */
  public LinesBaseFilterActivity_ViewBinding(final LinesBaseFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mFilterList = Utils.findRequiredViewAsType(source, R.id.filter_list, "field 'mFilterList'", FilterListView.class);
    // One lookup serves both the field and the listener, and the error text names both if the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.filter_all_button, "field 'mFilterAllButton' and method 'onSelectAllClick'");
    // castView fails if the view it found is not a ToggleButton.
    target.mFilterAllButton = Utils.castView(view, R.id.filter_all_button, "field 'mFilterAllButton'", ToggleButton.class);
    filterAllButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Passes isChecked through unchanged; the handler does nothing when it is false.
        target.onSelectAllClick(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_none_button, "field 'mFilterNoneButton' and method 'onSelectNoneClick'");
    target.mFilterNoneButton = Utils.castView(view, R.id.filter_none_button, "field 'mFilterNoneButton'", ToggleButton.class);
    filterNoneButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSelectNoneClick(isChecked);
      }
    });
    // Same pattern for the Last toggle, which onResume checks in code and so also triggers this
    // listener.
    view = Utils.findRequiredView(source, R.id.filter_last_button, "field 'mFilterLastButton' and method 'onSelectLastClick'");
    target.mFilterLastButton = Utils.castView(view, R.id.filter_last_button, "field 'mFilterLastButton'", ToggleButton.class);
    filterLastButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSelectLastClick(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    LinesBaseFilterActivity target = this.target;
    // A second unbind is refused because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFilterList = null;
    target.mFilterAllButton = null;
    target.mFilterNoneButton = null;
    target.mFilterLastButton = null;

    ((CompoundButton) filterAllButtonView).setOnCheckedChangeListener(null);
    // The listener was detached on the line above, so once this reference is dropped the toggle
    // can no longer call into the released activity.
    filterAllButtonView = null;
    ((CompoundButton) filterNoneButtonView).setOnCheckedChangeListener(null);
    filterNoneButtonView = null;
    ((CompoundButton) filterLastButtonView).setOnCheckedChangeListener(null);
    filterLastButtonView = null;

    // The base bindings are released last, the reverse of construction, where super ran first.
    super.unbind();
  }
}
