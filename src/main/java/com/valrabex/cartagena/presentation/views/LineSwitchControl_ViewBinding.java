/*
 * Fills LineSwitchControl's code label field from its inflated layout, and clears it again on
 * unbind.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class LineSwitchControl_ViewBinding implements Unbinder {
    private LineSwitchControl target;

    /**
     * The control inflates into itself, so it is both the object to fill and the view to search.
     */
    public LineSwitchControl_ViewBinding(LineSwitchControl target) {
        this(target, target);
    }

    public LineSwitchControl_ViewBinding(LineSwitchControl target, View source) {
        this.target = target;

        target.mLineSwitch = Utils.findRequiredViewAsType(source, R.id.line_switch_code, "field 'mLineSwitch'", TextView.class);
    }

    @Override
    public void unbind() {
        LineSwitchControl target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineSwitch = null;
    }
}
