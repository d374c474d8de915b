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

        if (null == convertView) {
            // A recycled convertView is returned as it is, so it keeps the line and checked state
            // it was built with and is not rebound to the item at this position.
            convertView = new LineSwitchControl(line, mLinesFilter.contains(line.getId()), getContext());
        }

        return convertView;
    }

}
