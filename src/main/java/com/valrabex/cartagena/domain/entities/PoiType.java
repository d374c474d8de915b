package com.valrabex.cartagena.domain.entities;

/**
 * A category of points of interest, with the base name of its icon drawables.
 */
public class PoiType {

    private final int id;

    private final String name;

    private final String iconName;

    public PoiType(int id, String name, String iconName) {
        this.id = id;
        this.name = name;
        this.iconName = iconName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }
}
