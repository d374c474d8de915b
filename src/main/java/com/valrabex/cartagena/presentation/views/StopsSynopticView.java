/*
 * A RecyclerView that shows a route's stops using a line colour and passes clicks on to the
 * hosting Context. The layout manager is set after inflation, and setStops either creates the
 * adapter or updates it.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.adapters.StopsSynopticArrayAdapter;

import java.util.List;

public class StopsSynopticView extends RecyclerView implements StopsSynopticArrayAdapter.OnStopClickListener {

  public StopsSynopticView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setHasFixedSize(true);
    setLayoutManager(new LinearLayoutManager(getContext()));
  }

  /**
   * The first call creates the adapter and later calls update it in place, carrying the new
   * line colour.
   */
  public void setStops(List<Stop> stops, int lineColor) {
    // The cast expects that only this adapter type is ever installed.
    StopsSynopticArrayAdapter adapter = (StopsSynopticArrayAdapter) getAdapter();
    if (adapter == null) {
      // The view is passed as the click listener, so clicks come back to onItemClick.
      setAdapter(new StopsSynopticArrayAdapter(stops, lineColor, this));
    } else {
      adapter.changeStops(stops, lineColor);
    }
  }

  /**
   * When the Context does not implement the interface, the click is ignored.
   */
  @Override public void onItemClick(Stop stop) {
    if (getContext() instanceof StopsSynopticArrayAdapter.OnStopClickListener) {
      ((StopsSynopticArrayAdapter.OnStopClickListener) getContext()).onItemClick(stop);
    }
  }
}
