/*
 * Carries a Route through a Parcel as its id, bus line, name, pane info and public id. The line is
 * nested as a ParcelableBusLine, so it reuses that class's format. The Parcel constructor reads
 * the same fields in the same order.
 */
package com.valrabex.cartagena.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrabex.cartagena.domain.entities.Route;

/**
 * Make the {@link Route} Parcelable to be used inside some Android components
 * like {@link android.os.Bundle}s.
 */
public class ParcelableRoute implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public ParcelableRoute createFromParcel(Parcel source) {
            return new ParcelableRoute(source);
        }

        @Override
        public ParcelableRoute[] newArray(int size) {
            return new ParcelableRoute[size];
        }
    };

    private final Route route;

    public ParcelableRoute(Route route) {
        this.route = route;
    }

    @SuppressWarnings("WeakerAccess")
    public ParcelableRoute(Parcel parcel) {
        route = new Route();
        route.setId(parcel.readLong());
        // ParcelableBusLine's class loader lets the nested CREATOR be found. The cast needs the
        // value at this position to have been written as a ParcelableBusLine, which writeToParcel
        // does.
        route.setLine(((ParcelableBusLine)parcel.readParcelable(ParcelableBusLine.class.getClassLoader())).toLine());
        route.setName(parcel.readString());
        route.setPaneInfo(parcel.readString());
        route.setPublicId(parcel.readString());
    }

    public Route getRoute() {
        return this.route;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(route.getId());
        // The caller's flags pass through to the nested line.
        dest.writeParcelable(new ParcelableBusLine(route.getLine()), flags);
        dest.writeString(route.getName());
        dest.writeString(route.getPaneInfo());
        dest.writeString(route.getPublicId());
    }
}
