/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), a zoomable ImageView library that is
 * not served to this build. Here it is a plain image view: it shows its image but has no pinch or
 * double-tap zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view, usable from a layout.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
