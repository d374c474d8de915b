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
import com.valrabex.cartagena.data.events.HttpErrorEvent;
import com.valrabex.cartagena.data.events.TimeOutErrorEvent;
import com.valrabex.cartagena.data.requests.BaseRequest;
import com.valrabex.cartagena.data.requests.GetTripsRequest;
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
 * Access to the SAE data service (server clock, topology versions and topology) using Retrofit.
 * The synchronous methods run on the calling thread, so they must not be called from the main
 * thread; each returns null when the request fails or the server answers with an error.
 */
@Singleton
public class SaeDatosServiceProxy {

    private final static String SERVICE_ENDPOINT = "SaeBus.IIS.AppsApi/Datos/";
    private SaeDatosServiceApi mApi;
    private final boolean mServerSupportsUtc;

    @Inject
    public SaeDatosServiceProxy(String urlBase, boolean serverSupportsUtc, boolean enableLog) {
        mServerSupportsUtc = serverSupportsUtc;
        // urlBase must end with a slash, as for SaeDispatcherServiceProxy.
        String path = String.format("%s%s", urlBase, SERVICE_ENDPOINT);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        okBuilder.connectTimeout(60, TimeUnit.SECONDS);
        okBuilder.readTimeout(60, TimeUnit.SECONDS);
        okBuilder.writeTimeout(60, TimeUnit.SECONDS);

        if (enableLog) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okBuilder.addInterceptor(interceptor);
        }

        // Same behaviour as the dispatcher's: a status other than 200 is announced while
        // connected, and a timeout is announced and the request tried once more.
        okBuilder.interceptors().add(new Interceptor() {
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
                    e.printStackTrace();
                    EventBus.getDefault().post(new TimeOutErrorEvent());

                    return chain.proceed(chain.request());
                }
            }
        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(path)
                .client(okBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .build();

        mApi = retrofit.create(SaeDatosServiceApi.class);
    }

    /**
     * @return the server's current time as a WCF date with offset, e.g.
     * "/Date(1561960800000+0200)/", or null on error.
     */
    public String getSaeTimeStamp() {
        return execute(mApi.serverTime(newRequest()));
    }

    public SaeVersion getSaeVersion() {
        return execute(mApi.version(newRequest()));
    }

    /**
     * @return the server's next daily restart as a WCF date with offset, or null on error.
     */
    public String getNextRestartTime() {
        return execute(mApi.nextRestartTime(newRequest()));
    }

    public List<SaeLine> getLines() {
        return execute(mApi.lines(newRequest()));
    }

    public List<SaeRoute> getRoutes() {
        return execute(mApi.routes(newRequest()));
    }

    public List<SaeStop> getStops() {
        return execute(mApi.stops(newRequest()));
    }

    public List<SaeRouteStop> getRouteStops() {
        return execute(mApi.routeStops(newRequest()));
    }

    /**
     * @param workingDay the working day as "yyyy-MM-dd"
     * @return the trips of every line on that day, or null on error.
     */
    public List<SaeTrip> getTrips(String workingDay) {
        SaePermission perms = new SaePermission(mServerSupportsUtc);
        return execute(mApi.trips(new GetTripsRequest(perms.getDate(), perms.getKey(), workingDay, null)));
    }

    /**
     * The trips of one line on a working day. A failure, including an error status, ends the
     * Observable with onError. The request is sent on subscription.
     *
     * @param workingDay the working day as "yyyy-MM-dd"
     * @param lineId     the line id (a route id / 10000)
     */
    public Observable<List<SaeTrip>> getTripsObservable(String workingDay, long lineId) {
        SaePermission perms = new SaePermission(mServerSupportsUtc);
        GetTripsRequest request = new GetTripsRequest(perms.getDate(), perms.getKey(), workingDay, lineId);
        return mApi.lineTripsObservable(request);
    }

    public List<SaeOperator> getOperators() {
        return execute(mApi.operators(newRequest()));
    }

    public List<SaeProvince> getProvinces() {
        return execute(mApi.provinces(newRequest()));
    }

    public List<SaeMunicipality> getMunicipalities() {
        return execute(mApi.municipalities(newRequest()));
    }

    /**
     * A new permission per request, so each one carries a fresh date and key.
     */
    private BaseRequest newRequest() {
        SaePermission perms = new SaePermission(mServerSupportsUtc);
        return new BaseRequest(perms.getDate(), perms.getKey());
    }

    /**
     * Runs the call on the calling thread.
     *
     * @return the body, or null on an I/O failure, a body that is not JSON or a non-2xx status.
     */
    private <T> T execute(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            return null;
        }
    }
}
