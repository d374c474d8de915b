/*
 * Lists stops with their bus lines in a RecyclerView, optionally with the distance to each stop.
 * The adapter keeps its own copy of the DistanceStop list, which changeDistanceStops,
 * addDistanceStop and removeStop edit in place before notifying the view. Each row holder fills a
 * nested StopLinesArrayAdapter grid: all of the stop's lines when distance is shown, otherwise
 * only those in the stop's filter. Row clicks reach OnDistanceStopClickListener with the stop the
 * holder currently shows.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.views.ExpandableHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class StopsListArrayAdapter extends RecyclerView.Adapter<StopsListArrayAdapter.ViewHolder> {

    private List<DistanceStop> distanceStops;
    private boolean showDistance;
    private OnDistanceStopClickListener distanceStopClickListener;

    public StopsListArrayAdapter(List<DistanceStop> distanceStops, boolean showDistance, OnDistanceStopClickListener listener) {
        // The list is copied, so later edits to the caller's list do not change the rows, and the
        // add and remove methods never touch the caller's list.
        this.distanceStops = new ArrayList<>(distanceStops);
        this.showDistance = showDistance;
        distanceStopClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.stop_list_details_layout, parent, false);
        // showDistance is fixed per adapter and passed into each holder when it is created.
        return new ViewHolder(view, showDistance);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setDistanceStop(distanceStops.get(position));
    }

    @Override
    public int getItemCount() {
        return distanceStops.size();
    }

    public void changeDistanceStops(List<DistanceStop> distanceStops) {
        // Clears and refills the adapter's own list rather than replacing it, so the copy made in
        // the constructor stays the one in use.
        this.distanceStops.clear();
        this.distanceStops.addAll(distanceStops);
        notifyDataSetChanged();
    }

    public void addDistanceStop(DistanceStop distanceStop) {
        distanceStops.add(distanceStop);
        notifyDataSetChanged();
    }

    public void removeStop(DistanceStop distanceStop){
        // Removes the first element equal to the argument. With no match the list is unchanged,
        // but the view is still notified.
        distanceStops.remove(distanceStop);
        notifyDataSetChanged();
    }

    public DistanceStop getStop(int position) {
        return distanceStops.get(position);
    }

    public interface OnDistanceStopClickListener {
        void onItemClick(DistanceStop distanceStop);
    }

    /**
     * The class is not static, so its click handler can reach the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stop_code)
        TextView codeView;

        @BindView(R.id.stop_name)
        TextView nameView;

        @BindView(R.id.stop_lines_container)
        ExpandableHeightGridView linesView;

        @BindView(R.id.distance_value)
        TextView distanceValue;

        StopLinesArrayAdapter adapter;
        private DistanceStop distanceStop;
        private boolean showDistance;

        public ViewHolder(View itemView, boolean showDistance) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder owns one line adapter, which is cleared and refilled on every bind.
            adapter = new StopLinesArrayAdapter(itemView.getContext());
            this.showDistance = showDistance;
        }

        public void setDistanceStop(DistanceStop distanceStop) {
            this.distanceStop = distanceStop;

            int visibility = showDistance ? View.VISIBLE : View.GONE;
            Stop stop = distanceStop.getStop();

            codeView.setText(stop.getCode());
            nameView.setText(stop.getName());

            distanceValue.setVisibility(visibility);

            adapter.clear();

            if (showDistance) {
                List<BusLine> busLines = stop.justGetLines();
                adapter.addAll(busLines);
            }
            else {
                List<Long> lineFilter = stop.justGetFilter();
                List<BusLine> allLines = stop.justGetLines();
                List<BusLine> filteredLinesList = new ArrayList<>(lineFilter.size());
                for(BusLine line : allLines)
                    if (lineFilter.contains(line.getId()))
                        filteredLinesList.add(line);

                adapter.addAll(filteredLinesList);
            }

            linesView.setExpanded(true);
            linesView.setAdapter(adapter);

            if (showDistance) {
                // For example, 250 meters shows as "250 m".
                distanceValue.setText(String.format("%d m", distanceStop.getMeters()));
            }
        }

        @OnClick(R.id.stop_list_container)
        void onClick(View view) {
            distanceStopClickListener.onItemClick(distanceStop);
        }
    }
}
