package com.valrabex.cartagena.domain.entities;

import java.util.Locale;

/**
 * A point of interest read from the bundled list. A copy can carry its distance to a reference
 * point; points compare by that distance.
 */
public class Poi implements Comparable<Poi> {

    /**
     * Distance of a point whose distance is not known.
     */
    public static final int UNKNOWN_DISTANCE = -1;

    private final long id;

    private final String name;

    private final int typeId;

    private final double latitude;

    private final double longitude;

    /**
     * Name of the drawable shown for this point.
     */
    private final String icon;

    /**
     * Info, address, phone and e-mail, one per line.
     */
    private final String description;

    /**
     * In meters, or {@link #UNKNOWN_DISTANCE}.
     */
    private final int distance;

    private PoiType poiType;

    /**
     * The info, link and image are not kept: nothing reads them (the description holds the info).
     */
    public Poi(long id, String name, int typeId, double latitude, double longitude, String info,
               String link, String image, String icon, String description) {
        this.id = id;
        this.name = name;
        this.typeId = typeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.icon = icon;
        this.description = description;
        this.distance = UNKNOWN_DISTANCE;
    }

    /**
     * Copies the point, type included, with the given distance in meters.
     */
    public Poi(Poi poi, int distance) {
        this.id = poi.id;
        this.name = poi.name;
        this.typeId = poi.typeId;
        this.latitude = poi.latitude;
        this.longitude = poi.longitude;
        this.icon = poi.icon;
        this.description = poi.description;
        this.poiType = poi.poiType;
        this.distance = distance;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTypeId() {
        return typeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * All the details to show about the point, one per line.
     */
    public String getAllDetails() {
        return description;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * The distance for display: meters below one kilometer ("350 m"), kilometers with one decimal
     * above ("1.2 km").
     */
    public String getDistanceString() {
        if (distance < 1000) {
            return String.format(Locale.getDefault(), "%d m", distance);
        }
        return String.format(Locale.getDefault(), "%.1f km", distance / 1000.0);
    }

    public PoiType getPoiType() {
        return poiType;
    }

    public void setPoiType(PoiType poiType) {
        this.poiType = poiType;
    }

    @Override
    public int compareTo(Poi other) {
        return Integer.compare(distance, other.distance);
    }

    /**
     * The name, which is what lists of points show.
     */
    @Override
    public String toString() {
        return name;
    }
}
