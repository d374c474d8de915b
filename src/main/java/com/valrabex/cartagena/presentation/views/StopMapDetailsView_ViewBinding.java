/*
 * Binds the four view fields of StopMapDetailsView and wires two buttons to goToStreetView and
 * goToHowToArrive; unbind undoes both. The button views are kept in fields so their listeners can
 * be removed later.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class StopMapDetailsView_ViewBinding implements Unbinder {
  private StopMapDetailsView target;

  /**
   * These are kept only so that unbind can detach their listeners.
   */
  private View streetViewButton;
  private View walkingButton;

  public StopMapDetailsView_ViewBinding(StopMapDetailsView target) {
    this(target, target);
  }

  public StopMapDetailsView_ViewBinding(final StopMapDetailsView target, View source) {
    this.target = target;

    target.codeView = Utils.findRequiredViewAsType(source, R.id.stop_map_details_code, "field 'codeView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.stop_map_details_name, "field 'nameView'", TextView.class);
    target.linesContainer = Utils.findRequiredViewAsType(source, R.id.stop_map_details_lines_container, "field 'linesContainer'", GridView.class);
    target.commandsContainer = Utils.findRequiredViewAsType(source, R.id.external_commands, "field 'commandsContainer'", LinearLayout.class);
    View view;
    // findRequiredView fails when the id is absent, and the quoted method name goes into the error
    // message.
    view = Utils.findRequiredView(source, R.id.map_element_street_view, "method 'goToStreetView'");
    streetViewButton = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToStreetView();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_element_walking, "method 'goToHowToArrive'");
    walkingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToHowToArrive();
      }
    });
  }

  @Override
  public void unbind() {
    StopMapDetailsView target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;
    target.nameView = null;
    target.linesContainer = null;
    target.commandsContainer = null;

    // Removing the listeners stops clicks from reaching a view whose fields have been cleared.
    streetViewButton.setOnClickListener(null);
    streetViewButton = null;
    walkingButton.setOnClickListener(null);
    walkingButton = null;
  }
}
