package com.valrabex.cartagena.data;

import com.valrabex.cartagena.data.entities.SaeLine;
import com.valrabex.cartagena.data.entities.SaeMunicipality;
import com.valrabex.cartagena.data.entities.SaeOperator;
import com.valrabex.cartagena.data.entities.SaeProvince;
import com.valrabex.cartagena.data.entities.SaeRoute;
import com.valrabex.cartagena.data.entities.SaeRouteStop;
import com.valrabex.cartagena.data.entities.SaeStop;
import com.valrabex.cartagena.data.entities.SaeTrip;
import com.valrabex.cartagena.data.entities.SaeVersion;
import com.valrabex.cartagena.data.requests.BaseRequest;
import com.valrabex.cartagena.data.requests.GetTripsRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the SAE data service: the server clock, the topology versions and the
 * topology itself. Each POST path is resolved against the configured base URL and each request
 * object is serialized as the body.
 */
public interface SaeDatosServiceApi {

    /**
     * The server's current time as a WCF date with its UTC offset.
     */
    @POST("GetServerTime")
    Call<String> serverTime(@Body BaseRequest request);

    @POST("GetVersion")
    Call<SaeVersion> version(@Body BaseRequest request);

    /**
     * The next daily restart of the server as a WCF date with its UTC offset.
     */
    @POST("GetNextRestartTime")
    Call<String> nextRestartTime(@Body BaseRequest request);

    @POST("GetLines")
    Call<List<SaeLine>> lines(@Body BaseRequest request);

    @POST("GetRoutes")
    Call<List<SaeRoute>> routes(@Body BaseRequest request);

    @POST("GetStops")
    Call<List<SaeStop>> stops(@Body BaseRequest request);

    @POST("GetRouteStops")
    Call<List<SaeRouteStop>> routeStops(@Body BaseRequest request);

    @POST("GetTrips")
    Call<List<SaeTrip>> trips(@Body GetTripsRequest request);

    /**
     * The request must carry a line id.
     */
    @POST("GetLineTrips")
    Observable<List<SaeTrip>> lineTripsObservable(@Body GetTripsRequest request);

    @POST("GetOperators")
    Call<List<SaeOperator>> operators(@Body BaseRequest request);

    @POST("GetProvinces")
    Call<List<SaeProvince>> provinces(@Body BaseRequest request);

    @POST("GetMunicipalities")
    Call<List<SaeMunicipality>> municipalities(@Body BaseRequest request);
}
