/*
 * Lets the user pick a location either by typing an address, whose autocomplete suggestion is
 * resolved through the Places API, or by long-pressing the Google map, and returns the chosen
 * point to the caller. Both paths clear the map, add one marker, move the camera and store the
 * point in mLatLng. selectLocation turns that point into a Location string under LOCATION_PARAM
 * with RESULT_OK, and getLocationResult parses it back on the caller side. The map is requested
 * asynchronously in onResume and only the first map delivered is kept; Dagger supplies the
 * presenter.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.presentation.adapters.PlacesAutoCompleteAdapter;
import com.valrabex.cartagena.presentation.modules.AddressSelectionModule;
import com.valrabex.cartagena.presentation.presenters.AddressSelectionPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.views.DelayAutoCompleteTextView;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.utils.AppConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Address selection activity.
 */
public class AddressSelectionActivity extends BaseActivity
        implements AddressSelectionPresenter.View,
        OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Hue in degrees for defaultMarker, whose range is 0 to 360; 60 is the library's yellow hue,
     * used for both long-press and autocomplete markers.
     */
    private static final float COLOR_HUE_MARKER_USER_POSITION = 60;

    /**
     * Options of the most recently placed marker, rebuilt on every selection.
     */
    MarkerOptions markerOptions;
    /**
     * Point currently chosen by the user; null until a long press or a resolved place, and
     * selectLocation does nothing while it is null.
     */
    LatLng mLatLng;
    /**
     * Null until onMapReady runs, so every map call made from the Places callback checks it first.
     */
    private GoogleMap mMap;
    /**
     * Extra key shared by selectLocation, which writes the result, and getLocationResult, which
     * reads it.
     */
    private static final String LOCATION_PARAM = "presentation.address_selection_activity.location";

    @BindView(R.id.address_selection_address_loading_indicator)
    ProgressBar addressProgressView;
    @BindView(R.id.address_selection_address)
    DelayAutoCompleteTextView addressView;
    @BindView(R.id.drawer_nearby_stops)
    DrawerEntry drawerEntry;

    @Inject
    AddressSelectionPresenter presenter;

    /**
     * Created in onCreate and shared by the autocomplete adapter and showPlaceMarker.
     */
    private PlacesClient placesClient;
    private static final String TAG = "AddressSelectionAct";

    /**
     * Builds the intent that starts this activity, which allows the user to select an address in the map or by autocomplete
     *
     * @return the intent to start the activity
     */
    public static Intent getCallingIntent(Context context) {
        // Carries no extras; the chosen location comes back in the result intent, which
        // getLocationResult reads.
        return new Intent(context, AddressSelectionActivity.class);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; it opens MainActivity instead, so no location result is set on
        // this path.
        Intent intent = MainActivity.getCallingIntent(this);
        startActivity(intent);

    }

    /**
     * Gets the user location extra result
     * @param intent activity answer intent
     * @return a Location, or null if something went wrong or the user cancelled the
     * process.
     */
    public static Location getLocationResult(Intent intent) {
        // A result intent without this extra, for example when no location was chosen, yields
        // null.
        String value = intent.getStringExtra(LOCATION_PARAM);
        if (value == null) {
            return null;
        }
        // Parses the string that selectLocation wrote with Location.toString.
        return Location.parse(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_selection);

        // Initialize the SDK
        if (!Places.isInitialized()) {
            // The Places SDK must be initialized before createClient; the check skips initializing
            // again when an earlier run already did it.
            Places.initialize(this, getString(R.string.google_key));
        }

        // Create a new Places client instance
        placesClient = Places.createClient(this);
        // One session token per onCreate, handed to the adapter for its autocomplete requests.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        this.drawerEntry.setBackgroundColor(ContextCompat.getColor(this, R.color.nearby_stops));
        this.drawerEntry.setImageColor(Color.WHITE);
        this.drawerEntry.setTextColor(Color.WHITE);

        this.addressView.setAdapter(new PlacesAutoCompleteAdapter(this, R.layout.simple_dropdown_item, placesClient, token));

        // The autocomplete field shows this progress bar as its loading indicator.
        this.addressView.setLoadingIndicator(this.addressProgressView);


        this.addressView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard();
                // The click position indexes the adapter's predictions, and only the place id is
                // passed on, to be resolved into coordinates.
                AutocompletePrediction prediction = ((PlacesAutoCompleteAdapter) addressView.getAdapter()).getPrediction(position);
                showPlaceMarker(prediction.getPlaceId());
            }
        });

        this.addressView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only warns, on gaining focus while offline; typing is still allowed.
                if (hasFocus && !isNetworkAvailable()) {
                    showSnackBarInternetNotAvailable();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map is requested only while none has arrived, so a later resume after onMapReady
        // does not request it again.
        if (mMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.route_information_map_container);
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> result = new LinkedList<>();
        // The module list for this activity's injection; the module receives the activity itself.
        result.add(new AddressSelectionModule(this));
        return result;
    }

    @Override
    public Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void requestNavigationToNearbyStops() {

    }

    /**
     * Sets the result in the intent, so the caller can know the user selection and finishes the activity
     */
    @OnClick(R.id.address_selection_select)
    public void selectLocation() {
        // Pressing select before any point is chosen does nothing, and the activity stays open.
        if (this.mLatLng != null) {
            // The Location is built from the stored point and sent as its string form, which
            // getLocationResult parses back.
            Location l = new Location(this.mLatLng.latitude, this.mLatLng.longitude);
            Intent result = new Intent();
            result.putExtra(LOCATION_PARAM, l.toString());
            this.setResult(RESULT_OK, result);
            this.finish();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Later map deliveries are ignored, so the listener is registered only once.
        if (this.mMap == null) {
            this.mMap = googleMap;
            // Starts on the configured center and zoom before the user picks anything.
            this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AppConfig.MAP_CENTER, AppConfig.MAP_DEFAULT_ZOOM));

            this.mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng pos) {
                    // Clearing first keeps a single marker on the map.
                    mMap.clear();
                    markerOptions = new MarkerOptions();
                    markerOptions.position(pos);
                    // Uses the default locale with six decimals, so 37.6 and -0.98 give
                    // "37.600000, -0.980000", or "37,600000, -0,980000" under a locale with a
                    // decimal comma.
                    markerOptions.title(String.format("%f, %f", pos.latitude, pos.longitude));
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER_USER_POSITION));
                    mMap.addMarker(markerOptions);
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(pos));
                    // Stored last, once the marker for this point has been placed.
                    mLatLng = pos;
                }
            });
        }
    }

    /**
     * Makes a place API call and shows a marker with the address at the place's location
     * @param placeId is the place's id got from the autocomplete prediction
     */
    private void showPlaceMarker(String placeId) {
        // Specify the fields to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG);

        // Construct a request object, passing the place ID and fields array.
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();

        // Asynchronous; only the address and coordinates are requested, and the listeners run
        // after the lookup completes.
        placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
            Place place = response.getPlace();

            Log.i(TAG, "Place found: " + place.getName());
            // The map may still be missing here, so each map call is guarded while mLatLng is
            // still set and the point can still be selected.
            if (mMap != null) {
                mMap.clear();
            }
            mLatLng = place.getLatLng();
            final String address = place.getAddress();

            markerOptions = new MarkerOptions();
            markerOptions.position(mLatLng);
            markerOptions.title(address);
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER_USER_POSITION));

            if (mMap != null) {
                mMap.addMarker(markerOptions);
            }
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLng(mLatLng));
            }

        }).addOnFailureListener((exception) -> {
            // Only ApiException failures show the toast and log; any other failure is ignored.
            if (exception instanceof ApiException) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.nearbyStops_noLocationFound),
                        Toast.LENGTH_SHORT).show();
                Log.e(TAG, "Place not found: " + exception.getMessage());

            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection failures reuse the "no location found" message, shown for longer than the
        // place-lookup toast.
        Toast.makeText(this, getResources().getString(R.string.nearbyStops_noLocationFound),
                Toast.LENGTH_LONG).show();
    }

}
