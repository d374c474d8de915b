/*
 * A drawer row made of an icon and a label, set up from custom XML attributes. The constructor
 * inflates the row layout, binds the two views, then applies whichever of the entry's attributes
 * are present; the setters let code recolor the text and icon later.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrabex.cartagena.R;

public class DrawerEntry extends LinearLayout {

    @BindView(R.id.drawer_entry_image) ImageView imageView;

    @BindView(R.id.drawer_entry_text) TextView textView;

    public DrawerEntry(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.drawer_entry, this);
        ButterKnife.bind(this);

        // Reads the attributes declared for DrawerEntry from this element's XML.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawerEntry);

        // Only attributes actually written in the XML are visited, so unset ones leave the
        // layout's defaults in place.
        for (int i = 0, count = attributes.getIndexCount(); i < count; i++) {
            int attr = attributes.getIndex(i);

            switch (attr) {
                case R.styleable.DrawerEntry_entryImage:
                    imageView.setImageDrawable(attributes.getDrawable(attr));
                    break;
                case R.styleable.DrawerEntry_entryImageColor:
                    // Falls back to white if the value cannot be read as a color; the tint is a
                    // color filter, so it also covers an icon set later in the loop.
                    setImageColor(attributes.getColor(attr, Color.WHITE));
                    break;
                case R.styleable.DrawerEntry_entryText:
                    textView.setText(attributes.getString(attr));
                    break;
            }
        }

        // Hands the TypedArray back to the system; it must not be read after this.
        attributes.recycle();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setImageColor(int color) {
        imageView.setColorFilter(color);
    }
}
