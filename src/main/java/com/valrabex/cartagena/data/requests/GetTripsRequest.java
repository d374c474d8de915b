package com.valrabex.cartagena.data.requests;

/**
 * Body of GetTrips and GetLineTrips: the trips of one working day ("yyyy-MM-dd"), of every line
 * or of one line. Moshi leaves out a null lineId.
 */
public class GetTripsRequest extends BaseRequest {

    final String workingDay;
    final Long lineId;

    public GetTripsRequest(String date, String key, String workingDay, Long lineId) {
        super(date, key);
        this.workingDay = workingDay;
        this.lineId = lineId;
    }
}
