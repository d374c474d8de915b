package com.valrabex.cartagena.data.entities;

import java.util.List;

/**
 * A bus line as the SAE data service sends it. Field names are the JSON names.
 */
public class SaeLine {

    private long iIdLinea;
    private String sDenominacion;
    private String sCodigoPublico;
    /**
     * ARGB colour of the line.
     */
    private int iColor;
    /**
     * Ids of the operators that run the line.
     */
    private List<Integer> ltIdOperador;

    public long getiIdLinea() {
        return iIdLinea;
    }

    public String getsDenominacion() {
        return sDenominacion;
    }

    public String getsCodigoPublico() {
        return sCodigoPublico;
    }

    public int getiColor() {
        return iColor;
    }

    /**
     * The operator ids joined by ", ", for example "3, 7"; empty when the line lists none.
     */
    public String getltIdOperadorString() {
        StringBuilder builder = new StringBuilder();
        if (ltIdOperador != null) {
            for (Integer operatorId : ltIdOperador) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(operatorId);
            }
        }
        return builder.toString();
    }
}
