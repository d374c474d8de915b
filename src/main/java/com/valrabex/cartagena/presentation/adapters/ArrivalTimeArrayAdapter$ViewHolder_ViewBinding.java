/*
 * Wires an ArrivalTimeArrayAdapter.ViewHolder to its row views. The constructor looks up the three
 * text views by id and stores them in the holder's fields. It then puts a debounced click listener
 * on the row container that forwards taps to the holder's onClick. unbind undoes this once,
 * clearing the fields and the listener; a second call throws IllegalStateException.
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

public class ArrivalTimeArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArrivalTimeArrayAdapter.ViewHolder target;

  private View view7f09002a;

  @UiThread
  public ArrivalTimeArrayAdapter$ViewHolder_ViewBinding(final ArrivalTimeArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.arrival_time_simple_code, "field 'code'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.arrival_time_simple_time, "field 'time'", TextView.class);
    target.route = Utils.findRequiredViewAsType(source, R.id.arrival_time_simple_route, "field 'route'", TextView.class);
    // The container is kept in view7f09002a so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.arrival_time_container, "method 'onClick'");
    view7f09002a = view;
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
    ArrivalTimeArrayAdapter.ViewHolder target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.time = null;
    target.route = null;

    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
  }
}
