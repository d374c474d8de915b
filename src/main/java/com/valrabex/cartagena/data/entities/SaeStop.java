/*
 * Plain holder for one stop read from the SAE data service; Moshi fills the private fields by
 * name, so each name must match its JSON key, and a key missing from the JSON leaves its field at
 * the default (0, null or, for valid, true).
 */
package com.valrabex.cartagena.data.entities;

/**
 * A stop as the SAE data service sends it.
 */
public class SaeStop {

    /**
     * Numeric id of the stop, kept apart from the public code string in sIdParada.
     */
    private long iIdParada;
    /**
     * Public code of the stop.
     */
    private String sIdParada;
    private String sDenominacion;
    private String sDenominacionAbreviada;
    private double dLat;
    private double dLong;
    private long provinceId;
    private long municipalityId;
    /**
     * True when absent from the JSON.
     */
    private boolean valid = true;

    public long getiIdParada() {
        return iIdParada;
    }

    public String getsIdParada() {
        return sIdParada;
    }

    public String getsDenominacion() {
        return sDenominacion;
    }

    public String getsDenominacionAbreviada() {
        return sDenominacionAbreviada;
    }

    public double getdLat() {
        return dLat;
    }

    public double getdLong() {
        return dLong;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getMunicipalityId() {
        return municipalityId;
    }

    public boolean isValid() {
        return valid;
    }
}
