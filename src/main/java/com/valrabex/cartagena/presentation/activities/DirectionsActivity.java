/*
 * Lets the user choose a trip origin and destination, then passes their coordinates to
 * HowToArriveHelper for public transport directions. Either end can be chosen by Places
 * autocomplete or from a point-of-interest list dialog, and the origin can also be the current
 * location. An autocomplete pick only carries a place ID, so getLatLng resolves it asynchronously
 * through the shared PlacesClient and stores the result in locationFrom or locationTo. A POI pick
 * sets the location directly from the list the presenter delivers through setPois. At search time
 * the activated state of fromMyLocationView decides whether the origin is used, so every path that
 * sets the origin also updates that flag.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.presentation.adapters.PlacesAutoCompleteAdapter;
import com.valrabex.cartagena.presentation.modules.DirectionsModule;
import com.valrabex.cartagena.presentation.presenters.DirectionsPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.views.DelayAutoCompleteTextView;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.utils.AppConfig;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements DirectionsPresenter.View so the presenter can push POIs back through setPois. It also
 * implements the connection-failure listener, so a failed Google API connection shows the same
 * no-location toast that search uses.
 */
public class DirectionsActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener,
        DirectionsPresenter.View {

    private static final String LOG_TAG = DirectionsActivity.class.getSimpleName();

    @Inject
    DirectionsPresenter presenter;

    @Inject
    HowToArriveHelper howToArrive;

    @BindView(R.id.directions_from)
    DelayAutoCompleteTextView fromView;

    @BindView(R.id.directions_from_loading_indicator)
    ProgressBar fromProgressView;

    @BindView(R.id.directions_from_my_location)
    ImageView fromMyLocationView;

    @BindView(R.id.directions_from_poi)
    ImageView fromPoiView;

    @BindView(R.id.directions_to)
    DelayAutoCompleteTextView toView;

    @BindView(R.id.directions_to_loading_indicator)
    ProgressBar toProgressView;

    @BindView(R.id.directions_to_poi)
    ImageView toPoiView;

    @BindView(R.id.drawer_option6)
    DrawerEntry drawerEntry;

    /**
     * Chosen origin coordinates. Null means no explicit origin, which search handles like my
     * location. A POI pick or a resolved autocomplete pick sets it, and clickFromMyLocation clears
     * it.
     */
    private Location locationFrom;

    /**
     * Chosen destination; search refuses to run while it is null. Nothing here clears it, so a
     * later pick only replaces it.
     */
    private Location locationTo;
    /**
     * Created in onCreate and shared by both autocomplete adapters and getLatLng, so onCreate must
     * run before any lookup.
     */
    private PlacesClient placesClient;

    /**
     * POIs shown by both picker dialogs. It starts empty and is replaced as a whole by setPois, so
     * a dialog opened before the presenter answers lists nothing.
     */
    private List<Poi> listPoi = new ArrayList<>();

    AlertDialog dialog;

    private static String TAG = "DirectionsActivity";


    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android bring an existing instance of this activity in the
     * task to the top and drop the activities above it, instead of stacking a new copy.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, DirectionsActivity.class);
        callingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return callingIntent;
    }

    @Override
    public void onBackPressed() {
        // Back opens the main screen instead of calling super, so this method never finishes the
        // activity itself.
        final Intent mainIntent = MainActivity.getCallingIntent(DirectionsActivity.this);
        startActivity(mainIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.directions_layout);

        // Initialize the SDK

        if (!Places.isInitialized()) {
            // The guard matters because the Places SDK is set up once per process, and another
            // screen may already have initialized it.
            Places.initialize(DirectionsActivity.this, getString(R.string.google_key));
        }
        placesClient = Places.createClient(this);
        // This one session token is handed to both adapters, so origin and destination queries
        // share it.
        AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

        // Setup drawer

        drawerEntry.setBackgroundColor(ContextCompat.getColor(this, R.color.web));
        drawerEntry.setImageColor(Color.WHITE);
        drawerEntry.setTextColor(Color.WHITE);

        // When webView is true, both POI buttons are hidden and getAllPois is skipped at the end
        // of onCreate. The POI dialogs then can't be opened, and listPoi stays empty.
        boolean webView = AppConfig.TOURIST_INFO_URL != "";
            if (webView) {
            fromPoiView.setVisibility(View.GONE);
            toPoiView.setVisibility(View.GONE);
        }

        fromView.setAdapter(new PlacesAutoCompleteAdapter(this, R.layout.simple_dropdown_item,
                placesClient, token));
        fromView.setLoadingIndicator(fromProgressView);
        fromView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focusing the field clears its text so the user can type a new query.
                    // locationFrom keeps its old value until a new pick resolves, so a search made
                    // now may still use that value.
                    fromView.setText("");
                    if (!isNetworkAvailable()) {
                        showSnackBarInternetNotAvailable();
                    }
                }
            }
        });

        fromView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Both origin icons are cleared before the lookup starts, so search will treat
                // locationFrom as the origin. If the lookup fails, locationFrom keeps whatever it
                // held, and if that was null, search falls back to the destination-only call.
                setOptionActivated(fromMyLocationView, false);
                setOptionActivated(fromPoiView, false);
                hideKeyboard();

                AutocompletePrediction prediction = ((PlacesAutoCompleteAdapter)fromView.getAdapter()).getPrediction(position);
                // The prediction holds only a place ID; its coordinates arrive later through
                // getLatLng's success callback.
                getLatLng(true, prediction.getPlaceId());

            }
        });

        toView.setAdapter(new PlacesAutoCompleteAdapter(this, R.layout.simple_dropdown_item,
                placesClient, token));
        toView.setLoadingIndicator(toProgressView);
        toView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    toView.setText("");
                    if (!isNetworkAvailable()) {
                        showSnackBarInternetNotAvailable();
                    }
                }
            }
        });

        toView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // The destination has no my-location option, so only its POI icon needs resetting.
                setOptionActivated(toPoiView, false);
                hideKeyboard();

                AutocompletePrediction prediction = ((PlacesAutoCompleteAdapter)toView.getAdapter()).getPrediction(position);
                getLatLng(false, prediction.getPlaceId());

            }
        });

        if (!webView) {
            // The POI list comes back asynchronously through setPois.
            presenter.getAllPois();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // My location is the default origin on first start; a chosen origin stays in use when the
        // screen returns to the foreground. Only the flag is set here, not the tint.
        fromMyLocationView.setActivated(locationFrom == null);
    }

    @Override
    protected List<Object> getModules() {
        // Supplies DirectionsModule, bound to this activity, as this screen's module list.
        final List<Object> modules = new LinkedList<>();
        modules.add(new DirectionsModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void navigateToDirections(){

    }

    @Override
    public void setPois(List<Poi> listPoi) {
        // Called by the presenter. Dialogs opened after this call list the new entries.
        this.listPoi = listPoi;
    }

    @OnClick(R.id.directions_from_my_location)
    public void clickFromMyLocation() {
        // Search is switched off while the label is written, so the programmatic text is set with
        // search disabled. Clearing locationFrom sends search down the destination-only path.
        fromView.setSearchEnabled(false);
        fromView.setText(getResources().getString(R.string.directions_myLocation));
        fromView.setSearchEnabled(true);
        locationFrom = null;
        setOptionActivated(fromPoiView, false);
        setOptionActivated(fromMyLocationView, true);
    }

    @OnClick(R.id.directions_from_poi)
    public void clickFromPoi() {
        showListPoiDialog(true);
    }

    @OnClick(R.id.directions_to_poi)
    public void clickToPoi() {
        showListPoiDialog(false);
    }

    @OnClick(R.id.directions_search)
    public void search() {
        if (locationTo != null) {
            // For example, picking the origin from the POI list sets locationFrom and deactivates
            // fromMyLocationView, so the four-coordinate call runs. After tapping my location,
            // locationFrom is null and only the destination is passed.
            if (locationFrom == null || fromMyLocationView.isActivated()) {
                howToArrive.showHowToArrivePublicTransport(locationTo.latitude,locationTo.longitude);
            }else {
                howToArrive.showHowToArrivePublicTransport(locationFrom.latitude,locationFrom.longitude,
                        locationTo.latitude, locationTo.longitude);
            }
        } else {
            // Reached when no destination has been chosen yet, or when its autocomplete lookup has
            // not succeeded.
            Toast.makeText(this,
                    getResources().getString(R.string.nearbyStops_noLocationFound), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Keeps the activated flag, which search reads, in step with the icon tint.
     */
    private void setOptionActivated(ImageView option, boolean activated) {
        option.setActivated(activated);
        if (activated) {
            option.setColorFilter(ContextCompat.getColor(this, R.color.icon_selected));
        } else {
            option.setColorFilter(ContextCompat.getColor(this, R.color.icon));
        }
    }

    /**
     * isFrom chooses both the dialog title and which end of the trip the chosen POI fills.
     */
    public void showListPoiDialog(final boolean isFrom) {

        // Setup adapter
        ArrayAdapter<Poi> adapter = new ArrayAdapter<>(DirectionsActivity.this, R.layout.simple_dialog_item, listPoi);

        // Create the dialog window
        AlertDialog.Builder builder = new AlertDialog.Builder(DirectionsActivity.this)
                .setTitle(isFrom ? R.string.directions_from_dialog_title : R.string.directions_to_dialog_title)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The adapter is built over this same list, so the clicked position
                        // indexes it directly.
                        Poi selectedPoi = listPoi.get(which);
                        if (isFrom) {
                            locationFrom = new Location(selectedPoi.getLatitude(), selectedPoi.getLongitude());
                            fromView.setSearchEnabled(false);
                            fromView.setText(selectedPoi.toString());
                            fromView.setSearchEnabled(true);
                            // Choosing a POI origin turns off my location, so search uses
                            // locationFrom.
                            setOptionActivated(fromMyLocationView, false);
                            setOptionActivated(fromPoiView, true);
                        } else {
                            locationTo = new Location(selectedPoi.getLatitude(), selectedPoi.getLongitude());
                            toView.setSearchEnabled(false);
                            toView.setText(selectedPoi.toString());
                            toView.setSearchEnabled(true);
                            setOptionActivated(toPoiView, true);
                        }
                    }
                });

        // Create and show the dialog
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Asks Places only for LAT_LNG for the given place ID. The result is applied asynchronously on
     * success, so the location changes some time after the pick, and a search tapped before then
     * uses the previous value.
     */
    private void getLatLng(final boolean isFrom, String placeId) {
        List<Place.Field> placeFields = new ArrayList<>();
        placeFields.add(Place.Field.LAT_LNG);
        FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);

        Task<FetchPlaceResponse> placeResponse = placesClient.fetchPlace(request);
        placeResponse.addOnSuccessListener(response -> {
            LatLng latLng = response.getPlace().getLatLng();
            setLocation(isFrom, latLng);
        });
        // On failure the stored location is left untouched, and the user sees only a short toast.
        placeResponse.addOnFailureListener(e -> {
            Log.e(TAG, "Error getting lat-long from place" + e.getCause());
            e.printStackTrace();
            Toast.makeText(getBaseContext(), getResources().getString(R.string.nearbyStops_noLocationFound), Toast.LENGTH_SHORT).show();

        });
    }

    private void setLocation(boolean isFrom, LatLng latLng) {
        // A place without coordinates is ignored, and the previous location stays in place.
        if (latLng != null) {
            if (isFrom) {
                locationFrom = new Location(latLng.latitude, latLng.longitude);
            } else {
                locationTo = new Location(latLng.latitude, latLng.longitude);
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this,
                getResources().getString(R.string.nearbyStops_noLocationFound), Toast.LENGTH_LONG)
                .show();
    }
}
