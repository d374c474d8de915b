package com.valrabex.cartagena.data.requests;

/**
 * Body of GetEstimationsTR: the arrival estimations at one stop for one fleet.
 */
public class GetEstimationsTRRequest extends BaseRequest {

    final int stopId;
    final int idFleet;

    public GetEstimationsTRRequest(String date, String key, int stopId, int idFleet) {
        super(date, key);
        this.stopId = stopId;
        this.idFleet = idFleet;
    }
}
