/*
 * Shows the stops of one bus line as a vertical diagram in a RecyclerView, with each row showing a
 * name and an order image chosen by the stop's place in the list and tinted with the line color.
 * onBindViewHolder works out the place, ViewHolder.setStop draws it, and a tap on a row hands the
 * bound stop to the listener. changeStops swaps the list and the color and then redraws every row.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

/**
 * Bus Stops arrayAdapter to be attached into a {@link RecyclerView}.
 */
public class StopsSynopticArrayAdapter
        extends RecyclerView.Adapter<StopsSynopticArrayAdapter.ViewHolder> {

    /**
     * Read on every bind and every count, so it must not be null; changeStops replaces it.
     */
    private List<Stop> stops;
    private int color;
    private OnStopClickListener listener;

    /**
     * Construct an instance.
     *
     * @param stops    List of stops that will be shown.
     *
     * @param color    Line RGB color.
     *
     * @param listener Click listener.
     */
    public StopsSynopticArrayAdapter(List<Stop> stops, int color, OnStopClickListener listener) {
        this.stops = stops;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.stop_synoptic_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        int total = stops.size();
        int type;

        // Position 0 is tested before the last position, so a one-stop list shows only a top cap.
        // With five stops, 0 is first, 4 is last and 1 to 3 are inner.
        if (position == 0) {
            type = ViewHolder.FIRST_STOP;
        } else if (position == total - 1) {
            type = ViewHolder.LAST_STOP;
        } else {
            type = ViewHolder.INNER_STOP;
        }
        viewHolder.setStop(stops.get(position), color, type);
    }

    /**
     * Replaces the data wholesale and refreshes every row, because the color can change for all of
     * them.
     */
    public void changeStops(List<Stop> stops, int color) {
        this.stops = stops;
        this.color = color;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stops.size();
    }

    public interface OnStopClickListener {

        void onItemClick(Stop stop);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public static final int FIRST_STOP = 0;
        public static final int INNER_STOP = 1;
        public static final int LAST_STOP = 2;
        @BindView(R.id.stop_synoptic_order)
        ImageView orderView;
        @BindView(R.id.stop_synoptic_name)
        TextView nameView;

        private Stop stop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setStop(Stop stop, int color, int stopType) {
            this.stop = stop;
            this.nameView.setText(stop.getName());
            // The two ends fill the image background with the line color and inner stops clear it.
            // The background must be a GradientDrawable or the cast fails.
            if (stopType == FIRST_STOP) {
                this.orderView.setImageResource(R.drawable.synoptic_top);
                ((GradientDrawable)this.orderView.getBackground().mutate()).setColor(color);
            } else if (stopType == LAST_STOP) {
                this.orderView.setImageResource(R.drawable.synoptic_bottom);
                ((GradientDrawable)this.orderView.getBackground().mutate()).setColor(color);
            } else {
                this.orderView.setImageResource(R.drawable.synoptic_middle);
                ((GradientDrawable)this.orderView.getBackground().mutate()).setColor(Color.TRANSPARENT);
            }
            // mutate() gives this row its own drawable state, so tinting one row does not recolor
            // other rows that share the same resource.
            this.orderView.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

        @OnClick(R.id.stop_synoptic_layout)
        void onClick(View view) {
            // Sends the stop from the latest setStop, so a recycled row reports the stop it shows
            // now.
            StopsSynopticArrayAdapter.this.listener.onItemClick(this.stop);
        }
    }
}
