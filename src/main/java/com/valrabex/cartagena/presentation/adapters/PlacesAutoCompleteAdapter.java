package com.valrabex.cartagena.presentation.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.valrabex.cartagena.CartagenaApplication;
import com.valrabex.cartagena.utils.AppConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.android.SphericalUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter that handles Autocomplete requests from the Places Geo Data API.
 * Results are encoded as AutocompletePrediction objects to retrieve the full text of each result.
 *
 * Note that this adapter requires a valid PlacesClient.
 */
public class PlacesAutoCompleteAdapter
        extends ArrayAdapter<String> implements Filterable,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {


    private static String TAG = "PlacesAutoCompleteAdapter";


    private GoogleApiClient googleApiClient;
    private AutocompleteSessionToken token;

    private Context context;
    boolean ready = false;

    private List<AutocompletePrediction> resultList;

    private PlacesClient placesClient;


    /**
     * Every request of this adapter is built with the given session token.
     */
    public PlacesAutoCompleteAdapter(Context context, int resource,
                                     PlacesClient placesClient, AutocompleteSessionToken token) {
        super(context, resource);
        this.context = context;
        this.placesClient = placesClient;
        this.token = token;
        CartagenaApplication.get(context).inject(this);
    }

    /**
     * Throws if no filtering has completed yet, since resultList is still null until then.
     */
    public AutocompletePrediction getPrediction(int position) {
        return resultList.get(position);
    }

    @Override
    public int getCount() {
        // Reports zero before the first query so the dropdown stays empty rather than failing.
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public String getItem(int position) {
        return resultList.get(position).getFullText(null).toString();
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on the filter's worker thread, which is why the blocking await
        // below is acceptable there.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // The predictions go to resultList in publishResults, on the main thread, so the
                // list never changes under the dropdown before it is notified.
                List<AutocompletePrediction> predictions = resultList;
                // A null constraint keeps the previous resultList instead of clearing it.
                if (constraint != null){
                    predictions = getAutocompleteResults(constraint.toString());
                }
                // A failed query gives a null resultList, which getCount turns into an empty list.
                if (predictions != null) {
                    filterResults.values = predictions;
                    filterResults.count = predictions.size();
                } else {
                    filterResults.count = 0;
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                resultList = results != null ? (List<AutocompletePrediction>) results.values : null;
                // An empty or failed result invalidates the list so the dropdown closes instead of
                // showing stale rows.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Blocks for up to 30 seconds and returns null on any failure or timeout; must not run on the
     * main thread.
     */
    private List<AutocompletePrediction> getAutocompleteResults(String query){
        List<AutocompletePrediction> result;

        //defining bounds for the geographical area
        LatLngBounds cartagenaBounds = toBounds(AppConfig.MAP_CENTER, AppConfig.PLACES_API_RADIUS_KM * 1000);
        RectangularBounds ccaBounds = RectangularBounds.newInstance(cartagenaBounds);

        // Create a new programmatic Place Autocomplete request in Places SDK for Android
        FindAutocompletePredictionsRequest request =
                FindAutocompletePredictionsRequest.builder()
                        // Call either setLocationBias() OR setLocationRestriction().
                        .setLocationBias(ccaBounds)
                        .setCountry(AppConfig.PLACES_API_COUNTRY)
                        .setSessionToken(token)
                        .setQuery(query)
                        .build();

        // Submit the request to the client as a Task to the Places client, passing in the request.
        Task<FindAutocompletePredictionsResponse> task =
                placesClient.findAutocompletePredictions(request);

        try {
            // A timeout raises an exception and is handled like any other failure below.
            final FindAutocompletePredictionsResponse response = Tasks.await(task, 30, TimeUnit.SECONDS);
            // Successful queries return a FindAutocompletePredictionsResponse object
            result =  response.getAutocompletePredictions();
        } catch (Exception e) {
            Log.e(TAG, "Error getting autocomplete prediction API call. Exception: " + e.getCause());
            result = null;
        }

        return result;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // ready only records connection state; nothing shown here reads it before querying.
        ready = true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ready = false;
    }


    /**
     * Return a bounding box around the search perimeter.
     * The resulting Place predictions are biased to those near a preferred location.
     * @param center  defines the center of the bounding box
     * @param distance  is the distance in meters from the center to each side of the box
     * @return the bounding box
     */
    private LatLngBounds toBounds(LatLng center, double distance) {
        // The corners lie on the diagonal, so half the box side times the square root of 2 reaches
        // them; 15000 m gives about 21213 m.
        double distanceFromCenterToCorner = distance * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }


}
