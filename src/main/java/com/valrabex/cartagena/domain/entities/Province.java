/*
 * Mutable holder of a province's id and name, filled through setters after the no-argument
 * constructor.
 */
package com.valrabex.cartagena.domain.entities;

/**
 * A province, known by id and name.
 */
public class Province {

    private long id;

    private String name;

    public Province() {

    }

    /**
     * The id can be written but is not read back by this class.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
