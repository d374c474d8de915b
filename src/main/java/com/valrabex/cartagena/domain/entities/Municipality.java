/*
 * Mutable holder of a municipality's id and name, filled through setters after the no-argument
 * constructor.
 */
package com.valrabex.cartagena.domain.entities;

/**
 * A municipality, known by id and name.
 */
public class Municipality {

    private long id;

    private String name;

    public Municipality() {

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
