package com.valrabex.cartagena.presentation.utils;

import android.content.SharedPreferences;

import com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads and saves the lines filter selection in the default shared preferences: the selected
 * operators, provinces and municipalities, each kept as a string set.
 */
public class FilterPreference {

    public static final String KEY_OPERATORS = "pref_key_filter_operators";
    public static final String KEY_PROVINCES = "pref_key_filter_provinces";
    public static final String KEY_MUNICIPALITIES = "pref_key_filter_municipalities";

    private final SharedPreferences mPreferences;

    public FilterPreference(SharedPreferences preferences) {
        this.mPreferences = preferences;
    }

    /**
     * The saved selection for a filter type, sorted; empty when nothing was saved.
     */
    public List<String> getSelected(LinesBaseFilterActivity.FilterType filterType) {
        Set<String> saved = mPreferences.getStringSet(getKey(filterType), null);
        List<String> selected = saved == null ? new ArrayList<String>() : new ArrayList<>(saved);
        Collections.sort(selected);
        return selected;
    }

    public void save(LinesBaseFilterActivity.FilterType filterType, List<String> values) {
        mPreferences.edit().putStringSet(getKey(filterType), new HashSet<>(values)).apply();
    }

    private static String getKey(LinesBaseFilterActivity.FilterType filterType) {
        switch (filterType) {
            case PROVINCES:
                return KEY_PROVINCES;
            case MUNICIPALITIES:
                return KEY_MUNICIPALITIES;
            case OPERATORS:
            default:
                return KEY_OPERATORS;
        }
    }
}
