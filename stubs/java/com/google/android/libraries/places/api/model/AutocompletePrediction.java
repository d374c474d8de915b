/*
 * Stand-in for AutocompletePrediction of the Places SDK for Android (com.google.android.libraries.places:places).
 * The real SDK asks Google's servers, which cannot be reached from this build; the stand-in
 * searches a small list of made-up places (stubs/resources/places-stub.json) instead.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * One autocomplete result: a place id and the text shown for it ("name, address").
 */
public final class AutocompletePrediction {

    private final String mPlaceId;
    private final String mFullText;

    public AutocompletePrediction(String placeId, String fullText) {
        mPlaceId = placeId;
        mFullText = fullText;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    /**
     * The full text. The part that matched the query is not styled, so matchStyle is ignored.
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(mFullText);
    }
}
