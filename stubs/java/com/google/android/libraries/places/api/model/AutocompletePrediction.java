/*
 * Stand-in for AutocompletePrediction of the Places SDK for Android (com.google.android.libraries.places:places).
 * The real SDK asks Google's servers, which cannot be reached from this build; the stand-in
 * searches a small list of made-up places (stubs/resources/places-stub.json) instead.
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/**
 * One autocomplete result: a place id and the text shown for it ("name, address").
 */
public final class AutocompletePrediction {

    private final String mPlaceId;
    private final String mFullText;
    private final int mMatchStart;
    private final int mMatchEnd;

    /**
     * @param matchStart start of the part of fullText that matched the query
     * @param matchEnd   end (exclusive) of that part
     */
    public AutocompletePrediction(String placeId, String fullText, int matchStart, int matchEnd) {
        mPlaceId = placeId;
        mFullText = fullText;
        mMatchStart = matchStart;
        mMatchEnd = matchEnd;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    /**
     * The full text, with the part that matched the query styled by matchStyle if it is not null.
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        SpannableString text = new SpannableString(mFullText);
        if (matchStyle != null && mMatchEnd > mMatchStart) {
            text.setSpan(CharacterStyle.wrap(matchStyle), mMatchStart, mMatchEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    @Override
    public String toString() {
        return mFullText;
    }
}
