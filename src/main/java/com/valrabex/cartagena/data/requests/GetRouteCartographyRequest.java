package com.valrabex.cartagena.data.requests;

/**
 * Body of GetRouteCartography: the path of one route, by route id (line id * 10000 + trip id).
 */
public class GetRouteCartographyRequest extends BaseRequest {

    final long routeId;

    public GetRouteCartographyRequest(String date, String key, long routeId) {
        super(date, key);
        this.routeId = routeId;
    }
}
