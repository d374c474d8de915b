package com.valrabex.cartagena.domain.entities;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * A bus stop. Its lines and its favorite-line filter come as streams that read the database when
 * subscribed; the justGet methods read them once and keep the result until the stream is replaced.
 */
public class Stop {

    private long id;

    private String code;

    private String name;

    private double latitude;

    private double longitude;

    private boolean favorite;

    private Observable<List<BusLine>> lines;

    private Observable<List<Long>> filter;

    private List<BusLine> cachedLines;

    private List<Long> cachedFilter;

    public Stop() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * Sets the stream of the lines that stop here, ordered for display.
     */
    public synchronized void setLines(Observable<List<BusLine>> lines) {
        this.lines = lines;
        this.cachedLines = null;
    }

    /**
     * Sets the stream of the ids of the lines marked as favorite at this stop.
     */
    public synchronized void setFilter(Observable<List<Long>> filter) {
        this.filter = filter;
        this.cachedFilter = null;
    }

    /**
     * Reads the lines stream once (blocking) and keeps the list; empty when there is no stream.
     */
    public synchronized List<BusLine> justGetLines() {
        if (cachedLines == null) {
            cachedLines = (lines != null) ? lines.blockingFirst() : new ArrayList<BusLine>();
        }
        return cachedLines;
    }

    /**
     * Reads the filter stream once (blocking) and keeps the list; empty when there is no stream.
     */
    public synchronized List<Long> justGetFilter() {
        if (cachedFilter == null) {
            cachedFilter = (filter != null) ? filter.blockingFirst() : new ArrayList<Long>();
        }
        return cachedFilter;
    }

    /**
     * Code and name, the text shown and filtered in stop search lists.
     */
    @Override
    public String toString() {
        return code + " - " + name;
    }
}
