/*
 * Holds the app's fixed settings as static values in a class that can't be instantiated. They
 * cover the map's start point and zoom, the Places search country and radius, external web links,
 * switches for optional features, and arrival-time limits.
 */
package com.valrabex.cartagena.utils;

import com.google.android.gms.maps.model.LatLng;

public final class AppConfig {
    public static final String PLACES_API_COUNTRY = "es";
    public static final LatLng MAP_CENTER = new LatLng(39.869752, -4.008461);
    public static final float MAP_DEFAULT_ZOOM = 10f;
    /**
     * The URL fields are not final, so unlike the other settings they can be reassigned at run
     * time.
     */
    public static String WEB_URL = "http://www.transit-operator.example";
    public static String NEWS_URL = "https://www.city.example";
    public static String TOURIST_INFO_URL = "https://www.city.example/servicios-municipales/turismo/";
    public static String ALL_LINE_SCHEDULES_URL = "";
    public static final boolean IS_DIRECTIONS_ACTIVE = true;

    public static final int ACTIVE_ROUTES_MINUTES_RANGE = 60;
    public static final int RESTART_WAITING_MINUTES = 5;
    public static final boolean SERVER_SUPPORTS_UTC_IN_KEYS = true;
    public static final int OPERATOR_ID = 1;

    public static final boolean IS_LINES_FILTER_ACTIVE = false;
    public static final int TIMES_LIMIT = 30;

    // Radio para buscar paradas desde un lugar
    public static final int NEARBY_STOPS_RADIUS_METRES = 1000;
    // Radio de busqueda en la api de google
    public static final int PLACES_API_RADIUS_KM = 15;

    public static final boolean SHOW_THEORETICAL_TIMES = false;
    public static final int ROUTE_SELECTION_SECTIONS_TYPE = 0;

    public static final boolean IS_OFFLINE_MODE_ACTIVE = false;

    /**
     * Private, so the class serves only as a holder of static values.
     */
    private AppConfig() {

    }
}
