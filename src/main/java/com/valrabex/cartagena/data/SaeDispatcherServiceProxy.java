/*
 * Builds a Retrofit client over OkHttp for the dispatcher service and offers calls for route
 * cartography and stop arrival times. The constructor fixes the base URL, 60-second timeouts,
 * optional body logging and an interceptor that reports non-200 responses and socket timeouts on
 * the default EventBus. Each request method creates a new SaePermission, passing it the UTC flag
 * given at construction, so each request carries a date and key computed for that call. The
 * per-route cartography call returns an Observable for the caller to subscribe to. The other two
 * block the calling thread and return null when the call fails.
 */
package com.valrabex.cartagena.data;

import com.valrabex.cartagena.data.entities.SaeArrivalTime;
import com.valrabex.cartagena.data.entities.SaeCartography;
import com.valrabex.cartagena.data.entities.SaePoint;
import com.valrabex.cartagena.data.events.HttpErrorEvent;
import com.valrabex.cartagena.data.events.TimeOutErrorEvent;
import com.valrabex.cartagena.data.requests.BaseRequest;
import com.valrabex.cartagena.data.requests.GetEstimationsRequest;
import com.valrabex.cartagena.data.requests.GetEstimationsTRRequest;
import com.valrabex.cartagena.data.requests.GetRouteCartographyRequest;
import com.valrabex.cartagena.data.security.SaePermission;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Access to the SAE dispatcher service using Retrofit.
 */
@Singleton
public class SaeDispatcherServiceProxy {

    /**
     * Appended to urlBase with no separator, so urlBase must already end in a slash. The trailing
     * slash here lets Retrofit resolve relative endpoint paths under this directory.
     */
    private final static String SERVICE_ENDPOINT = "SaeBus.IIS.AppsApi/Dispatcher/";
    private SaeDispatcherServiceApi mApi;
    /**
     * Passed to every SaePermission the request methods create, and fixed for the life of this
     * singleton.
     */
    private final boolean mServerSupportsUtc;

    @Inject
    public SaeDispatcherServiceProxy(String urlBase, boolean serverSupportsUtc, boolean enableLog) {
        mServerSupportsUtc = serverSupportsUtc;
        String path = String.format("%s%s", urlBase, SERVICE_ENDPOINT);

        //Build the OkHttpClient
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        //add timeouts
        okBuilder.connectTimeout(60, TimeUnit.SECONDS);
        okBuilder.readTimeout(60, TimeUnit.SECONDS);
        okBuilder.writeTimeout(60, TimeUnit.SECONDS);

        // BODY level logs full request and response bodies, so it is only added when the
        // constructor flag asks for it.
        if (enableLog) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okBuilder.addInterceptor(interceptor);
        }


        // Added after the logging interceptor, so it runs inside it. When NetworkState reports a
        // connection, any status other than 200, including other 2xx codes, posts an
        // HttpErrorEvent, yet the response still goes back to Retrofit unchanged. Without a
        // connection the request is forwarded as is, so the failure surfaces from the network
        // layer.
        okBuilder.interceptors().add(new Interceptor() {
            //This interceptor will be called both if the network is available or not.

            @Override
            public Response intercept(Chain chain) throws IOException {
                try {
                    if (NetworkState.getInstance().isConnected()) {
                        Response response = chain.proceed(chain.request());
                        if (response.code() != HttpURLConnection.HTTP_OK) {
                            EventBus.getDefault().post(new HttpErrorEvent(response.code()));
                        }
                        return response;
                    } else {
                        return chain.proceed(chain.request());
                    }
                } catch (SocketTimeoutException e) {
                    // On a socket timeout from either branch, a TimeOutErrorEvent is posted and
                    // the same request is sent once more. If that second attempt also times out,
                    // nothing here catches it and the exception reaches the caller.
                    e.printStackTrace();
                    EventBus.getDefault().post(new TimeOutErrorEvent());

                    return chain.proceed(chain.request());
                }

            }
        });


        //Create the Retrofit instance
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(path)
                .client(okBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .build();


        // Retrofit generates the implementation of the service interface, and every request method
        // below goes through this instance.
        mApi = retrofit.create(SaeDispatcherServiceApi.class);
    }

    /**
     * The permission date and key are computed now, when this method is called, not when the
     * returned Observable is subscribed. Nothing is sent before subscription.
     */
    public Observable<List<SaePoint>> getCartographyObservable(long routeId) {
        SaePermission perms = new SaePermission(mServerSupportsUtc);
        GetRouteCartographyRequest request = new GetRouteCartographyRequest(perms.getDate(), perms.getKey(), routeId);
        return mApi.routeCartographyObservable(request);
    }

    /**
     * call this api in synchronized mode
     *
     * @return the list of SaeCartography, or null on network error.
     */
    public List<SaeCartography> getAllCartography() {
        // Stays null if execute throws. Retrofit's body() is also null for a non-2xx response, so
        // null covers both kinds of failure.
        List<SaeCartography> cartography = null;
        SaePermission perms = new SaePermission(mServerSupportsUtc);
        BaseRequest request = new BaseRequest(perms.getDate(), perms.getKey());
        Call<List<SaeCartography>> call = mApi.allCartography(request);

        try {

            // Blocks the calling thread until a response arrives or a timeout ends the call.
            retrofit2.Response<List<SaeCartography>> response = call.execute();
            cartography = response.body();
        } catch (IOException e) {
            // do nothing
        }
        return cartography;
    }

    /**
     * Get the list of SaeArrivalTime for a specific stop.
     *
     * @param stopId the id of the stop to query
     * @return the list of SaeArrivalTime, or null on error
     */
    public List<SaeArrivalTime> getArrivalTimes(long stopId, int idFleet, boolean useTR) {

        List<SaeArrivalTime> arrivalTimes = null;
        try {
            SaePermission perms = new SaePermission(mServerSupportsUtc);
            // Only the TR request carries idFleet, so the fleet argument has no effect when useTR
            // is false.
            if (useTR) {
                // stopId is cast to int for both request types, so it must lie within int range to
                // reach the server unchanged.
                GetEstimationsTRRequest request = new GetEstimationsTRRequest(perms.getDate(), perms.getKey(), (int) stopId, idFleet);
                Call<List<SaeArrivalTime>> call = mApi.arrivalTimesTR(request);

                retrofit2.Response<List<SaeArrivalTime>> response = call.execute();
                arrivalTimes = response.body();

            } else {
                GetEstimationsRequest request = new GetEstimationsRequest(perms.getDate(), perms.getKey(), (int) stopId);
                Call<List<SaeArrivalTime>> call = mApi.arrivalTimes(request);

                retrofit2.Response<List<SaeArrivalTime>> response = call.execute();
                arrivalTimes = response.body();
            }
        } catch (IOException error) {
            //ignore error;
        }
        // Null means an IOException or a non-2xx response. An empty list means the server answered
        // with no estimates.
        return arrivalTimes;
    }


}
