/*
 * Connects RouteScheduleView's view fields to the matching views inside a source view, and clears
 * them again later. Construction looks up each id and assigns the field it belongs to. unbind sets
 * the same fields back to null and may succeed only once per instance.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class RouteScheduleView_ViewBinding implements Unbinder {
  /**
   * The view is held until unbind, which sets this field to null to mark the bindings as cleared.
   */
  private RouteScheduleView target;

  public RouteScheduleView_ViewBinding(RouteScheduleView target) {
    // The view is its own source, so its ids are looked up among its own children.
    this(target, target);
  }

  public RouteScheduleView_ViewBinding(RouteScheduleView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has a different type; the
    // quoted field name goes into the error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.schedule_progress, "field 'progressBar'", ProgressBar.class);
    target.serviceStart = Utils.findRequiredViewAsType(source, R.id.tv_service_start, "field 'serviceStart'", TextView.class);
    target.serviceEnd = Utils.findRequiredViewAsType(source, R.id.tv_service_end, "field 'serviceEnd'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'times'", TextView.class);
    target.rlSchedules = Utils.findRequiredViewAsType(source, R.id.rl_schedules, "field 'rlSchedules'", RelativeLayout.class);
    target.rlNoSchedules = Utils.findRequiredViewAsType(source, R.id.rl_no_schedules, "field 'rlNoSchedules'", RelativeLayout.class);
    target.workingRangeTV = Utils.findRequiredViewAsType(source, R.id.tv_working_day, "field 'workingRangeTV'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.ivNoSchedules = Utils.findRequiredViewAsType(source, R.id.iv_no_schedules, "field 'ivNoSchedules'", ImageView.class);
    target.tvNoSchedules = Utils.findRequiredViewAsType(source, R.id.tv_no_schedules, "field 'tvNoSchedules'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    RouteScheduleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same ten fields assigned in the constructor are nulled here.
    target.progressBar = null;
    target.serviceStart = null;
    target.serviceEnd = null;
    target.times = null;
    target.rlSchedules = null;
    target.rlNoSchedules = null;
    target.workingRangeTV = null;
    target.ivService = null;
    target.ivNoSchedules = null;
    target.tvNoSchedules = null;
  }
}
