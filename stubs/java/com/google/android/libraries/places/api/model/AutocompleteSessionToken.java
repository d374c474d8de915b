/*
 * Stand-in for AutocompleteSessionToken of the Places SDK for Android (com.google.android.libraries.places:places).
 * The real SDK asks Google's servers, which cannot be reached from this build; the stand-in
 * searches a small list of made-up places (stubs/resources/places-stub.json) instead.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Groups the autocomplete queries of one search session.
 */
public final class AutocompleteSessionToken {

    private final String mId;

    private AutocompleteSessionToken(String id) {
        mId = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return mId;
    }
}
