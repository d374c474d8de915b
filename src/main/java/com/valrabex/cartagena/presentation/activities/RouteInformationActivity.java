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
 * Información de un trayecto: sus paradas y su recorrido en el mapa, la ficha de la parada pulsada
 * (que abre su detalle, Street View o el camino a pie) y el horario del trayecto.
 * <p>
 * Se abre con el trayecto (desde la lista de trayectos de una línea) o solo con su id (desde los
 * tiempos de llegada de una parada); en ese caso el trayecto se lee de los datos guardados.
 */
public class RouteInformationActivity extends BaseActivity implements RouteInformationPresenter.View,
        RouteTripsPresenter.View, RouteScheduleView.OnOutDatedScheduleAceptButtonClickListener,
        OnMapReadyCallback {

    /**
     * Claves de los extras: el trayecto entero o solo su id.
     */
    private static final String ROUTE_PARAM = "presentation.route_information_activity.route";
    private static final String ROUTE_ID_PARAM = "presentation.route_information_activity.route_id";

    /**
     * Margen en píxeles alrededor del trayecto al encuadrarlo en el mapa.
     */
    private static final int MAP_BOUNDS_PADDING = 64;
    private static final float ROUTE_LINE_WIDTH = 8f;
    /**
     * Zoom para un trayecto de un solo punto.
     */
    private static final float SINGLE_POINT_ZOOM = 16f;

    @Inject
    RouteInformationPresenter mPresenter;

    @Inject
    RouteTripsPresenter mTripsPresenter;

    StopMapDetailsView mStopDetails;

    RouteScheduleView mSchedule;

    private GoogleMap map;

    private long routeId;

    /**
     * El trayecto, o null si se abrió con un id que no está guardado.
     */
    private Route route;

    private List<Stop> stops = new ArrayList<>();

    private Cartography cartography;

    private final Map<Marker, Stop> markersMap = new HashMap<>();

    /**
     * Parada cuya ficha se muestra; null si no hay ninguna.
     */
    private Stop selectedStop;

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
        inject(mStopDetails);

        // Pulsar la ficha (fuera de sus botones) abre el detalle de la parada.
        mStopDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedStop != null) {
                    startActivity(StopDetailsActivity.getCallingIntent(selectedStop, getLineId(), RouteInformationActivity.this));
                }
            }
        });

        ParcelableRoute parcelableRoute = getIntent().getParcelableExtra(ROUTE_PARAM);
        if (parcelableRoute != null) {
            route = parcelableRoute.getRoute();
            routeId = route.getId();
        } else {
            routeId = getIntent().getLongExtra(ROUTE_ID_PARAM, 0);
            route = mPresenter.getRoute(routeId);
        }
        if (route != null && route.getLine() != null) {
            showRoute(route);
        }

        // Las respuestas llegan cuando los presentadores escuchan, tras onResume.
        mPresenter.getRouteMap(routeId);
        mTripsPresenter.getTrips(routeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // BaseActivity solo reanuda getPresenter(); el del horario se reanuda aquí.
        mTripsPresenter.resume();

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
        List<Object> modules = new LinkedList<>();
        modules.add(new RouteInformationModule(this, this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Título y colores de la barra con la línea del trayecto.
     */
    private void showRoute(Route route) {
        int color = route.getLine().getColor();
        setTitle(route.getLine().getCode() + " - " + route.getName());
        toolbar.setBackgroundColor(color);
        toolbar.setTitleTextColor(PresentationUtils.getTextColor(color));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] *= 0.8f; // darken the color
            getWindow().setStatusBarColor(Color.HSVToColor(hsv));
        }
    }

    /**
     * La línea del trayecto, o 0 (todas) si no se conoce el trayecto.
     */
    private long getLineId() {
        return (route != null && route.getLine() != null) ? route.getLine().getId() : 0;
    }

    @Override
    public void updateStops(List<Stop> stops) {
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
        long stopId = (selectedStop != null) ? selectedStop.getId() : 0;
        mSchedule.setTrips(trips, stopId, upToDate, dateStart, dateEnd, this);
    }

    @Override
    public void onUpdateOutdatedClick() {
        mSchedule.showProgress();
        mTripsPresenter.getTrips(routeId);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (map != null) {
            return;
        }
        map = googleMap;

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Stop stop = markersMap.get(marker);
                if (stop == null) {
                    return false;
                }
                selectedStop = stop;
                mStopDetails.setStop(stop);
                map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                return true;
            }
        });

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                selectedStop = null;
                mStopDetails.clearStop();
            }
        });

        drawRoute();
    }

    /**
     * Vuelve a dibujar el recorrido y las paradas recibidos hasta ahora, en el color de la línea, y
     * encuadra el mapa en ellos. No hace nada hasta que el mapa está listo.
     */
    private void drawRoute() {
        if (map == null) {
            return;
        }
        map.clear();
        markersMap.clear();

        int color = (route != null && route.getLine() != null) ? route.getLine().getColor() : Color.BLUE;
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        LatLng firstPoint = null;

        if (cartography != null && !cartography.getPoints().isEmpty()) {
            List<LatLng> points = new ArrayList<>();
            for (Location point : cartography.getPoints()) {
                LatLng latLng = new LatLng(point.latitude, point.longitude);
                points.add(latLng);
                bounds.include(latLng);
            }
            firstPoint = points.get(0);
            map.addPolyline(new PolylineOptions().addAll(points).color(color).width(ROUTE_LINE_WIDTH));
        }

        for (Stop stop : stops) {
            LatLng latLng = new LatLng(stop.getLatitude(), stop.getLongitude());
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title(stop.toString())
                    .icon(BitmapDescriptorFactory.defaultMarker(hsv[0])));
            markersMap.put(marker, stop);
            bounds.include(latLng);
            if (firstPoint == null) {
                firstPoint = latLng;
            }
        }

        if (firstPoint == null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppConfig.MAP_CENTER, AppConfig.MAP_DEFAULT_ZOOM));
            return;
        }
        LatLngBounds latLngBounds = bounds.build();
        if (latLngBounds.southwest.equals(latLngBounds.northeast)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(firstPoint, SINGLE_POINT_ZOOM));
            return;
        }
        try {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, MAP_BOUNDS_PADDING));
        } catch (IllegalStateException e) {
            // El mapa aún no tiene tamaño: se centra en el trayecto con el zoom por defecto.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngBounds.getCenter(), AppConfig.MAP_DEFAULT_ZOOM));
        }
    }
}
