/*
 * Attaches a LinesArrayAdapter.ViewHolder to its row. It stores the code and name text views in
 * the holder's fields and sets a debounced click listener on the row container that calls the
 * holder's onClick. unbind clears both fields and the listener once; calling it again throws
 * IllegalStateException.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class LinesArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinesArrayAdapter.ViewHolder target;

  private View view7f09003a;

  @UiThread
  public LinesArrayAdapter$ViewHolder_ViewBinding(final LinesArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.codeView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_code, "field 'codeView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.bus_line_simple_name, "field 'nameView'", TextView.class);
    // The container is kept in view7f09003a so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bus_line_simple_container, "method 'onClick'");
    view7f09003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinesArrayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.nameView = null;

    view7f09003a.setOnClickListener(null);
    view7f09003a = null;
  }
}
