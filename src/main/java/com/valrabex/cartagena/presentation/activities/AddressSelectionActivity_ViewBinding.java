/*
 * Butter Knife view binding for AddressSelectionActivity. The constructor first lets
 * BaseActivity_ViewBinding bind the base fields, then looks up the drawer entry, the address field
 * and the progress bar by id, and wires the select button to selectLocation through a debouncing
 * click listener. unbind clears those fields and the listener before the base unbind, and a second
 * call throws IllegalStateException.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DelayAutoCompleteTextView;
import com.valrabex.cartagena.presentation.views.DrawerEntry;

/**
 * A binding to inject views into {@link AddressSelectionActivity}.
 *
 */
public class AddressSelectionActivity_ViewBinding extends BaseActivity_ViewBinding
{
  /**
   * Nulled by unbind, which uses it to detect a repeated call.
   */
  private AddressSelectionActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View selectButtonView;

  public AddressSelectionActivity_ViewBinding(AddressSelectionActivity target)
  {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectionActivity_ViewBinding(final AddressSelectionActivity target, View source)
  {
    super(target, source);

    this.target = target;

    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_nearby_stops,
        "field 'drawerEntry'", DrawerEntry.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_selection_address,
        "field 'addressView'", DelayAutoCompleteTextView.class);
    target.addressProgressView = Utils.findRequiredViewAsType(source, R.id.address_selection_address_loading_indicator,
        "field 'addressProgressView'", ProgressBar.class);
    selectButtonView = Utils.findRequiredView(source, R.id.address_selection_select, "method 'selectLocation'");
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so
    // selectLocation is not run twice for one double tap.
    selectButtonView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.selectLocation();
      }
    });
  }

  @Override
  public void unbind()
  {
    AddressSelectionActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    target.drawerEntry = null;
    target.addressView = null;
    target.addressProgressView = null;

    selectButtonView.setOnClickListener(null);
    selectButtonView = null;

    super.unbind();
  }
}
