package com.valrabex.cartagena.data.entities;

/**
 * An operator as the SAE data service sends it.
 */
public class SaeOperator {

    private long iIdOperator;
    private String sName;

    public long getiIdOperator() {
        return iIdOperator;
    }

    public String getsName() {
        return sName;
    }
}
