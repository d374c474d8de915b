/*
 * A vertical list of filter values with dividers, backed by a FilterArrayAdapter. setValues
 * creates the adapter on the first call and only replaces the selectable values afterwards, while
 * updateSelectedValues changes the checked set. Item clicks come back through onItemClick and are
 * passed on to the hosting context when it implements the same listener interface.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.presentation.adapters.FilterArrayAdapter;
import com.valrabex.cartagena.presentation.utils.DividerItemDecoration;

import java.util.List;

public class FilterListView extends RecyclerView implements FilterArrayAdapter.OnFilterValueClickListener {

    public FilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Adds the divider decoration only here; onFinishInflate sets the fixed size and layout
        // manager again but adds no second decoration.
        addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Called after the children are inflated, so these settings replace those made in the
        // constructor, including with a new LinearLayoutManager.
        setHasFixedSize(true);

        setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * selectedValues is used only when the first call creates the adapter; later calls change only
     * the selectable values.
     */
    public void setValues(List<String> selectableValues, List<String> selectedValues) {
        FilterArrayAdapter adapter = (FilterArrayAdapter) getAdapter();

        if (adapter == null) {
            adapter = new FilterArrayAdapter(selectableValues, selectedValues, this);
            setAdapter(adapter);
        }
        else {
            adapter.setSelectableValues(selectableValues);
        }
    }

    @Override
    public void onItemClick(String value, boolean isChecked) {
        // A context that does not implement the listener gets no click events.
        if(getContext() instanceof FilterArrayAdapter.OnFilterValueClickListener) {
            ((FilterArrayAdapter.OnFilterValueClickListener) getContext()).onItemClick(value, isChecked);
        }
    }

    /**
     * Must follow at least one setValues call; before that the view has no adapter.
     */
    public void updateSelectedValues(List<String> selectedValues) {
        ((FilterArrayAdapter) getAdapter()).updateSelectedValues(selectedValues);
    }
}
