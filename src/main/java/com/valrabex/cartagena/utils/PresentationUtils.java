/*
 * Picks a readable text colour for a background colour. It also holds a process-wide flag for
 * whether to show the outdated topology dialog.
 */
package com.valrabex.cartagena.utils;

import android.graphics.Color;

public class PresentationUtils {
    /**
     * Static, so every caller shares one value until the setter changes it.
     */
    private static boolean showOutdatedTopologyDialog = false;

    private PresentationUtils() {

    }

    public static int getTextColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Weighted luminance from 0 to 1. Yellow (255,255,0) gives 0.886, so 1 - 0.886 < 0.5 and
        // dark gray is chosen; pure blue gives 0.114, so white is chosen.
        double lightness = (0.299 * r + 0.587 * g + 0.114 * b) / 255;

        if (1 - lightness < 0.5) {
            return Color.DKGRAY;
        } else {
            return Color.WHITE;
        }
    }

    public static boolean showOutdatedTopologyDialog() {
        return showOutdatedTopologyDialog;
    }

    public static void setShowOutdatedTopologyDialog(boolean showOutdatedTopologyDialog) {
        PresentationUtils.showOutdatedTopologyDialog = showOutdatedTopologyDialog;
    }
}
