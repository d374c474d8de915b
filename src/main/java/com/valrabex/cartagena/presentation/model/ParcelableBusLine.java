/*
 * Wraps a BusLine so it can pass through a Parcel. writeToParcel writes the id, code, name and
 * color, and the Parcel constructor, reached through CREATOR, reads them back into a new BusLine.
 */
package com.valrabex.cartagena.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrabex.cartagena.domain.entities.BusLine;

public class ParcelableBusLine implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public ParcelableBusLine createFromParcel(Parcel source) {
            return new ParcelableBusLine(source);
        }

        @Override
        public ParcelableBusLine[] newArray(int size) {
            return new ParcelableBusLine[size];
        }
    };
    private final BusLine line;

    public ParcelableBusLine(BusLine line) {
        this.line = line;
    }

    @SuppressWarnings("WeakerAccess")
    public ParcelableBusLine(Parcel parcel) {
        // Parcel values carry no names, so this read order must match the write order in
        // writeToParcel exactly. Changing one side alone shifts every later field.
        line = new BusLine();
        line.setId(parcel.readLong());
        line.setCode(parcel.readString());
        line.setName(parcel.readString());
        line.setColor(parcel.readInt());
    }

    public BusLine toLine() {
        return line;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(line.getId());
        dest.writeString(line.getCode());
        dest.writeString(line.getName());
        dest.writeInt(line.getColor());
    }
}
