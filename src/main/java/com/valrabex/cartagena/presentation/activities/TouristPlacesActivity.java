/*
 * Shows points of interest in two tabs, a list and a Google map, filled by the injected presenter,
 * which answers through setPois. handleIntent picks what to load from the current intent: a search
 * query, a chosen search result id, a passed location string, or everything. setPois keeps the
 * list in listPoi but redraws markers only once bOnMapViewReady is set, which happens on the map's
 * first camera-idle after onMapReady; that one-time idle callback draws whatever listPoi holds by
 * then. Tapping a marker shows its details and the FAB, which opens the details screen for the
 * tapped poi; tapping the map clears the selection.
 */
package com.valrabex.cartagena.presentation.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.presentation.modules.TouristPlacesModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.TouristPlacesPresenter;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.PoiMapDetailsView;
import com.valrabex.cartagena.presentation.views.PoisListView;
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

public class TouristPlacesActivity extends BaseActivity implements TouristPlacesPresenter.View, OnMapReadyCallback {

    private static final String LOG_TAG = "TouristPlaces";

    /**
     * Extra key under which getCallingIntent stores the location as a string; handleIntent reads
     * it back with Location.parse.
     */
    private static final String LOCATION_PARAM = "presentation.tourist_places_activity.location";
    private static final String LIST_TAB_TAG = "presentation.tourist_places_activity.list_tab";
    private static final String MAP_TAB_TAG = "presentation.tourist_places_activity.map_tab";
    /**
     * Hue given to defaultMarker for the user's position, so that marker differs from the
     * icon-based POI markers.
     */
    private static final float COLOR_HUE_MARKER_USER_POSITION = 60f;

    @Inject
    TouristPlacesPresenter presenter;

    @BindView(R.id.pois_map_fab)
    FloatingActionButton fab;

    @BindView(R.id.tourist_places_list)
    PoisListView poisListView;

    @BindView(R.id.tabHost)
    @SuppressWarnings("deprecation")
    TabHost tabHost;

    @BindView(R.id.pois_map_tab)
    RelativeLayout mapTab;

    @BindView(R.id.drawer_tourist_info)
    DrawerEntry drawerEntry;

    private GoogleMap map;

    /**
     * Set only from the LOCATION_PARAM extra; while null, loadMarkers adds no user marker and the
     * bounds leave out the user.
     */
    private Location location;
    /**
     * Compared by id in the marker click handler so taps on the user's own marker do nothing.
     */
    private Marker markerUser;
    /**
     * markers keeps the POI markers for dimming and camera bounds; markersMap maps each back to
     * its Poi for the click handler. loadMarkers rebuilds both together.
     */
    private List<Marker> markers = new ArrayList<>();
    private Map<Marker, Poi> markersMap = new HashMap<>();
    /**
     * Null until the first marker tap; a later map click animates back to it.
     */
    private CameraPosition cameraPositionPreFAB = null;

    /**
     * Poi of the last tapped marker; fabClicked opens its details.
     */
    private Poi poi;

    @BindView(R.id.pois_map_details)
    PoiMapDetailsView mapPoiDetails;

    private List<Poi> listPoi = new ArrayList<>();

    /**
     * Until true, setPois only stores the list and the one-time camera-idle callback draws it;
     * from then on setPois redraws at once.
     */
    private boolean bOnMapViewReady = false;

    /**
     * Open this activity
     *
     * @param context The context
     * @param location Current location (if available)
     */
    public static Intent getCallingIntent(Context context, Location location) {
        Intent intent = new Intent(context, TouristPlacesActivity.class);
        // Without the extra, a plain launch falls through to getAllPois in handleIntent.
        if (location!=null)
            intent.putExtra(LOCATION_PARAM, location.toString());
        // Clear History
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * super.onBackPressed() is not called, so the back key never finishes this activity directly.
     */
    @Override
    public void onBackPressed() {
        // Go back to the main screen instead
        startActivity(MainActivity.getCallingIntent(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tourist_places);

        //Highlight the drawer entry of this screen
        drawerEntry.setBackgroundColor(ContextCompat.getColor(this, R.color.tourist_info));
        drawerEntry.setImageColor(Color.WHITE);
        drawerEntry.setTextColor(Color.WHITE);

        inject(mapPoiDetails);

        // TabSpec to populate Tabs
        tabHost.setup();
        TabHost.TabSpec tabListPlaces = tabHost.newTabSpec(LIST_TAB_TAG);
        TabHost.TabSpec tabMapPlaces = tabHost.newTabSpec(MAP_TAB_TAG);
        tabListPlaces.setIndicator(getString(R.string.touristPlaces_list_tab));
        tabListPlaces.setContent(R.id.tourist_places_list);
        // The list tab is added first, so it is the tab shown at start.
        tabHost.addTab(tabListPlaces);
        tabMapPlaces.setIndicator(getString(R.string.touristPlaces_map_tab));
        tabMapPlaces.setContent(R.id.pois_map_tab);
        tabHost.addTab(tabMapPlaces);

        // Results come back asynchronously through setPois.
        handleIntent(getIntent());
    }

    /**
     * New intent without the activity being recreated
     * This is the result of the search action
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        // Needed because handleIntent's location branch reads getIntent(), which must now return
        // this intent.
        setIntent(newIntent);
        handleIntent(newIntent);
    }

    private void handleIntent(Intent intent) {

        // Order matters: a search query wins, then a chosen suggestion, then a location extra,
        // otherwise all POIs.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            presenter.getPoisFilterName(query);
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // Search result selected: get POI id
            String poiId = intent.getData().getLastPathSegment();
            // A non-numeric id is logged and nothing is loaded, so the current list stays on
            // screen.
            try {
                presenter.getPoiDetails(Long.parseLong(poiId));
            }
            catch (NumberFormatException e){
                //Abort load
                Log.e(LOG_TAG, "NumberFormatException", e);
            }
        } else if (getIntent().hasExtra(LOCATION_PARAM)) {
            location = Location.parse(getIntent().getStringExtra(LOCATION_PARAM));
            Log.i(LOG_TAG, String.format("Location: %s", location.toString()));
            presenter.getAllPoisWithDistance(location);
        } else
            presenter.getAllPois();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.tourist_places, menu);

        MenuItem searchItem = menu.findItem(R.id.tourist_places_search);
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener(){
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                // Closing the search reloads all POIs without distances, even when a location was
                // given.
                presenter.getAllPois();
                return true; // Return true to collapse action view
            }
        });

        //Get the search manager
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        //Linking the SearchView to the manager.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // With this component's searchable info, submitted queries arrive as ACTION_SEARCH intents
        // that handleIntent filters on.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // map stays null until onMapReady stores it, so each resume before then asks again; later
        // resumes skip the request.
        if (map == null) {
            SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.pois_map_container);
            fragment.getMapAsync(this);
        }
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new TouristPlacesModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    /**
     * Empty on purpose: this screen is already the destination.
     */
    @Override
    public void navigateToTouristPlaces(Location location) {
        // Can't navigate from here
    }

    @Override
    public void setPois(List<Poi> pois) {
        // Update POI list
        poisListView.setPois(pois);
        // Stored so the first camera-idle callback can draw it if the map is not ready yet.
        listPoi = pois;

        // Clear POI details and hide FAB
        mapPoiDetails.clearPoi();
        // A new list drops any marker selection, so details and FAB are reset even before markers
        // are redrawn.
        fab.setVisibility(android.view.View.GONE);

        if (bOnMapViewReady) {
            // Update POI markers
            loadMarkers(this.listPoi);
        }

    }

    @Override
    public void onMapReady(GoogleMap map) {

        // Guards against a second callback so the listeners are attached once.
        if (this.map == null) {
            this.map = map;

            this.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker clickedMarker) {

                    // Returning true for the user marker still consumes the tap, so the map's
                    // default info window and camera move do not happen.
                    if (markerUser == null || !clickedMarker.getId().equals(markerUser.getId())) {
                        for (Marker marker : markers) {
                            if (!clickedMarker.getId().equals(marker.getId()))
                                marker.setAlpha(0.5f);
                        }
                        clickedMarker.setAlpha(1.0f);
                        poi = markersMap.get(clickedMarker);
                        mapPoiDetails.setPoi(poi, presenter.getPopupPoiIconResId(poi.getPoiType()));
                        fab.setVisibility(android.view.View.VISIBLE);

                        // Saved before animating to the marker; tapping a second marker overwrites
                        // it with the view reached after the first tap.
                        cameraPositionPreFAB = map.getCameraPosition();
                        map.animateCamera(CameraUpdateFactory.newLatLng(clickedMarker.getPosition()));
                    }
                    return true;
                }
            });

            this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng loc) {
                    // Only restores the camera if some marker was tapped before.
                    for (Marker marker : markersMap.keySet())
                        marker.setAlpha(1.0f);
                    mapPoiDetails.clearPoi();
                    fab.setVisibility(android.view.View.GONE);

                    if (cameraPositionPreFAB != null)
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPositionPreFAB));
                }
            });

            // Removes itself after the first idle so later pans and zooms do not redraw markers;
            // the flag is set only after this first draw.
            this.map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    loadMarkers(listPoi);
                    bOnMapViewReady = true;
                    map.setOnCameraIdleListener(null);
                }
            });

        }
    }

    private void loadMarkers(List<Poi> pois) {
        // clear removes every marker, the user's included, so the lists are emptied to match and
        // the user marker is re-added.
        map.clear();
        markers.clear();
        markersMap.clear();

        //Add user and POIs markers to the map
        if (location != null) {
            markerUser = map.addMarker(new MarkerOptions().position(
                    new LatLng(location.latitude, location.longitude)).icon(
                    BitmapDescriptorFactory.defaultMarker(COLOR_HUE_MARKER_USER_POSITION)));
        }
        Marker marker;
        for (Poi poi : pois) {
            // Any exception for one POI, from the icon lookup or addMarker, is logged and that POI
            // is skipped; the rest are still drawn.
            try {
                int iconResId = presenter.getMapPoiIconResId(poi.getPoiType());
                marker = map.addMarker(new MarkerOptions().icon(
                        BitmapDescriptorFactory.fromResource(iconResId)).position(
                        new LatLng(poi.getLatitude(), poi.getLongitude())).title(poi.getName()));
                markers.add(marker);
                markersMap.put(marker, poi);
            } catch (Exception e) {
                Log.e(LOG_TAG,  String.format("Error adding POI id=%d", poi.getId()), e);
            }
        }
        moveCameraSetDefault(mapTab.getWidth(), mapTab.getHeight());
    }

    private void moveCameraSetDefault(int width, int height) {
        // Zero markers centre on AppConfig.MAP_CENTER; one marker centres on it at the default
        // zoom without the user; two or more fit a bounds box that also includes the user, with
        // 100 px padding.
        if (markers.size() > 0) {
            if (markers.size() != 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (Marker marker : markers) {
                    builder.include(marker.getPosition());
                }
                if (markerUser != null)
                    builder.include(markerUser.getPosition());
                LatLngBounds bounds = builder.build();
                // This form of newLatLngBounds needs the map to have its size; markers are first
                // drawn from the camera-idle callback, after layout.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            } else
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), AppConfig.MAP_DEFAULT_ZOOM));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppConfig.MAP_CENTER, AppConfig.MAP_DEFAULT_ZOOM));
        }
    }

    @OnClick(R.id.pois_map_fab)
    public void fabClicked() {
        // poi is set by a marker tap; the FAB is visible only after such a tap, and setPois hides
        // it again.
        startActivity(TouristPlaceDetailsActivity.getCallingIntent(poi.getId(), this));
    }
}
