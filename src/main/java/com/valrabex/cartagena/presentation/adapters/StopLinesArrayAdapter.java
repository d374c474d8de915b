/*
 * Renders each BusLine as its code on a badge in the line's colour, for use in an AdapterView.
 * Items are filled through the ArrayAdapter's own add and clear methods. Every cell is disabled,
 * so none of them reacts to selection.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.utils.PresentationUtils;

import java.util.List;

public class StopLinesArrayAdapter extends ArrayAdapter<BusLine> {

    private List<Long> mLinesFilter;

    public StopLinesArrayAdapter (Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        BusLine busLine = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.line_code_view, null);
        }

        TextView lineTextView = convertView.findViewById(R.id.line_code);
        lineTextView.setText(busLine.getCode());
        // The text colour is computed from the line colour. The background is mutated before it is
        // recoloured, so other views sharing that drawable keep their own colour.
        lineTextView.setTextColor(PresentationUtils.getTextColor(busLine.getColor()));
        ((GradientDrawable) lineTextView.getBackground().mutate()).setColor(busLine.getColor());

        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes each cell non-selectable and non-clickable in
        // the AdapterView.
        return false;
    }
}
