package com.valrabex.cartagena.data.entities;

/**
 * Version numbers of the server's topology sections. Read by Moshi from the service and stored
 * as JSON with Gson, so it keeps plain fields.
 */
public class SaeVersion {

    private int iIdFlota;
    private int iNumeroVersionLinea;
    private int iNumeroVersionTrayecto;
    private int iNumeroVersionParada;
    private int iNumeroVersionParadaTrayecto;
    private int iNumeroVersionVialesTrayecto;

    public int getiIdFlota() {
        return iIdFlota;
    }

    public int getiNumeroVersionLinea() {
        return iNumeroVersionLinea;
    }

    public int getiNumeroVersionTrayecto() {
        return iNumeroVersionTrayecto;
    }

    public int getiNumeroVersionParada() {
        return iNumeroVersionParada;
    }

    public int getiNumeroVersionParadaTrayecto() {
        return iNumeroVersionParadaTrayecto;
    }

    /**
     * Version of the route paths (cartography).
     */
    public int getiNumeroVersionVialesTrayecto() {
        return iNumeroVersionVialesTrayecto;
    }
}
