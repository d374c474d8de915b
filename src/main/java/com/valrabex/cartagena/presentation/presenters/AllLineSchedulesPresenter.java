/*
 * Turns a line code into the two schedule fragments for that line, one per direction. Both are
 * built the same way and differ only in the direction word inside the image URL, which
 * getScheduleUrl assembles.
 */
package com.valrabex.cartagena.presentation.presenters;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.valrabex.cartagena.presentation.views.AllLineSchedulesFragment;
import com.valrabex.cartagena.utils.AppConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of a whole line's schedules: one image per direction, at
 * {@code AppConfig.ALL_LINE_SCHEDULES_URL + line code (URL-encoded) + "_" + direction + ".png"},
 * with direction "ida" (outbound) or "vuelta" (inbound).
 */
@Singleton
public class AllLineSchedulesPresenter extends Presenter {

    static final String OUTBOUND = "ida";
    static final String INBOUND = "vuelta";
    private static final String IMAGE_EXTENSION = ".png";

    @Inject
    public AllLineSchedulesPresenter(View view) {
        super(view);
    }

    public Fragment getOutboundFragment(String lineCode, boolean loadImageOnResume) {
        return AllLineSchedulesFragment.newInstance(getScheduleUrl(lineCode, OUTBOUND), loadImageOnResume);
    }

    public Fragment getInboundFragment(String lineCode, boolean loadImageOnResume) {
        return AllLineSchedulesFragment.newInstance(getScheduleUrl(lineCode, INBOUND), loadImageOnResume);
    }

    /**
     * Nothing is added between the configured base and the code, so the base is used exactly as
     * stored. Uri.encode escapes characters such as spaces, so code "L 1" with OUTBOUND gives base
     * + "L%201_ida.png" rather than a broken URL.
     */
    private static String getScheduleUrl(String lineCode, String direction) {
        return AppConfig.ALL_LINE_SCHEDULES_URL + Uri.encode(lineCode) + "_" + direction + IMAGE_EXTENSION;
    }

    /**
     * Adds nothing to the common view, because this presenter only builds fragments and never
     * calls back into its screen.
     */
    public interface View extends Presenter.ViewBase {
    }
}
