package com.valrabex.cartagena.data.entities;

/**
 * A route (trayecto) of a line as the SAE data service sends it. Its id is
 * iIdLinea * 10000 + the trip id within the line.
 */
public class SaeRoute {

    private long iIdLineaTrayecto;
    private long iIdLinea;
    private String sDenominacion;
    private String sIdPublico;
    /**
     * Text shown on the information panels, usually the destination.
     */
    private String sTextoPI;
    private boolean principal;
    /**
     * True when absent from the JSON.
     */
    private boolean valid = true;

    public long getiIdLineaTrayecto() {
        return iIdLineaTrayecto;
    }

    public long getiIdLinea() {
        return iIdLinea;
    }

    public String getsDenominacion() {
        return sDenominacion;
    }

    public String getsIdPublico() {
        return sIdPublico;
    }

    public String getsTextoPI() {
        return sTextoPI;
    }

    public boolean isPrincipal() {
        return principal;
    }

    public boolean isValid() {
        return valid;
    }
}
