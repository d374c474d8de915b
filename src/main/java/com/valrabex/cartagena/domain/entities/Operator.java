package com.valrabex.cartagena.domain.entities;

/**
 * A bus operator (company), known by id and name.
 */
public class Operator {

    private long id;

    private String name;

    public Operator() {

    }

    public long getId() {
        return id;
    }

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
