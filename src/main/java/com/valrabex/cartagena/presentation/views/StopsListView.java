/*
 * A RecyclerView of stops with distances. setDistanceStops creates the adapter on the first call
 * and changes its data on later calls; addDistanceStop and removeDistanceStop then edit that
 * adapter one stop at a time. Clicks go on to the hosting Context when it implements the click
 * interface.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.presentation.adapters.StopsListArrayAdapter;
import com.valrabex.cartagena.presentation.utils.DividerItemDecoration;

import java.util.List;

public class StopsListView extends RecyclerView implements StopsListArrayAdapter.OnDistanceStopClickListener {

    public StopsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The decoration and layout manager are set up here after inflation rather than in the
        // constructor.
        addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));

    }

    public void setDistanceStops(List<DistanceStop> distanceStops, boolean showDistance) {
        // The cast expects that no adapter of another type has been installed.
        StopsListArrayAdapter adapter = (StopsListArrayAdapter) getAdapter();
        if (adapter == null) {
            setAdapter(new StopsListArrayAdapter(distanceStops, showDistance, this));
        } else {
            // Later calls reuse the adapter, so showDistance is applied only when the adapter
            // is first created.
            adapter.changeDistanceStops(distanceStops);
        }
    }

    /**
     * setDistanceStops must already have installed an adapter, because the adapter read here is
     * used directly.
     */
    public void addDistanceStop(DistanceStop distanceStop) {
        StopsListArrayAdapter adapter = (StopsListArrayAdapter) getAdapter();
        adapter.addDistanceStop(distanceStop);
    }

    public void removeDistanceStop(DistanceStop distanceStop) {
        StopsListArrayAdapter adapter = (StopsListArrayAdapter) getAdapter();
        adapter.removeStop(distanceStop);
    }


    @Override
    public void onItemClick(DistanceStop distanceStop) {
        if (getContext() instanceof StopsListArrayAdapter.OnDistanceStopClickListener) {
            ((StopsListArrayAdapter.OnDistanceStopClickListener) getContext()).onItemClick(distanceStop);
        }
    }
}
