package com.valrabex.cartagena.data.entities;

/**
 * A province as the SAE data service sends it.
 */
public class SaeProvince {

    private long iIdProvince;
    private String sName;

    public long getiIdProvince() {
        return iIdProvince;
    }

    public String getsName() {
        return sName;
    }
}
