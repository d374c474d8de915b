package com.valrabex.cartagena.presentation.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.utils.DateUtils;

import java.lang.ref.WeakReference;

/**
 * The settings entry (key pref_key_sae_date_update) that shows when the line and stop data were
 * last updated. SettingsActivity passes the date through {@link #setDate(long)} before the
 * preference screen is built, so the date is kept statically and read whenever the summary is
 * shown.
 */
public class SaeDataUpdatePreference extends Preference {

    /**
     * Milliseconds since 1970 of the last data update; 0 means never.
     */
    private static long sDate;

    /**
     * The preference on screen, if any, so that a new date is shown at once.
     */
    private static WeakReference<SaeDataUpdatePreference> sShown = new WeakReference<>(null);

    public SaeDataUpdatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        sShown = new WeakReference<>(this);
    }

    public static void setDate(long date) {
        sDate = date;
        SaeDataUpdatePreference shown = sShown.get();
        if (shown != null) {
            shown.notifyChanged();
        }
    }

    @Override
    public CharSequence getSummary() {
        if (sDate <= 0) {
            return getContext().getString(R.string.settings_sae_date_update_never);
        }
        return getContext().getString(R.string.settings_sae_date_update_date,
                DateUtils.longToString(sDate, DateUtils.StringDateFormat.DATE_TIME_NO_SEC_FORMAT));
    }
}
