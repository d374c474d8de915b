/*
 * Shows one bus route on a map, with a card for the tapped stop and a schedule underneath. The
 * route comes from the intent, either whole or looked up by id through the presenter. The stops,
 * path and trips are requested in onCreate and arrive later through the update callbacks. The map
 * also loads asynchronously, and updateStops, updateCartography and onMapReady all end in
 * drawRoute. Because drawRoute returns until the map exists and then redraws everything received
 * so far, the last call always shows all the data, whatever order it arrived in. markersMap and
 * selectedStop link the map's markers to the card.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Cartography;
import com.valrabex.cartagena.domain.entities.Location;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.entities.Trip;
import com.valrabex.cartagena.presentation.model.ParcelableRoute;
import com.valrabex.cartagena.presentation.modules.RouteInformationModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.RouteInformationPresenter;
import com.valrabex.cartagena.presentation.presenters.RouteTripsPresenter;
import com.valrabex.cartagena.presentation.views.RouteScheduleView;
import com.valrabex.cartagena.presentation.views.StopMapDetailsView;
import com.valrabex.cartagena.utils.AppConfig;
import com.valrabex.cartagena.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A route's information: its stops and path on the map, the card of the tapped stop (which opens
 * its details, Street View or the walking directions) and the route's schedule.
 * <p>
 * Opened with the route (from a line's route list) or only its id (from a stop's arrival times);
 * then the route is read from the stored data.
 */
public class RouteInformationActivity extends BaseActivity implements RouteInformationPresenter.View,
        RouteTripsPresenter.View, RouteScheduleView.OnOutDatedScheduleUpdateClickListener,
        OnMapReadyCallback {

    /**
     * Extra keys: the whole route or only its id.
     */
    private static final String ROUTE_PARAM = "presentation.route_information_activity.route";
    private static final String ROUTE_ID_PARAM = "presentation.route_information_activity.route_id";

    /**
     * Width of the route polyline, in screen pixels.
     */
    private static final float ROUTE_LINE_WIDTH = 8f;

    /**
     * This is the presenter returned by getPresenter, so its lifecycle follows BaseActivity. It
     * also finds a stored route by id and supplies the stops and path.
     */
    @Inject
    RouteInformationPresenter mPresenter;

    @Inject
    RouteTripsPresenter mTripsPresenter;

    /**
     * Looked up in onCreate rather than injected.
     */
    StopMapDetailsView mStopDetails;

    RouteScheduleView mSchedule;

    /**
     * Null until onMapReady runs. drawRoute and onResume both check it.
     */
    private GoogleMap map;

    /**
     * Stays 0 when the intent carries neither extra, because getLongExtra defaults to 0 here.
     */
    private long routeId;

    /**
     * The route, or null if opened with an id that is not stored.
     */
    private Route route;

    /**
     * Starts empty so drawRoute can loop over it before any stops arrive.
     */
    private List<Stop> stops = new ArrayList<>();

    private Cartography cartography;

    /**
     * Maps each marker on the map to its stop for onMarkerClick. It is rebuilt on every drawRoute,
     * because map.clear() removes the old markers.
     */
    private final Map<Marker, Stop> markersMap = new HashMap<>();

    /**
     * The stop whose card is shown; null if none.
     */
    private Stop selectedStop;

    /**
     * Passing the whole route lets onCreate skip looking it up by id.
     */
    public static Intent getCallingIntent(ParcelableRoute route, Context context) {
        Intent intent = new Intent(context, RouteInformationActivity.class);
        intent.putExtra(ROUTE_PARAM, route);
        return intent;
    }

    public static Intent getCallingIntent(long routeId, Context context) {
        Intent intent = new Intent(context, RouteInformationActivity.class);
        intent.putExtra(ROUTE_ID_PARAM, routeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_information_layout);

        mStopDetails = findViewById(R.id.route_information_stop_details);
        mSchedule = findViewById(R.id.route_information_schedule);
        // Must come after findViewById, since it fills the fields of the card view that was just
        // found.
        inject(mStopDetails);

        // Tapping the card (outside its buttons) opens the stop details.
        mStopDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no stop has been tapped, or the map was tapped afterwards, clicking the card
                // does nothing.
                if (selectedStop != null) {
                    startActivity(StopDetailsActivity.getCallingIntent(selectedStop, getLineId(), RouteInformationActivity.this));
                }
            }
        });

        // If both extras are present, the parcelable route wins.
        ParcelableRoute parcelableRoute = getIntent().getParcelableExtra(ROUTE_PARAM);
        if (parcelableRoute != null) {
            route = parcelableRoute.getRoute();
            routeId = route.getId();
        } else {
            routeId = getIntent().getLongExtra(ROUTE_ID_PARAM, 0);
            // Returns null when no route is stored for this id. The title then stays unchanged and
            // the map falls back to blue.
            route = mPresenter.getRoute(routeId);
        }
        // showRoute dereferences the line, so a route without a line is skipped here.
        if (route != null && route.getLine() != null) {
            showRoute(route);
        }

        // The answers arrive once the presenters listen, after onResume.
        mPresenter.getRouteMap(routeId);
        mTripsPresenter.getTrips(routeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BaseActivity only resumes getPresenter(); the schedule's presenter is resumed here.
        mTripsPresenter.resume();

        // Requests the map only while none has been received. If onResume runs again before the
        // callback arrives, a second request can be made, and onMapReady ignores the extra answer.
        if (map == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.route_information_map_container)).getMapAsync(this);
        }
    }

    @Override
    protected void onPause() {
        mTripsPresenter.pause();
        super.onPause();
    }

    @Override
    protected List<Object> getModules() {
        // A mutable list, so BaseActivity can add ActivityModule to it.
        List<Object> modules = new LinkedList<>();
        modules.add(new RouteInformationModule(this, this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Toolbar title and colours from the route's line.
     */
    private void showRoute(Route route) {
        int color = route.getLine().getColor();
        setTitle(route.getLine().getCode() + " - " + route.getName());
        toolbar.setBackgroundColor(color);
        // Picks a text colour that stays readable on the line's background colour.
        toolbar.setTitleTextColor(PresentationUtils.getTextColor(color));

        // setStatusBarColor exists only from Lollipop (API 21), so older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.8f; // darken the color
            getWindow().setStatusBarColor(Color.HSVToColor(hsv));
        }
    }

    /**
     * The route's line, or 0 (all) if the route is unknown.
     */
    private long getLineId() {
        return (route != null && route.getLine() != null) ? route.getLine().getId() : 0;
    }

    @Override
    public void updateStops(List<Stop> stops) {
        // Replaces the whole list rather than merging, then redraws.
        this.stops = stops;
        drawRoute();
    }

    @Override
    public void updateCartography(Cartography cartography) {
        this.cartography = cartography;
        drawRoute();
    }

    @Override
    public void updateTrips(List<Trip> trips, boolean upToDate, String dateStart, String dateEnd) {
        // Passes this activity as the listener, so the schedule's update button reaches
        // onUpdateOutdatedClick.
        mSchedule.setTrips(trips, 0, upToDate, dateStart, dateEnd, this);
    }

    @Override
    public void onUpdateOutdatedClick() {
        // The progress shown here stays until the new trips arrive through updateTrips.
        mSchedule.showProgress();
        mTripsPresenter.getTrips(routeId);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Ignores a second map callback, so the listeners are set only once.
        if (map != null) {
            return;
        }
        map = googleMap;

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Stop stop = markersMap.get(marker);
                if (stop == null) {
                    // Returning false leaves the tap to the map's default handling.
                    return false;
                }
                selectedStop = stop;
                mStopDetails.setStop(stop);
                map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                // Returning true consumes the tap, so the default info window and camera move do
                // not run. The camera is moved here instead.
                return true;
            }
        });

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map clears the selection. After that, clicking the card no longer
                // opens a stop.
                selectedStop = null;
                mStopDetails.clearStop();
            }
        });

        // Draws whatever stops and path arrived before the map was ready.
        drawRoute();
    }

    /**
     * Redraws the path and stops received so far, in the line's colour, and fits the map to them.
     * Does nothing until the map is ready.
     */
    private void drawRoute() {
        if (map == null) {
            return;
        }
        map.clear();
        // Cleared together with the map, so no stale marker keeps pointing at a stop.
        markersMap.clear();

        // Only the hue is used for the stop markers. For example, the blue fallback gives a hue of
        // 240, which defaultMarker accepts in its 0 to 360 range.
        int color = (route != null && route.getLine() != null) ? route.getLine().getColor() : Color.BLUE;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Tracks whether anything was added to the bounds, because LatLngBounds.Builder.build()
        // throws when no point was included.
        boolean anyPoint = false;

        // A null path or an empty one draws no line and adds nothing to the bounds.
        if (cartography != null && !cartography.getPoints().isEmpty()) {
            List<LatLng> points = new ArrayList<>();
            for (Location point : cartography.getPoints()) {
                LatLng latLng = new LatLng(point.latitude, point.longitude);
                points.add(latLng);
                builder.include(latLng);
            }
            anyPoint = true;
            map.addPolyline(new PolylineOptions().addAll(points).color(color).width(ROUTE_LINE_WIDTH));
        }

        for (Stop stop : stops) {
            LatLng latLng = new LatLng(stop.getLatitude(), stop.getLongitude());
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(stop.toString())
                    .icon(BitmapDescriptorFactory.defaultMarker(hsv[0])));
            markersMap.put(marker, stop);
            builder.include(latLng);
            anyPoint = true;
        }

        if (anyPoint) {
            // Fits all the path points and stops on screen, with 100 pixels of padding on each
            // side.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } else {
            // When neither stops nor a path have arrived yet, the camera shows the app's default
            // centre and zoom.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppConfig.MAP_CENTER, AppConfig.MAP_DEFAULT_ZOOM));
        }
    }
}
