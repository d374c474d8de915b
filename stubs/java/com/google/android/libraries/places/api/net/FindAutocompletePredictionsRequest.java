/*
 * Stand-in for FindAutocompletePredictionsRequest of the Places SDK for Android (com.google.android.libraries.places:places).
 * The real SDK asks Google's servers, which cannot be reached from this build; the stand-in
 * searches a small list of made-up places (stubs/resources/places-stub.json) instead.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;

/**
 * An autocomplete query: the typed text, plus an area that results near it are preferred from.
 */
public final class FindAutocompletePredictionsRequest {

    private final String mQuery;
    private final RectangularBounds mLocationBias;

    private FindAutocompletePredictionsRequest(Builder builder) {
        mQuery = builder.mQuery;
        mLocationBias = builder.mLocationBias;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return mQuery;
    }

    public RectangularBounds getLocationBias() {
        return mLocationBias;
    }

    /**
     * Builds a request.
     */
    public static final class Builder {

        private String mQuery;
        private RectangularBounds mLocationBias;

        private Builder() {

        }

        public Builder setQuery(String query) {
            mQuery = query;
            return this;
        }

        public Builder setLocationBias(RectangularBounds locationBias) {
            mLocationBias = locationBias;
            return this;
        }

        /**
         * Two-letter country code; every place in the stand-in's list is in Spain ("es"), so the
         * code is not kept.
         */
        public Builder setCountry(String country) {
            return this;
        }

        /**
         * The stand-in keeps no sessions, so the token is not kept.
         */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(this);
        }
    }
}
