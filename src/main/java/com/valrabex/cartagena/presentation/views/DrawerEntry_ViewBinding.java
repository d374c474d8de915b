/*
 * Fills DrawerEntry's icon and label fields from its inflated layout, and clears them again on
 * unbind.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class DrawerEntry_ViewBinding implements Unbinder {
    private DrawerEntry target;

    /**
     * DrawerEntry is itself the root of its inflated layout, so it serves as both target and
     * source.
     */
    public DrawerEntry_ViewBinding(DrawerEntry target) {
        this(target, target);
    }

    public DrawerEntry_ViewBinding(DrawerEntry target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.drawer_entry_image, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.drawer_entry_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        DrawerEntry target = this.target;
        // Guards against a second unbind, which would otherwise run on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView = null;
    }
}
