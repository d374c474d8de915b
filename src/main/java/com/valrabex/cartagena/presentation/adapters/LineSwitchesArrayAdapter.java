/*
 * Supplies one LineSwitchControl per bus line for a list or grid. Each control starts checked or
 * not according to whether the line's id is in the shared filter list.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.presentation.views.LineSwitchControl;

import java.util.List;

public class LineSwitchesArrayAdapter extends ArrayAdapter<BusLine> {

    private List<Long> mLinesFilter;

    public LineSwitchesArrayAdapter(Context context, List<Long> filter) {

        super(context, 0);

        mLinesFilter = filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BusLine line = getItem(position);

        // The comparison is by reference, not equals, and any non-null convertView is cast, so
        // only LineSwitchControl views may be handed back here.
        if (null == convertView || ((LineSwitchControl) convertView).getLine() != line) {
            // A recycled control is kept only for its own line, whose checked state it holds.
            convertView = new LineSwitchControl(line, mLinesFilter.contains(line.getId()), getContext());
        }

        return convertView;
    }

}
