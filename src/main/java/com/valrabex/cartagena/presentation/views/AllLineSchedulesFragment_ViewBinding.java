/*
 * Fills AllLineSchedulesFragment's three view fields from the view it inflated, and clears them
 * again on unbind. The fragment is not itself a View, so the caller must pass the layout's root
 * view as source.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.valrabex.cartagena.R;

public class AllLineSchedulesFragment_ViewBinding implements Unbinder {
    private AllLineSchedulesFragment target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the given type, so
     * a layout lacking any of the three views fails here.
     */
    public AllLineSchedulesFragment_ViewBinding(AllLineSchedulesFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.trips_all_line_image, "field 'imageView'", PhotoView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.trips_all_line_schedules_loading_indicator, "field 'progressBar'", ProgressBar.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.trips_all_line_schedules_textView, "field 'errorTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AllLineSchedulesFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.progressBar = null;
        target.errorTextView = null;
    }
}
