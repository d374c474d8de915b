package com.valrabex.cartagena.data.entities;

/**
 * A municipality as the SAE data service sends it.
 */
public class SaeMunicipality {

    private long iIdMunicipality;
    private String sName;

    public long getiIdMunicipality() {
        return iIdMunicipality;
    }

    public String getsName() {
        return sName;
    }
}
