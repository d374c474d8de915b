/*
 * Binds a LinesByOperatorsArrayAdapter.ViewHolder. The grid is found once, stored as linesLV, and
 * given an item click listener that passes the clicked child view to the holder's lineSwitch. The
 * operator name text view is then stored in operatorTV. Only the child view is forwarded, so the
 * position and id arguments are dropped. unbind clears both fields and the item listener, and it
 * throws if run twice.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.ExpandableHeightGridView;

public class LinesByOperatorsArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinesByOperatorsArrayAdapter.ViewHolder target;

  private View view7f0900ae;

  @UiThread
  public LinesByOperatorsArrayAdapter$ViewHolder_ViewBinding(final LinesByOperatorsArrayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lines_filter_container, "field 'linesLV' and method 'lineSwitch'");
    target.linesLV = Utils.castView(view, R.id.lines_filter_container, "field 'linesLV'", ExpandableHeightGridView.class);
    // The grid is kept so unbind can detach its item listener.
    view7f0900ae = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.lineSwitch(p1);
      }
    });
    target.operatorTV = Utils.findRequiredViewAsType(source, R.id.line_codes_operatorTV, "field 'operatorTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinesByOperatorsArrayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linesLV = null;
    target.operatorTV = null;

    ((AdapterView<?>) view7f0900ae).setOnItemClickListener(null);
    view7f0900ae = null;
  }
}
