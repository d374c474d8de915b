package com.valrabex.cartagena.data.requests;

/**
 * Body of GetEstimations: the arrival estimations at one stop.
 */
public class GetEstimationsRequest extends BaseRequest {

    final int stopId;

    public GetEstimationsRequest(String date, String key, int stopId) {
        super(date, key);
        this.stopId = stopId;
    }
}
