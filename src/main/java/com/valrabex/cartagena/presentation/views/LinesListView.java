/*
 * A vertical list of bus lines backed by a LinesArrayAdapter, built on the first setLines call and
 * refilled by later ones. Line taps are passed on to the hosting context when it implements the
 * line click listener.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.presentation.adapters.LinesArrayAdapter;

import java.util.List;

public class LinesListView extends RecyclerView implements LinesArrayAdapter.OnLineClickListener {

    public LinesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No layout manager is set in the constructor, so the list shows nothing until inflation
     * finishes and this method has run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setHasFixedSize(true);

        setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * The first call creates the adapter with this view as its click listener; later calls hand
     * the new list to changeLines on that same adapter.
     */
    public void setLines(List<BusLine> lines) {
        LinesArrayAdapter adapter = (LinesArrayAdapter) getAdapter();
        if (adapter == null) {
            adapter = new LinesArrayAdapter(lines, this);
            setAdapter(adapter);
        }
        else {
            adapter.changeLines(lines);
        }
    }

    @Override
    public void onItemClick(BusLine line, View view) {
        // The clicked line and its row view are forwarded only when the context implements the
        // listener; otherwise the click is dropped.
        if(getContext() instanceof LinesArrayAdapter.OnLineClickListener) {
            ((LinesArrayAdapter.OnLineClickListener) getContext()).onItemClick(line, view);
        }
    }
}
