/*
 * Shows the stops near a location passed in the launching intent, as a list tab and a map tab.
 * onCreate parses the location and asks the injected presenter for stops; results come back
 * through addStop or addListStop, and notifyFinishSearch marks the end of the search. Map markers
 * are drawn only after both the search has finished and the map camera has first gone idle. Two
 * flags track these events so they can arrive in either order. Tapping a stop marker highlights
 * it, shows its details and reveals the button that opens its detail screen; tapping the map
 * clears that selection.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.presentation.adapters.StopsListArrayAdapter;
import com.valrabex.cartagena.presentation.modules.NearbyStopsModule;
import com.valrabex.cartagena.presentation.presenters.NearbyStopsPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.NearbyStopMapDetailsView;
import com.valrabex.cartagena.presentation.views.StopsListView;
import com.valrabex.cartagena.utils.AppConfig;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A Screen to show a list/map of nearby stops.
 */
public class NearbyStopsActivity extends BaseActivity implements NearbyStopsPresenter.View,
        StopsListArrayAdapter.OnDistanceStopClickListener, OnMapReadyCallback {
    private static final String LOG_TAG = "NearbyStops";
    /**
     * Marker hues in degrees, passed to defaultMarker, for the selected stop, the other stops and
     * the user's position.
     */
    private static final float COLOR_HUE_MARKER_SELECTED = 210f;
    private static final float COLOR_HUE_MARKER = 0f;
    private static final float COLOR_HUE_MARKER_USER_POSITION = 60f;
    /**
     * Tags that identify the list and map tabs in the TabHost.
     */
    private static final String LIST_TAB_TAG = "presentation.nearby_stops_activity.list_tab";
    private static final String MAP_TAB_TAG = "presentation.nearby_stops_activity.map_tab";
    /**
     * Intent extra key holding the location as text; onCreate reads it back with Location.parse.
     */
    private static final String LOCATION_PARAM =
            "presentation.nearby_stops_activity.location";
    @Inject
    NearbyStopsPresenter presenter;
    @BindView(R.id.nearby_stops_list)
    StopsListView stopsListView;
    @BindView(R.id.nearby_stops_progress)
    ProgressBar progressBar;
    @BindView(R.id.drawer_nearby_stops)
    DrawerEntry drawerEntry;
    @BindView(R.id.tabHost)
    TabHost tabHost;
    @BindView(R.id.nearby_stops_map_tab)
    RelativeLayout mapTab;
    @BindView(R.id.nearby_stops_map_stop_details)
    NearbyStopMapDetailsView mapDetails;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    AlertDialog dialog;
    private GoogleMap map;
    /**
     * Stop markers in the order they were added, without the user marker; loadMarkers rebuilds it.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Camera position saved when a marker is selected. A tap on the map restores it and sets it
     * back to null.
     */
    private CameraPosition cameraPositionPreFAB = null;
    /**
     * Links each stop marker to its stop so marker taps can find the stop; it holds the same
     * markers as the markers list.
     */
    private Map<Marker, DistanceStop> markersMap = new HashMap<>();
    /**
     * Every stop delivered by the presenter, kept in the order received; loadMarkers draws one
     * marker for each.
     */
    private List<DistanceStop> listDistanceStop = new ArrayList<>();
    private Marker markerUser;
    /**
     * Stop picked on the map, read by fabClicked.
     */
    private DistanceStop distanceStop;
    private Location location;
    /**
     * Set by notifyFinishSearch when the search returned at least one stop.
     */
    private boolean bFinishSearch = false;
    /**
     * Set by the first camera-idle event after the map is ready.
     */
    private boolean bOnMapViewReady = false;

    /**
     * The location travels as its toString form, so it must be text that Location.parse accepts.
     * CLEAR_TOP removes the activities above an existing instance in the task instead of stacking
     * another one.
     */
    public static Intent getCallingIntent(Context context, Location location) {
        Intent intent = new Intent(context, NearbyStopsActivity.class);
        intent.putExtra(LOCATION_PARAM, location.toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Back opens the main screen instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        this.startActivity(MainActivity.getCallingIntent(this));
    }

    /**
     * The button is made visible only by a marker tap, which also sets distanceStop.
     */
    @OnClick(R.id.fab)
    public void fabClicked() {
        Stop stop = distanceStop.getStop();
        this.navigateToStopDetails(stop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nearby_stops_layout);
        // Calls the base class version directly, because this class overrides
        // requestNavigationToNearbyStops as a no-op.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NearbyStopsActivity.super.requestNavigationToNearbyStops();
                return true;
            }
        });
        // Highlights this screen's entry in the drawer.
        drawerEntry.setBackgroundColor(
                ContextCompat.getColor(this, R.color.nearby_stops));
        drawerEntry.setImageColor(Color.WHITE);
        drawerEntry.setTextColor(Color.WHITE);

        inject(mapDetails);

        // setup() has to be called before tabs are added, because this TabHost is not hosted by a
        // TabActivity.
        tabHost.setup();
        TabHost.TabSpec listTabSpec = tabHost.newTabSpec(LIST_TAB_TAG);
        TabHost.TabSpec mapTabSpec = tabHost.newTabSpec(MAP_TAB_TAG);

        listTabSpec.setIndicator(getString(R.string.nearbyStops_list_tab));
        // Each tab shows a view that already exists in the layout, found by its id.
        listTabSpec.setContent(R.id.nearby_stops_list);
        tabHost.addTab(listTabSpec);
        mapTabSpec.setIndicator(getString(R.string.nearbyStops_map_tab));
        mapTabSpec.setContent(R.id.nearby_stops_map_tab);
        tabHost.addTab(mapTabSpec);

        String locationParam = this.getIntent().getStringExtra(LOCATION_PARAM);
        location = Location.parse(locationParam);
        Log.i(LOG_TAG, String.format("Location: %s", location.toString()));

        // Starts the search around the parsed location. Results and completion arrive later
        // through the View callbacks below.
        presenter.getListNearbyStops(AppConfig.NEARBY_STOPS_RADIUS_METRES, location.latitude, location.longitude);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Create map
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.nearby_stops_map_container)).getMapAsync(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.nearby_stops, menu);
        return true;
    }

    /**
     * Supplies the injection modules; the one module is built around this activity.
     */
    @Override
    protected List<Object> getModules() {
        List<Object> result = new LinkedList<>();
        result.add(new NearbyStopsModule(this));
        return result;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * Does nothing here; the toolbar handler calls the base version instead.
     */
    @Override
    public void requestNavigationToNearbyStops() {
        // Do nothing
    }

    /**
     * The presenter decides what a list tap leads to.
     */
    @Override
    public void onItemClick(DistanceStop distanceStop) {
        presenter.selectStop(distanceStop.getStop());
    }

    /**
     * Adds the stop to the list view and to listDistanceStop, so the list and the later markers
     * stay in step.
     */
    @Override
    public void addStop(DistanceStop distanceStop) {
        stopsListView.addDistanceStop(distanceStop);
        listDistanceStop.add(distanceStop);
    }

    /**
     * The view receives the batch through setDistanceStops, while the local list appends it to
     * what it already holds.
     */
    @Override
    public void addListStop(List<DistanceStop> listDistanceStop) {
        stopsListView.setDistanceStops(listDistanceStop, true);
        this.listDistanceStop.addAll(listDistanceStop);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToStopDetails(Stop stop) {
        startActivity(StopDetailsActivity.getCallingIntent(stop, this));
    }

    /**
     * If the search ends before the first camera idle, only the flag is set, and onCameraIdle
     * later sees it and draws the markers. With no results, a dialog appears and closes the
     * activity whether it is confirmed or cancelled.
     */
    @Override
    public void notifyFinishSearch() {

        if (listDistanceStop.size() > 0) {
            bFinishSearch = true;
            if (bOnMapViewReady) {
                loadMarkers();
            }
        } else {

            dialog = new AlertDialog.Builder(this)
                    .setMessage(String.format("%s. %s.", getString(R.string.nearbyStops_noNearbyStops_1),
                            getString(R.string.nearbyStops_noNearbyStops_2)))
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).create();

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });

            dialog.show();
        }
    }

    /**
     * Only the first map is kept, so the listeners are registered once.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {

        if (map == null) {
            map = googleMap;

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker markerClick) {

                    //skip if userMarker
                    if (markerClick.getId().equals(markerUser.getId()))
                        return true;

                    // Every other stop marker goes back to the normal hue at half opacity.
                    for (Marker marker : markers) {
                        if (!markerClick.getId().equals(marker.getId())) {
                            marker.setIcon(BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER));
                            marker.setAlpha(0.5f);
                        }
                    }

                    markerClick.setIcon(BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER_SELECTED));
                    markerClick.setAlpha(1f);

                    distanceStop = markersMap.get(markerClick);

                    mapDetails.setStop(markersMap.get(markerClick));

                    fab.setVisibility(View.VISIBLE);

                    // Saved before the pan so a map tap can return to it. A later marker tap
                    // overwrites it with the camera position at that moment.
                    cameraPositionPreFAB = map.getCameraPosition();

                    map.animateCamera(CameraUpdateFactory.newLatLng(markerClick.getPosition()));

                    // Returning true stops the map's default marker-click handling.
                    return true;
                }
            });

            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {

                    // Resets every stop marker to the normal hue at full opacity, undoing the
                    // dimming done by a marker tap.
                    for (Marker marker : markersMap.keySet()) {
                        marker.setIcon(BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER));
                        marker.setAlpha(1f);
                    }

                    mapDetails.clearStop();

                    fab.setVisibility(View.GONE);

                    // The saved camera position is used once, then cleared, so a second map tap
                    // does not move the camera.
                    if (cameraPositionPreFAB != null) {
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionPreFAB));
                        cameraPositionPreFAB = null;
                    }
                }
            });

            // Listens for the first camera idle only, and removes itself afterwards so later
            // camera moves do not redraw the markers.
            map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    bOnMapViewReady = true;

                    if (bFinishSearch)
                        loadMarkers();
                    map.setOnCameraIdleListener(null);
                }
            });
        }
    }

    /**
     * map.clear() removes every marker, so the local marker collections are cleared to match. Then
     * the user marker and one titled marker per stop are added, and the camera is fitted to them.
     */
    private void loadMarkers() {
        map.clear();
        markers.clear();
        markersMap.clear();

        //create marker User
        markerUser = map.addMarker( new MarkerOptions()
                                        .position(new LatLng(location.latitude, location.longitude))
                                        .icon(BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER_USER_POSITION)));

        //create markers for stops
        for (DistanceStop distanceStopMarker : listDistanceStop) {
            Stop stop = distanceStopMarker.getStop();
            Marker stopMarker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(stop.getLatitude(), stop.getLongitude()))
                    .icon(BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER))
                    .title(stop.getName()));
            markers.add(stopMarker);
            markersMap.put(stopMarker, distanceStopMarker);
        }

        // Runs when the map has been ready and idle at least once.
        moveCameraSetDefault(mapTab.getWidth(), mapTab.getHeight());

    }

    /**
     * With stops, the camera fits the bounds of all stop markers plus the user marker, with 100
     * pixels of padding. For example, three stops give bounds around four points. With no markers,
     * the camera goes to AppConfig.MAP_CENTER at zoom level 10.
     */
    private void moveCameraSetDefault(int width, int height) {
        if (markers.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (Marker marker : markers) {
                builder.include(marker.getPosition());
            }

            builder.include(markerUser.getPosition());

            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, 100));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppConfig.MAP_CENTER, AppConfig.MAP_DEFAULT_ZOOM));
        }
    }

    /**
     * Modes in which Nearby Stops can be active.
     */
    public enum Mode {CURRENT, ADDRESS, LAST}
}
