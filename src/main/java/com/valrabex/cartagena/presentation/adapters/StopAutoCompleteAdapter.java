package com.valrabex.cartagena.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Stop;

/**
 * Shows each stop's code and name in an autocomplete dropdown; the 0 resource is unused because
 * getView inflates its own layout.
 */
public class StopAutoCompleteAdapter extends ArrayAdapter<Stop> {
    public StopAutoCompleteAdapter(Context context) {
        super(context,0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        Stop stop = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Passing parent with attach false keeps the layout params from the row XML.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.stop_auto_complete_layout,parent,false);
        }

        // Populate the data into the template view using the data object
        ((TextView) convertView.findViewById(R.id.stop_auto_complete_code)).setText(stop.getCode());
        ((TextView) convertView.findViewById(R.id.stop_auto_complete_name)).setText(stop.getName());

        // Return the completed view to render on screen
        return convertView;
    }
}
