/*
 * Stand-in for Place of the Places SDK for Android (com.google.android.libraries.places:places).
 * The real SDK asks Google's servers, which cannot be reached from this build; the stand-in
 * searches a small list of made-up places (stubs/resources/places-stub.json) instead.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place. A fetched place carries only the fields that were asked for; the others are null.
 */
public final class Place {

    /**
     * The fields a fetch can ask for.
     */
    public enum Field {
        ID,
        NAME,
        ADDRESS,
        LAT_LNG
    }

    private final String mId;
    private final String mName;
    private final String mAddress;
    private final LatLng mLatLng;

    public Place(String id, String name, String address, LatLng latLng) {
        mId = id;
        mName = name;
        mAddress = address;
        mLatLng = latLng;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }
}
