package com.valrabex.cartagena.domain.entities;

/**
 * A geographic point in degrees. It travels between screens as text: {@link #toString()} gives
 * "latitude,longitude" and {@link #parse(String)} reads it back.
 */
public class Location {

    public final double latitude;

    public final double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads the text made by {@link #toString()}.
     *
     * @throws NumberFormatException if the text is not two numbers separated by a comma
     */
    public static Location parse(String value) {
        String[] parts = value.split(",");
        if (parts.length != 2) {
            throw new NumberFormatException("Not a location: " + value);
        }
        return new Location(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    /**
     * Locale-independent, so a decimal comma never breaks {@link #parse(String)}.
     */
    @Override
    public String toString() {
        return Double.toString(latitude) + "," + Double.toString(longitude);
    }
}
