package com.valrabex.cartagena.data.entities;

import java.util.List;

/**
 * The path of one route: a key/value pair whose key is the route id and whose value is the list
 * of points in order.
 */
public class SaeCartography {

    private long Key;
    private List<SaePoint> Value;

    public long getKey() {
        return Key;
    }

    public List<SaePoint> getValue() {
        return Value;
    }
}
