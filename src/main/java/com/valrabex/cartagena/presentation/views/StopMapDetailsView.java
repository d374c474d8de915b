/*
 * A panel that shows one stop's code, name and grid of lines, with buttons that open Street View
 * or walking directions at the stop's coordinates. The constructor inflates the layout into this
 * view and creates the adapter; onFinishInflate binds the views and attaches the adapter to the
 * grid. setStop stores the stop that the click handlers read and shows the panel.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;
import com.valrabex.cartagena.utils.PresentationUtils;

import javax.inject.Inject;

public class StopMapDetailsView extends LinearLayout {
  @BindView(R.id.stop_map_details_code) TextView codeView;
  @BindView(R.id.stop_map_details_name) TextView nameView;
  @BindView(R.id.stop_map_details_lines_container) GridView linesContainer;
  @BindView(R.id.external_commands) LinearLayout commandsContainer;

  /**
   * The adapter is created in the constructor, so it already exists when onFinishInflate attaches
   * it.
   */
  LinesArrayAdapter adapter;

  /**
   * These fields are filled from outside by injection; nothing in this class assigns them.
   */
  @Inject StreetViewHelper streetView;
  @Inject HowToArriveHelper howToArrive;

  /**
   * Both click handlers read this field, and it stays null until setStop is called.
   */
  Stop stop;

  public StopMapDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // Inflating with this view as root attaches the layout's children to it, which is what lets
    // bind find their ids.
    inflate(getContext(), R.layout.stop_map_details, this);

    adapter = new LinesArrayAdapter(context);
  }

  @Override 
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    linesContainer.setAdapter(adapter);
  }

  public void setStop(Stop stop) {
    this.stop = stop;
    codeView.setText(stop.getCode());
    nameView.setText(stop.getName());
    // Clearing before addAll replaces the previous stop's lines instead of appending to them.
    adapter.clear();
    adapter.addAll(stop.justGetLines());
    setVisibility(VISIBLE);
  }

  public void clearStop() {
    // Only the panel is hidden; the stored stop and the shown texts are kept.
    setVisibility(GONE);
  }

  /**
   * setStop must have been called before a click arrives, because stop is read here.
   */
  @OnClick(R.id.map_element_street_view) public void goToStreetView() {
    streetView.showInStreetView(stop.getLatitude(), stop.getLongitude());
  }

  @OnClick(R.id.map_element_walking) public void goToHowToArrive() {
    howToArrive.showHowToArriveWalking(stop.getLatitude(), stop.getLongitude());
  }

  public class LinesArrayAdapter extends ArrayAdapter<BusLine> {

    public LinesArrayAdapter(Context context) {
      super(context, 0);
    }

    @Override
    public boolean isEnabled(int position) {
      // This returns false for every position, so no grid cell can be clicked or selected.
      return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      BusLine line = getItem(position);
      // A recycled cell is reused, and a new one is inflated only when there is nothing to
      // recycle.
      if (convertView == null) {
        convertView = View.inflate(getContext(), R.layout.line_code_view, null);
      }
      TextView codeView = convertView.findViewById(R.id.line_code);
      codeView.setText(line.getCode());
      // The text colour is derived from the line colour by PresentationUtils.getTextColor.
      codeView.setTextColor(PresentationUtils.getTextColor(line.getColor()));
      ((GradientDrawable) codeView.getBackground().mutate()).setColor(line.getColor());
      return convertView;
    }
  }
}
