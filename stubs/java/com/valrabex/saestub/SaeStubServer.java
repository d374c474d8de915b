/*
 * Stand-in for the operator's SAE web service (its "Dispatcher" and "Datos" services), which
 * can't be reached from this build. It is a small working replacement: an HTTP server on the
 * loopback interface answering the POST endpoints that SaeDispatcherServiceProxy and
 * SaeDatosServiceProxy call, with the JSON shapes the app's Sae* classes read, from the made-up
 * network in the class-path file sae-stub-network.json. Arrival estimations are computed from
 * that network's trips and the clock, not stored.
 *
 * Run on its own: java -cp <classes and moshi/okio jars> com.valrabex.saestub.SaeStubServer 8015
 */
package com.valrabex.saestub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SAE stub server. Paths are {@code SaeBus.IIS.AppsApi/Dispatcher/<method>} and
 * {@code SaeBus.IIS.AppsApi/Datos/<method>} under {@link #baseUrl()}; only the method, the last
 * segment, is looked at. Every request body must be a JSON object with a non-empty "date" and
 * "key", or the answer is 401. Dates go out in the WCF
 * form "/Date(millis+hhmm)/" with the network's UTC offset at that instant.
 *
 * <p>Trips are given as times of day. A time at or after the daily restart belongs to its working
 * day's date, an earlier one to the next date.
 */
public final class SaeStubServer {

    private static final String DATA_FILE = "/sae-stub-network.json";
    private static final String ROOT = "/SaeBus.IIS.AppsApi/";
    private static final long MILLIS_PER_MINUTE = 60000L;
    /**
     * Estimations look this far ahead.
     */
    private static final int ESTIMATION_HORIZON_MINUTES = 120;
    /**
     * At most this many estimations per route and stop.
     */
    private static final int ESTIMATIONS_PER_ROUTE = 3;
    /**
     * Distance a vehicle on its way is taken to cover per minute, for iMetros.
     */
    private static final int METRES_PER_MINUTE = 250;

    private final Moshi mMoshi = new Moshi.Builder().build();
    private final JsonAdapter<Object> mJson = mMoshi.adapter(Object.class);
    private final Network mNetwork;
    private final ZoneId mZone;
    private final LocalTime mRestartTime;
    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Map<String, AtomicInteger> mRequestCounts = new ConcurrentHashMap<>();
    private volatile int mFailStatus;
    private volatile long mClockOffsetMillis;
    private volatile boolean mTripsStopped;

    private SaeStubServer(int port) throws IOException {
        mNetwork = loadNetwork();
        mZone = ZoneId.of(mNetwork.timeZone);
        mRestartTime = LocalTime.parse(mNetwork.restartTime);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "sae-stub");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.createContext(ROOT, this::handle);
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port, or 0 for a free one
     */
    public static SaeStubServer start(int port) {
        try {
            SaeStubServer server = new SaeStubServer(port);
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("SAE stub server could not start on port " + port, e);
        }
    }

    /**
     * @return the URL the proxies take as urlBase, ending in "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * Makes every following request answer with this HTTP status; 0 (or 200) answers normally
     * again.
     */
    public void failWith(int status) {
        mFailStatus = status == 200 ? 0 : status;
    }

    /**
     * Shifts the server's clock (its time stamp, next restart and estimations) by this many
     * milliseconds from the real time; 5 minutes or more makes the app report an unsynchronized
     * clock.
     */
    public void setClockOffset(long millis) {
        mClockOffsetMillis = millis;
    }

    /**
     * Stops every vehicle (true) or runs them again (false): while stopped, estimations answer an
     * empty list; the timetables stay as they are.
     */
    public void setTripsStopped(boolean stopped) {
        mTripsStopped = stopped;
    }

    /**
     * @param method a method name such as "GetLines" or "GetEstimations"
     * @return how many requests for it have been answered, failed ones included.
     */
    public int requestCount(String method) {
        AtomicInteger count = mRequestCounts.get(method);
        return count == null ? 0 : count.get();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        SaeStubServer server = start(port);
        System.out.println("SAE stub server listening at " + server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = path.substring(path.lastIndexOf('/') + 1);
            mRequestCounts.computeIfAbsent(method, k -> new AtomicInteger()).incrementAndGet();
            if (mFailStatus != 0) {
                send(exchange, mFailStatus, message("Failure set by the test"));
                return;
            }
            Map<?, ?> body = (Map<?, ?>) mJson.fromJson(
                    new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (isBlank(body.get("date")) || isBlank(body.get("key"))) {
                send(exchange, 401, message("Missing date or key"));
                return;
            }
            Object answer = answer(method, body);
            if (answer == null) {
                send(exchange, 404, message("Unknown method " + path));
            } else {
                send(exchange, 200, mJson.toJson(answer));
            }
        } catch (IllegalArgumentException | DateTimeException e) {
            send(exchange, 400, message(String.valueOf(e)));
        } catch (RuntimeException e) {
            send(exchange, 500, message(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /**
     * @return the answer to the method, or null for an unknown one
     */
    private Object answer(String method, Map<?, ?> body) {
        switch (method) {
            case "GetEstimations":
            case "GetEstimationsTR":
                return estimations(number(body, "stopId").longValue());
            case "GetRouteCartography":
                Route route = findRoute(number(body, "routeId").longValue());
                return route == null ? new ArrayList<>() : points(route);
            case "GetCartography":
                List<Object> all = new ArrayList<>();
                for (Line line : mNetwork.lines) {
                    for (Route r : line.routes) {
                        Map<String, Object> pair = new LinkedHashMap<>();
                        pair.put("Key", routeId(line, r));
                        pair.put("Value", points(r));
                        all.add(pair);
                    }
                }
                return all;
            case "GetServerTime":
                return wcfDate(now());
            case "GetVersion":
                return mNetwork.versions;
            case "GetNextRestartTime":
                return wcfDate(nextRestart().toInstant().toEpochMilli());
            case "GetLines":
                return lines();
            case "GetRoutes":
                return routes();
            case "GetStops":
                return mNetwork.stops;
            case "GetRouteStops":
                return routeStops();
            case "GetTrips":
                return trips(text(body, "workingDay"), null);
            case "GetLineTrips":
                return trips(text(body, "workingDay"), number(body, "lineId").longValue());
            case "GetOperators":
                return mNetwork.operators;
            case "GetProvinces":
                return mNetwork.provinces;
            case "GetMunicipalities":
                return mNetwork.municipalities;
            default:
                return null;
        }
    }

    // ---- Answers ----

    private List<Object> lines() {
        List<Object> out = new ArrayList<>();
        for (Line line : mNetwork.lines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("iIdLinea", line.iIdLinea);
            item.put("sDenominacion", line.sDenominacion);
            item.put("sCodigoPublico", line.sCodigoPublico);
            // ARGB with full alpha, as Android colours are
            item.put("iColor", 0xFF000000 | Integer.parseInt(line.color.substring(1), 16));
            item.put("ltIdOperador", line.ltIdOperador);
            out.add(item);
        }
        return out;
    }

    private List<Object> routes() {
        List<Object> out = new ArrayList<>();
        for (Line line : mNetwork.lines) {
            for (Route route : line.routes) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("iIdLineaTrayecto", routeId(line, route));
                item.put("iIdLinea", line.iIdLinea);
                item.put("sDenominacion", route.sDenominacion);
                item.put("sIdPublico", route.sIdPublico);
                item.put("sTextoPI", route.sTextoPI);
                item.put("principal", route.principal);
                out.add(item);
            }
        }
        return out;
    }

    private List<Object> routeStops() {
        List<Object> out = new ArrayList<>();
        for (Line line : mNetwork.lines) {
            for (Route route : line.routes) {
                for (int i = 0; i < route.stops.size(); i++) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("iIdLinea", line.iIdLinea);
                    item.put("iIdTrayecto", route.iIdTrayecto);
                    item.put("iIdParada", route.stops.get(i).iIdParada);
                    item.put("iOrdenEnTrayecto", i + 1);
                    out.add(item);
                }
            }
        }
        return out;
    }

    /**
     * The trips of a working day ("yyyy-MM-dd"), of every line or of one.
     */
    private List<Object> trips(String workingDay, Long lineId) {
        LocalDate day = LocalDate.parse(workingDay);
        List<Object> out = new ArrayList<>();
        for (Line line : mNetwork.lines) {
            if (lineId != null && line.iIdLinea != lineId) {
                continue;
            }
            for (Route route : line.routes) {
                for (int i = 0; i < route.trips.size(); i++) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("iIdLineaTrayecto", routeId(line, route));
                    item.put("iIdExpedicion", i + 1);
                    item.put("dtHora", wcfDate(tripStart(day, route.trips.get(i)).toInstant().toEpochMilli()));
                    out.add(item);
                }
            }
        }
        return out;
    }

    /**
     * The next arrivals at a stop within the horizon, soonest first, from the trips of yesterday's
     * and today's working days. A trip that has left its first stop counts as a vehicle on its
     * way (bReal); a later one as scheduled.
     */
    private List<Object> estimations(long stopId) {
        if (mTripsStopped) {
            return new ArrayList<>();
        }
        long now = now();
        LocalDate today = Instant.ofEpochMilli(now).atZone(mZone).toLocalDate();
        List<Arrival> arrivals = new ArrayList<>();
        for (Line line : mNetwork.lines) {
            for (Route route : line.routes) {
                for (RouteStop routeStop : route.stops) {
                    if (routeStop.iIdParada != stopId) {
                        continue;
                    }
                    List<Arrival> routeArrivals = new ArrayList<>();
                    for (LocalDate day : new LocalDate[]{today.minusDays(1), today}) {
                        for (String time : route.trips) {
                            long start = tripStart(day, time).toInstant().toEpochMilli();
                            long at = start + routeStop.minutes * MILLIS_PER_MINUTE;
                            if (at >= now && at <= now + ESTIMATION_HORIZON_MINUTES * MILLIS_PER_MINUTE) {
                                routeArrivals.add(new Arrival(routeId(line, route), at, start <= now));
                            }
                        }
                    }
                    routeArrivals.sort(Comparator.comparingLong(a -> a.time));
                    arrivals.addAll(routeArrivals.subList(0, Math.min(ESTIMATIONS_PER_ROUTE, routeArrivals.size())));
                }
            }
        }
        arrivals.sort(Comparator.comparingLong(a -> a.time));
        List<Object> out = new ArrayList<>();
        for (Arrival arrival : arrivals) {
            int minutes = (int) ((arrival.time - now) / MILLIS_PER_MINUTE);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("iIdLineaTrayecto", arrival.routeId);
            item.put("bReal", arrival.real);
            item.put("DtHora", wcfDate(arrival.time));
            item.put("iMinutos", minutes);
            item.put("iMetros", arrival.real ? minutes * METRES_PER_MINUTE : 0);
            out.add(item);
        }
        return out;
    }

    private List<Object> points(Route route) {
        List<Object> out = new ArrayList<>();
        for (double[] point : route.path) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dLat", point[0]);
            item.put("dLong", point[1]);
            out.add(item);
        }
        return out;
    }

    // ---- Time and ids ----

    private long now() {
        return System.currentTimeMillis() + mClockOffsetMillis;
    }

    private ZonedDateTime nextRestart() {
        ZonedDateTime now = Instant.ofEpochMilli(now()).atZone(mZone);
        ZonedDateTime restart = now.toLocalDate().atTime(mRestartTime).atZone(mZone);
        return restart.isAfter(now) ? restart : restart.plusDays(1);
    }

    private ZonedDateTime tripStart(LocalDate workingDay, String timeOfDay) {
        LocalTime time = LocalTime.parse(timeOfDay);
        LocalDate date = time.isBefore(mRestartTime) ? workingDay.plusDays(1) : workingDay;
        return date.atTime(time).atZone(mZone);
    }

    /**
     * "/Date(millis+hhmm)/" with the network's offset at that instant.
     */
    private String wcfDate(long millis) {
        int offsetMinutes = mZone.getRules().getOffset(Instant.ofEpochMilli(millis)).getTotalSeconds() / 60;
        int abs = Math.abs(offsetMinutes);
        return String.format("/Date(%d%s%02d%02d)/", millis, offsetMinutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    private static long routeId(Line line, Route route) {
        return line.iIdLinea * 10000L + route.iIdTrayecto;
    }

    private Route findRoute(long routeId) {
        for (Line line : mNetwork.lines) {
            for (Route route : line.routes) {
                if (routeId(line, route) == routeId) {
                    return route;
                }
            }
        }
        return null;
    }

    // ---- Helpers ----

    private Network loadNetwork() throws IOException {
        try (InputStream in = SaeStubServer.class.getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException(DATA_FILE + " is not on the class path");
            }
            return mMoshi.adapter(Network.class).fromJson(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String message(String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Message", text);
        return mJson.toJson(item);
    }

    private static boolean isBlank(Object value) {
        return !(value instanceof String) || ((String) value).trim().isEmpty();
    }

    private static Number number(Map<?, ?> body, String name) {
        Object value = body.get(name);
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Missing number " + name);
        }
        return (Number) value;
    }

    private static String text(Map<?, ?> body, String name) {
        Object value = body.get(name);
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Missing text " + name);
        }
        return (String) value;
    }

    // ---- The data file ----

    static final class Network {
        String timeZone;
        String restartTime;
        Map<String, Integer> versions;
        List<Operator> operators;
        List<Province> provinces;
        List<Municipality> municipalities;
        List<Stop> stops;
        List<Line> lines;
    }

    static final class Operator {
        long iIdOperator;
        String sName;
    }

    static final class Province {
        long iIdProvince;
        String sName;
    }

    static final class Municipality {
        long iIdMunicipality;
        String sName;
    }

    static final class Stop {
        long iIdParada;
        String sIdParada;
        String sDenominacion;
        String sDenominacionAbreviada;
        double dLat;
        double dLong;
        long provinceId;
        long municipalityId;
    }

    static final class Line {
        long iIdLinea;
        String sDenominacion;
        String sCodigoPublico;
        /**
         * "#RRGGBB".
         */
        String color;
        List<Integer> ltIdOperador;
        List<Route> routes;
    }

    static final class Route {
        int iIdTrayecto;
        String sDenominacion;
        String sIdPublico;
        String sTextoPI;
        boolean principal;
        /**
         * In order, with the minutes from the first stop.
         */
        List<RouteStop> stops;
        /**
         * Start times of day, "HH:mm".
         */
        List<String> trips;
        /**
         * The route's path, [lat, lng] in degrees.
         */
        List<double[]> path;
    }

    static final class RouteStop {
        long iIdParada;
        int minutes;
    }

    private static final class Arrival {
        final long routeId;
        final long time;
        final boolean real;

        Arrival(long routeId, long time, boolean real) {
            this.routeId = routeId;
            this.time = time;
            this.real = real;
        }
    }
}
