package com.valrabex.cartagena.data.entities;

/**
 * One stop of a route, with its place in the route, as the SAE data service sends it. The route
 * is given by line id and trip id; its route id is iIdLinea * 10000 + iIdTrayecto.
 */
public class SaeRouteStop {

    private int iIdLinea;
    private int iIdTrayecto;
    private int iIdParada;
    /**
     * Order of the stop in the route, from 1.
     */
    private int iOrdenEnTrayecto;
    /**
     * True when absent from the JSON.
     */
    private boolean valid = true;

    public int getiIdLinea() {
        return iIdLinea;
    }

    public int getiIdTrayecto() {
        return iIdTrayecto;
    }

    public int getiIdParada() {
        return iIdParada;
    }

    public int getiOrdenEnTrayecto() {
        return iOrdenEnTrayecto;
    }

    public boolean isValid() {
        return valid;
    }
}
