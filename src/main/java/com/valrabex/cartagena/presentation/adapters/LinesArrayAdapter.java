/*
 * Shows bus lines in a RecyclerView, each row with a colored code badge and the line name. Taps
 * are passed back to an OnLineClickListener along with the tapped line and view. changeLines swaps
 * the whole list, and getLine reads whatever list is current, so positions refer to the last list
 * given.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.utils.PresentationUtils;

import java.util.List;

public class LinesArrayAdapter extends RecyclerView.Adapter<LinesArrayAdapter.ViewHolder> {

    private List<BusLine> lines;
    private OnLineClickListener lineClickListener;

    public LinesArrayAdapter(List<BusLine> lines, OnLineClickListener lineClickListener) {

        this.lines = lines;
        this.lineClickListener = lineClickListener;
    }

    @Override
    public LinesArrayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.bus_line_simple_layout, parent, false);

        return new LinesArrayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        BusLine line = lines.get(position);
        holder.setLine(line);
    }

    @Override
    public int getItemCount() {

        return lines.size();
    }

    public void changeLines(List<BusLine> lines) {

        // Swaps the list and notifies, so the view redraws its rows and count.
        this.lines = lines;
        notifyDataSetChanged();
    }

    /**
     * This reads the same list the rows are bound from, so a position coming from the view maps to
     * the line shown there.
     */
    public BusLine getLine(int position) {

        return lines.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bus_line_simple_code)
        TextView codeView;
        @BindView(R.id.bus_line_simple_name)
        TextView nameView;

        private BusLine line;

        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * The line is stored so onClick can report it later.
         */
        public void setLine(BusLine line) {

            this.line = line;

            codeView.setText(line.getCode());
            ((GradientDrawable) codeView.getBackground().mutate()).setColor(line.getColor());
            nameView.setText(line.getName());
            // The text color is derived by PresentationUtils from the same line color used for the
            // badge.
            codeView.setTextColor(PresentationUtils.getTextColor(line.getColor()));
        }

        /**
         * Reports the line last bound to this holder, together with the tapped container view.
         */
        @OnClick(R.id.bus_line_simple_container)
        void onClick(View view) {

            lineClickListener.onItemClick(line, view);
        }
    }

    public interface OnLineClickListener {

        void onItemClick(BusLine line, View view);
    }
}
