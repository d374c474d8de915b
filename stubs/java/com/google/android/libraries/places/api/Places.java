/*
 * Stand-in for Places of the Places SDK for Android (com.google.android.libraries.places:places).
 * The real SDK asks Google's servers, which cannot be reached from this build. The client made here
 * searches a small list of made-up places instead: the data file places-stub.json
 * (stubs/resources, on the class path), an array of objects with id, name, address, lat and lng.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the Places API: initialise once with an API key, then create clients.
 */
public final class Places {

    private static final String PLACES_FILE = "places-stub.json";

    /**
     * At most this many autocomplete results are returned, as by the real service.
     */
    private static final int MAX_PREDICTIONS = 5;

    private static String sApiKey;
    private static Map<String, Place> sPlaces;

    private Places() {

    }

    public static synchronized void initialize(Context context, String apiKey) {
        sApiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return sApiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        if (sPlaces == null) {
            sPlaces = loadPlaces();
        }
        return new LocalPlacesClient(sPlaces);
    }

    /**
     * Reads the place list, keyed by place id, in file order.
     */
    private static Map<String, Place> loadPlaces() {
        try (InputStream in = Places.class.getClassLoader().getResourceAsStream(PLACES_FILE)) {
            if (in == null) {
                throw new IllegalStateException(PLACES_FILE + " is not on the class path");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            Map<String, Place> places = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Place place = new Place(item.getString("id"), item.getString("name"),
                        item.getString("address"),
                        new LatLng(item.getDouble("lat"), item.getDouble("lng")));
                places.put(place.getId(), place);
            }
            return places;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + PLACES_FILE, e);
        }
    }

    /**
     * The text folded for matching: lower case and without accents.
     */
    static String fold(String text) {
        StringBuilder folded = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            String decomposed = Normalizer.normalize(String.valueOf(text.charAt(i)), Normalizer.Form.NFD);
            folded.append(Character.toLowerCase(decomposed.charAt(0)));
        }
        return folded.toString();
    }

    /**
     * A client that answers from the place list.
     */
    private static final class LocalPlacesClient implements PlacesClient {

        private final Map<String, Place> mPlaces;

        LocalPlacesClient(Map<String, Place> places) {
            mPlaces = places;
        }

        /**
         * The places whose "name, address" contains the query, ignoring case and accents. With a
         * location bias the nearest to its centre come first, else they keep the list order.
         */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
                FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : fold(request.getQuery().trim());
            List<Place> matches = new ArrayList<>();
            if (!query.isEmpty()) {
                for (Place place : mPlaces.values()) {
                    if (fold(fullText(place)).contains(query)) {
                        matches.add(place);
                    }
                }
            }
            RectangularBounds bias = request.getLocationBias();
            if (bias != null) {
                final double lat = (bias.getSouthwest().latitude + bias.getNortheast().latitude) / 2;
                final double lng = (bias.getSouthwest().longitude + bias.getNortheast().longitude) / 2;
                Collections.sort(matches, (a, b) -> Double.compare(
                        squaredDistance(a.getLatLng(), lat, lng), squaredDistance(b.getLatLng(), lat, lng)));
            }

            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Place place : matches.subList(0, Math.min(MAX_PREDICTIONS, matches.size()))) {
                predictions.add(new AutocompletePrediction(place.getId(), fullText(place)));
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        /**
         * The place with the id, carrying only the requested fields; the task fails with an
         * ApiException for an unknown id.
         */
        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            Place place = mPlaces.get(request.getPlaceId());
            if (place == null) {
                return Tasks.forException(new ApiException("NOT_FOUND: no place with id " + request.getPlaceId()));
            }
            List<Place.Field> fields = request.getPlaceFields();
            Place result = new Place(
                    fields.contains(Place.Field.ID) ? place.getId() : null,
                    fields.contains(Place.Field.NAME) ? place.getName() : null,
                    fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null,
                    fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null);
            return Tasks.forResult(FetchPlaceResponse.newInstance(result));
        }

        private static String fullText(Place place) {
            return place.getName() + ", " + place.getAddress();
        }

        /**
         * Squared distance in degrees, with longitude scaled to the latitude; enough for ordering.
         */
        private static double squaredDistance(LatLng point, double lat, double lng) {
            double dLat = point.latitude - lat;
            double dLng = (point.longitude - lng) * Math.cos(Math.toRadians(lat));
            return dLat * dLat + dLng * dLng;
        }
    }
}
