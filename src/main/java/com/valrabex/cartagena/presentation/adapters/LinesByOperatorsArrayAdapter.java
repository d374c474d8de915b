/*
 * Builds one section per operator. Each item is a map whose first key is taken as the operator:
 * its name becomes the header and its lines fill a grid of LineSwitchControl views through
 * LineSwitchesArrayAdapter. The outer rows are not clickable. Tapping a switch in a grid toggles
 * it and reports the line id and its state to the OnLineSwitchListener. The same filter list is
 * shared with every grid to set each switch's starting state.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.presentation.views.ExpandableHeightGridView;
import com.valrabex.cartagena.presentation.views.LineSwitchControl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LinesByOperatorsArrayAdapter extends ArrayAdapter<Map<Operator, List<BusLine>>> {

    private List<Long> linesFilter;
    private OnLineSwitchListener lineSwitchListener;

    public LinesByOperatorsArrayAdapter(Context context, List<Long> filter, OnLineSwitchListener listener) {

        super(context, 0);

        linesFilter = filter;
        lineSwitchListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Map<Operator, List<BusLine>> linesByOperator = getItem(position);

        if (convertView == null) {

            convertView = View.inflate(getContext(), R.layout.line_codes_by_operators_view, null);
        }
        // A holder is built on each call, so every bind gives the grid a fresh
        // LineSwitchesArrayAdapter.
        ViewHolder viewHolder = new ViewHolder(convertView, getContext());
        viewHolder.setLinesByOperatorMap(linesByOperator, linesFilter);

        return convertView;
    }

    /**
     * Returning false for every position makes the outer rows unclickable, leaving taps to the
     * switch grids inside them.
     */
    @Override
    public boolean isEnabled(int position) {

        return false;
    }

    public interface OnLineSwitchListener {
        void onLineSwitch(long lineId, boolean lineSwitchIsChecked);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lines_filter_container)
        ExpandableHeightGridView linesLV;
        @BindView(R.id.line_codes_operatorTV)
        TextView operatorTV;

        Context context;
        private List<Long> filter;

        public ViewHolder(View itemView, Context context) {

            super(itemView);

            this.context = context;

            ButterKnife.bind(this, itemView);
        }

        public void setLinesByOperatorMap(Map<Operator, List<BusLine>> linesByOperatorMap, List<Long> filter) {

            this.filter = filter;

            // The keys are copied into an array and element 0 is taken. With several operators,
            // which one comes first depends on the map's iteration order, and an empty map throws.
            Operator currentOperator = Arrays.asList(linesByOperatorMap.keySet().toArray(new Operator[linesByOperatorMap.keySet().size()])).get(0);

            operatorTV.setText(currentOperator.getName());

            LineSwitchesArrayAdapter switchesArrayAdapter = new LineSwitchesArrayAdapter(context, this.filter);
            switchesArrayAdapter.addAll(linesByOperatorMap.get(currentOperator));
            linesLV.setExpanded(true);
            linesLV.setAdapter(switchesArrayAdapter);
        }

        @OnItemClick(R.id.lines_filter_container)
        public void lineSwitch(View view) {

            // The clicked child is cast directly, so the grid must only hold LineSwitchControl
            // views, as LineSwitchesArrayAdapter provides.
            LineSwitchControl lineSwitchControl = (LineSwitchControl) view;
            lineSwitchControl.toggle();

            // The state is read after toggle, so the listener gets the value that follows the
            // change.
            lineSwitchListener.onLineSwitch(lineSwitchControl.getLine().getId(), lineSwitchControl.isSelected());
        }
    }
}
