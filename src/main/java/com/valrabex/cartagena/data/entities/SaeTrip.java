package com.valrabex.cartagena.data.entities;

/**
 * One scheduled trip (expedición) of a route as the SAE data service sends it.
 */
public class SaeTrip {

    private long iIdLineaTrayecto;
    private long iIdExpedicion;
    /**
     * Start time, as a WCF date with the server's offset, e.g. "/Date(1561960800000+0200)/".
     */
    private String dtHora;

    public long getiIdLineaTrayecto() {
        return iIdLineaTrayecto;
    }

    public long getiIdExpedicion() {
        return iIdExpedicion;
    }

    public String getdtHora() {
        return dtHora;
    }
}
