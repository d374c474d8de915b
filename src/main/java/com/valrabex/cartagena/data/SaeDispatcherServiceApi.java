/*
 * Declares the dispatcher service's Retrofit endpoints. Each method POSTs its request object as
 * the body to a path relative to the client's base URL and decodes the reply into a list of
 * entities. Three methods return a Call that the caller must execute or enqueue, while
 * routeCartographyObservable returns an RxJava Observable, which needs an RxJava call adapter on
 * the Retrofit instance.
 */
package com.valrabex.cartagena.data;

import com.valrabex.cartagena.data.entities.SaeArrivalTime;
import com.valrabex.cartagena.data.entities.SaeCartography;
import com.valrabex.cartagena.data.entities.SaePoint;
import com.valrabex.cartagena.data.requests.BaseRequest;
import com.valrabex.cartagena.data.requests.GetEstimationsRequest;
import com.valrabex.cartagena.data.requests.GetEstimationsTRRequest;
import com.valrabex.cartagena.data.requests.GetRouteCartographyRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SaeDispatcherServiceApi {

    @POST("GetEstimations")
    Call<List<SaeArrivalTime>> arrivalTimes(@Body GetEstimationsRequest request);

    @POST("GetEstimationsTR")
    Call<List<SaeArrivalTime>> arrivalTimesTR(@Body GetEstimationsTRRequest request);

    @POST("GetRouteCartography")
    Observable<List<SaePoint>> routeCartographyObservable(@Body GetRouteCartographyRequest request);

    @POST("GetCartography")
    Call<List<SaeCartography>> allCartography(@Body BaseRequest request);
}
