/*
 * Shows arrival times in a RecyclerView. It keeps the full list alongside a filtered copy that
 * holds only the non-null entries whose route id, divided by 10000, appears in a list of longs.
 * The constructor, update and changeFilter each rebuild the filtered copy and then call
 * updateArrivalTimesListener, which reports emptiness and sorts non-empty results. Rows are bound
 * from the filtered copy by position, and tapping a row opens RouteInformationActivity for that
 * arrival's route id.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.content.Context;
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
import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.presentation.activities.RouteInformationActivity;
import com.valrabex.cartagena.utils.DateUtils;
import com.valrabex.cartagena.utils.PresentationUtils;
import com.valrabex.cartagena.utils.SaeUtils;

import java.util.ArrayList;
import java.util.List;

public class ArrivalTimeArrayAdapter extends RecyclerView.Adapter<ArrivalTimeArrayAdapter.ViewHolder> {

    /**
     * This is the caller's list itself; update clears and refills this same object rather than
     * replacing the reference.
     */
    private List<ArrivalTime> mArrivalTimes;
    /**
     * This is the subset actually shown; every position RecyclerView passes in indexes this list.
     */
    private List<ArrivalTime> mFilteredArrivalTimes;
    /**
     * It is told after each rebuild whether nothing passed the filter, and it is called without a
     * null check, so it must be non-null.
     */
    private EmptyArrivalTimesListener noArrivalTimesListener;

    public ArrivalTimeArrayAdapter(List<ArrivalTime> arrivalTimes, List<Long> filter, EmptyArrivalTimesListener emptyListener) {

        mArrivalTimes = arrivalTimes;
        mFilteredArrivalTimes = new ArrayList<>(mArrivalTimes.size());
        this.noArrivalTimesListener = emptyListener;

        for (ArrivalTime arrivalTime : mArrivalTimes) {
            // Integer division drops the last four digits, so a route id of 120003 gives 12 and
            // the entry stays only if the filter holds 12L. The long is boxed to Long, so contains
            // compares by value.
            if ((arrivalTime != null) && (filter.contains(arrivalTime.getRouteId() / 10000L))) {
                mFilteredArrivalTimes.add(arrivalTime);
            }
        }

        // This runs last so the listener sees the final filtered size, and the listener is already
        // invoked during construction.
        updateArrivalTimesListener();
    }

    public void update(List<ArrivalTime> arrivalTimes, List<Long> filter) {

        // The existing list is cleared and refilled rather than swapped, so the list passed to the
        // constructor changes too.
        mArrivalTimes.clear();
        mArrivalTimes.addAll(arrivalTimes);
        mFilteredArrivalTimes.clear();

        for (ArrivalTime arrivalTime : mArrivalTimes) {
            // Null entries are skipped, as in the constructor.
            if ((arrivalTime != null) && (filter.contains(arrivalTime.getRouteId() / 10000L))) {
                mFilteredArrivalTimes.add(arrivalTime);
            }
        }
        notifyDataSetChanged();

        updateArrivalTimesListener();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.arrival_time_simple_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.setArrivalTime(mFilteredArrivalTimes.get(position));
    }

    @Override
    public int getItemCount() {

        return mFilteredArrivalTimes.size();
    }

    /**
     * Re-applies a new filter to the unchanged full list without new data, using the same division
     * rule as the constructor.
     */
    public void changeFilter(List<Long> busLinesFilter) {

        mFilteredArrivalTimes.clear();

        for (ArrivalTime arrivalTime : mArrivalTimes) {
            if ((arrivalTime != null) && (busLinesFilter.contains(arrivalTime.getRouteId() / 10000L))) {
                mFilteredArrivalTimes.add(arrivalTime);
            }
        }
        notifyDataSetChanged();

        updateArrivalTimesListener();
    }

    /**
     * An empty result is only reported, not sorted. A non-empty one is sorted in place by SaeUtils
     * before the listener is told false.
     */
    private void updateArrivalTimesListener() {

        if (mFilteredArrivalTimes.size() == 0) {
            noArrivalTimesListener.onEmptyUpdated(true);
        } else {
            SaeUtils.sortArrivalTimesList(mFilteredArrivalTimes);
            noArrivalTimesListener.onEmptyUpdated(false);
        }
    }

    public interface EmptyArrivalTimesListener {
        void onEmptyUpdated(boolean isEmpty);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arrival_time_simple_code)
        TextView code;
        @BindView(R.id.arrival_time_simple_time)
        TextView time;
        @BindView(R.id.arrival_time_simple_route)
        TextView route;

        private ArrivalTime arrivalTime;
        private Context context;

        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(this, itemView);

            this.context = itemView.getContext();
        }

        /**
         * The arrival is stored so onClick can later open its route; filtering keeps nulls out of
         * the list this is called with.
         */
        public void setArrivalTime(ArrivalTime arrivalTime) {

            this.arrivalTime = arrivalTime;

            setCode(arrivalTime.getLineCode(), arrivalTime.getLineColor());
            setTime(arrivalTime.isReal(), arrivalTime.getMinutes(), arrivalTime.getTime());
            setRoute(arrivalTime.getDescription());
        }

        /**
         * The background is cast to GradientDrawable and mutated before recoloring, so other rows
         * sharing that drawable keep their own color. The text color is picked by
         * PresentationUtils from the same line color.
         */
        private void setCode(String lineCode, int lineColor) {

            code.setText(lineCode);
            code.setTextColor(PresentationUtils.getTextColor(lineColor));
            ((GradientDrawable) code.getBackground().mutate()).setColor(lineColor);
        }

        /**
         * A real-time arrival shows its minutes, so 5 becomes "5 " plus the minutes abbreviation,
         * and 0 shows the due string instead. A scheduled arrival shows timeMillis formatted with
         * DateUtils' TIME_FORMAT.
         */
        private void setTime(boolean isReal, int minutes, long timeMillis) {

            if (isReal) {
                if (minutes == 0) {
                    this.time.setText(context.getString(R.string.stop_details_due));
                } else {
                    this.time.setText(String.format("%d %s", minutes, context.getString(R.string.stop_details_minutes_abbreviation)));
                }
            } else {
                this.time.setText(DateUtils.longToString(timeMillis, DateUtils.StringDateFormat.TIME_FORMAT));
            }
        }

        private void setRoute(String description) {

            String destination = context.getString(R.string.stop_details_destination) + ": " + description;
            this.route.setText(destination);
        }

        /**
         * Opens the route screen with the row view's context, for the arrival last bound to this
         * holder.
         */
        @OnClick(R.id.arrival_time_container)
        void onClick(View view) {

            context.startActivity(RouteInformationActivity.getCallingIntent(arrivalTime.getRouteId(), context));
        }
    }
}
