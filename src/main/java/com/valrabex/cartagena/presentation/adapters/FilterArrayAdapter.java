/*
 * Lists string values as rows, each with a check box that is checked when the value appears in
 * selectedValues. Either list can be replaced, and each replacement redraws every row. Tapping the
 * row flips the box, while tapping the box lets it toggle by itself. Both paths then report the
 * value and its new checked state to the OnFilterValueClickListener.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;

import java.util.List;

public class FilterArrayAdapter extends RecyclerView.Adapter<FilterArrayAdapter.ViewHolder> {

    private List<String> selectableValues;
    /**
     * This list is only queried with contains during binding and never edited here, so checks
     * follow whatever list was given last.
     */
    private List<String> selectedValues;
    private OnFilterValueClickListener filterClickListener;

    public FilterArrayAdapter(List<String> selectableValues, List<String> selectedValues, OnFilterValueClickListener filterClickListener) {

        this.selectableValues = selectableValues;
        this.selectedValues = selectedValues;
        this.filterClickListener = filterClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.lines_filter_simple_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String value = selectableValues.get(position);
        // The checked state is set on every bind, so a recycled row never keeps the previous
        // value's check mark.
        boolean isChecked = selectedValues.contains(value);

        holder.setSelectableValue(selectableValues.get(position), position, isChecked);
    }

    @Override
    public int getItemCount() {

        return selectableValues.size();
    }

    public void setSelectableValues(List<String> selectableValues) {

        this.selectableValues = selectableValues;
        notifyDataSetChanged();
    }

    public void updateSelectedValues(List<String> selectedValues) {

        this.selectedValues = selectedValues;
        notifyDataSetChanged();
    }

    /**
     * This is a non-static inner class so its click handlers can reach the adapter's
     * filterClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_simple_checkBox)
        CheckBox checkBox;
        @BindView(R.id.selectable_simple_name)
        TextView selectableTV;

        private String selectableValue;

        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setSelectableValue(String selectableValue, int position, boolean isChecked) {

            this.selectableValue = selectableValue;
            checkBox.setChecked(isChecked);
            selectableTV.setText(selectableValue);
        }

        /**
         * On a row tap the box is flipped first, so the listener receives the state after the
         * change; an unchecked box reports true.
         */
        @OnClick(R.id.filter_simple_container)
        void onValueClick(View view) {

            checkBox.setChecked(!checkBox.isChecked());
            filterClickListener.onItemClick(selectableValue, checkBox.isChecked());
        }

        /**
         * The check box has already toggled itself by the time this runs, so its current state is
         * reported as is.
         */
        @OnClick(R.id.filter_simple_checkBox)
        void onCheckBoxClick(View view) {

            filterClickListener.onItemClick(selectableValue, checkBox.isChecked());
        }
    }

    public interface OnFilterValueClickListener {

        void onItemClick(String value, boolean isValueChecked);
    }
}
