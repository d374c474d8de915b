/*
 * A tappable badge showing a bus line's code, colored by whether it is selected. The selection
 * flag is held in this view, and toggle flips it and repaints the badge.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.utils.PresentationUtils;

public class LineSwitchControl extends LinearLayout {

    @BindView(R.id.line_switch_code) TextView mLineSwitch;

    private boolean mSelected;

    private BusLine mLine;

    /**
     * Built in code rather than from XML; the line and starting state are given here, and the
     * badge is colored at once.
     */
    public LineSwitchControl(BusLine line, boolean selected, Context context) {
        super(context);

        inflate(getContext(), R.layout.line_switch_control, this);
        ButterKnife.bind(this);

        mSelected = selected;
        mLine = line;
        mLineSwitch.setText(line.getCode());

        refreshColor();
    }

    public BusLine getLine() {
        return mLine;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }

    public void toggle() {
        mSelected = !mSelected;
        refreshColor();
    }

    protected void refreshColor() {
        // mutate() gives this badge its own copy of the background drawable, so changing its color
        // does not recolor other views that use the same resource; the background must be a
        // GradientDrawable or the cast throws.
        GradientDrawable bgDrawable = (GradientDrawable) mLineSwitch.getBackground().mutate();

        if (mSelected) {
            bgDrawable.setColor(mLine.getColor());
            // When selected, the text color comes from PresentationUtils.getTextColor for the
            // line's color, so it stays readable on that background.
            mLineSwitch.setTextColor(PresentationUtils.getTextColor(mLine.getColor()));
        }
        else {
            // When not selected, every line looks the same: gray with white text.
            bgDrawable.setColor(Color.GRAY);
            mLineSwitch.setTextColor(Color.WHITE);
        }
    }
}
