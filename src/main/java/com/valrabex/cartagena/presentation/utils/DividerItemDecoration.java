package com.valrabex.cartagena.presentation.utils;

import android.content.Context;

/**
 * The theme's list divider between the items of a list; kept under this name for the lists that
 * import it.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or LinearLayoutManager.HORIZONTAL (0)
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
