/*
 * Shows the departure times a route has at a stop, switching between a schedules panel and a
 * no-schedules panel. onFinishInflate binds the child views and starts the progress bar. setTrips
 * then fills the panels, may open an outdated-schedule dialog, and hides the progress bar. The
 * listener passed to setTrips is kept in a field so that the dialog's update button can call it
 * later.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Trip;
import com.valrabex.cartagena.utils.DateUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class RouteScheduleView extends RelativeLayout {

    /**
     * Hours of the day, which the constructor turns into millisecond offsets from the epoch.
     */
    private static final int iTimeStartAfternoon = 15;
    private static final int iTimeStartEvening = 21;
    /**
     * These hold 15 × MILLIS_PER_HOUR and 21 × MILLIS_PER_HOUR; for 21 hours that is 75,600,000
     * ms. They are set once and never change.
     */
    private final long lTimeAfternoon;
    private final long lTimeEvening;
    /**
     * These fields are null until ButterKnife.bind in onFinishInflate assigns them, so no method
     * may touch them before inflation ends.
     */
    @BindView(R.id.tv_service_start)
    TextView serviceStart;
    @BindView(R.id.tv_service_end)
    TextView serviceEnd;
    @BindView(R.id.tv_times)
    TextView times;
    @BindView(R.id.schedule_progress)
    ProgressBar progressBar;
    @BindView(R.id.rl_no_schedules)
    RelativeLayout rlNoSchedules;
    @BindView(R.id.rl_schedules)
    RelativeLayout rlSchedules;
    @BindView(R.id.tv_working_day)
    TextView workingRangeTV;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.iv_no_schedules)
    ImageView ivNoSchedules;
    @BindView(R.id.tv_no_schedules)
    TextView tvNoSchedules;

    /**
     * Each setTrips call replaces this listener. The dialog reads it only when its button is
     * pressed, so the most recent listener is the one called.
     */
    private OnOutDatedScheduleUpdateClickListener outDatedScheduleListener;

    public RouteScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Calendar cal = Calendar.getInstance();
        // 15 hours = 54,000,000 ms, so this is 15:00 on the epoch day in UTC; the Calendar
        // only round-trips the value unchanged.
        cal.setTimeInMillis(iTimeStartAfternoon * DateUtils.MILLIS_PER_HOUR);
        lTimeAfternoon = cal.getTimeInMillis();
        cal.setTimeInMillis(iTimeStartEvening * DateUtils.MILLIS_PER_HOUR);
        lTimeEvening = cal.getTimeInMillis();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first, because showProgress reads progressBar.
        ButterKnife.bind(this);
        showProgress();
    }

    /**
     * The first and last entries give the service start and end, so the order of the list decides
     * them. Every time is formatted in UTC so that no local offset shifts it; a trip at 54,000,000
     * ms shows 15:00.
     */
    public void setTrips(List<Trip> trips, long stopId, boolean upToDate, String dateStart, String dateEnd, OnOutDatedScheduleUpdateClickListener listener) {
        outDatedScheduleListener = listener;
        // The dialog opens before the panels are filled, and it opens whether the trip list is
        // empty or not.
        if (!upToDate) {
            showOutDatedAlertDialog();
        }
        if (trips.size() > 0) {
            rlNoSchedules.setVisibility(GONE);
            rlSchedules.setVisibility(VISIBLE);
            Trip firstTrip = trips.get(0);
            Trip lastTrip = trips.get(trips.size() - 1);

            serviceStart.setText(DateUtils.longToString(firstTrip.getDateTime(), DateUtils.StringDateFormat.TIME_FORMAT, TimeZone.getTimeZone("UTC")));
            serviceEnd.setText(DateUtils.longToString(lastTrip.getDateTime(), DateUtils.StringDateFormat.TIME_FORMAT, TimeZone.getTimeZone("UTC")));

            // The range label changes only when both dates are non-empty; otherwise it keeps its
            // earlier text.
            if (!dateStart.equals("") && !dateEnd.equals("")) {
                String text = String.format(getContext().getString(R.string.schedule_date_range), dateStart, dateEnd);
                workingRangeTV.setText(text);
            }

            // All times are joined with ", ", so three trips give "a, b, c" with no trailing
            // separator.
            StringBuilder sb = new StringBuilder();
            for (Trip trip : trips) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(DateUtils.longToString(trip.getDateTime(), DateUtils.StringDateFormat.TIME_FORMAT, TimeZone.getTimeZone("UTC")));
            }
            if (sb.length() > 0) {
                times.setText(sb.toString());
            }
        } else {
            // INVISIBLE still reserves the schedules panel's space, unlike the GONE used for the
            // other panel above.
            rlSchedules.setVisibility(INVISIBLE);
            rlNoSchedules.setVisibility(VISIBLE);
            String text = getContext().getString(R.string.no_schedule_today_message);
            // When both dates are present, the range goes on a new line after the
            // no-schedule-today text. When either date is empty, the whole text is replaced by the
            // general no-schedules message.
            if (!"".equals(dateStart) && !"".equals(dateEnd)) {
                text += "\n" + dateStart + " -- " + dateEnd;
            } else {
                text = getContext().getString(R.string.no_schedules_message);
            }
            tvNoSchedules.setText(text);
        }
        // The progress bar is hidden on both the empty and the non-empty branch.
        hideProgress();
    }

    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        Log.wtf("Schedules update", "update received");
        progressBar.setVisibility(INVISIBLE);
    }

    /**
     * A new dialog is built on each call, so repeated setTrips calls with upToDate false stack
     * dialogs.
     */
    private void showOutDatedAlertDialog() {
        // The positive button only dismisses the dialog. The negative button calls the stored
        // listener first and then dismisses.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setMessage(getContext().getString(R.string.outdated_schedule))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.snackbar_network_action_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is read at click time, not when the dialog is built.
                        outDatedScheduleListener.onUpdateOutdatedClick();
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Callers implement this and pass it to setTrips to hear when the user asks for an update from
     * the outdated dialog.
     */
    public interface OnOutDatedScheduleUpdateClickListener {
        void onUpdateOutdatedClick();
    }
}
