package com.valrabex.cartagena.data.entities;

/**
 * One arrival estimation at a stop as the SAE dispatcher service sends it.
 */
public class SaeArrivalTime {

    private long iIdLineaTrayecto;
    /**
     * True for a vehicle on its way, false for a scheduled arrival.
     */
    private boolean bReal;
    /**
     * Arrival time as a WCF date, e.g. "/Date(1561960800000+0200)/".
     */
    private String DtHora;
    private int iMinutos;
    private int iMetros;

    public long getiIdLineaTrayecto() {
        return iIdLineaTrayecto;
    }

    public boolean isbReal() {
        return bReal;
    }

    public String getDtHora() {
        return DtHora;
    }

    public int getiMinutos() {
        return iMinutos;
    }

    public int getiMetros() {
        return iMetros;
    }
}
