/*
 * Connects a FilterArrayAdapter.ViewHolder to its row. The constructor stores the name text view
 * and the check box in the holder. It sets debounced click listeners on the check box, which calls
 * onCheckBoxClick, and on the row container, which calls onValueClick. The check box is both a
 * bound field and a click source, so it is looked up once and then cast. unbind clears the fields
 * and both listeners, and it throws if called a second time.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class FilterArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterArrayAdapter.ViewHolder target;

  private View view7f090086;

  private View view7f090087;

  @UiThread
  public FilterArrayAdapter$ViewHolder_ViewBinding(final FilterArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.selectableTV = Utils.findRequiredViewAsType(source, R.id.selectable_simple_name, "field 'selectableTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_simple_checkBox, "field 'checkBox' and method 'onCheckBoxClick'");
    target.checkBox = Utils.castView(view, R.id.filter_simple_checkBox, "field 'checkBox'", CheckBox.class);
    // Both clickable views are kept in fields so unbind can remove their listeners.
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_simple_container, "method 'onValueClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValueClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterArrayAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectableTV = null;
    target.checkBox = null;

    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
