package com.valrabex.cartagena.domain.entities;

/**
 * A bus line: its id, public code (e.g. "L12"), name and display color.
 */
public class BusLine {

    private long id;

    private String code;

    private String name;

    /**
     * ARGB color used for the line's badges.
     */
    private int color;

    public BusLine() {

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

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
