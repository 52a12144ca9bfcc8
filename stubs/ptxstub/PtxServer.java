/*
 * Stand-in for the PTX (Public Transport data eXchange of Taiwan's MOTC) v2 Rail API,
 * https://ptx.transportdata.tw/MOTC/v2/Rail/, which cannot be reached here. It listens on
 * 127.0.0.1 and answers, for TRA and THSR, the calls the app makes:
 *   {TRA|THSR}/Station
 *   {TRA|THSR}/DailyTimetable/TrainDate/{yyyy-MM-dd} and DailyTimetable/Today
 *   {TRA|THSR}/DailyTimetable/Today/TrainNo/{no} and DailyTimetable/TrainNo/{no}/TrainDate/{date}
 *   {TRA|THSR}/DailyTimetable/Station/{StationID}/{date}   (one flat row per train calling there)
 *   {TRA|THSR}/LiveBoard and LiveBoard/Station/{StationID}  (TrainNo, DelayTime, ...)
 *   {TRA|THSR}/ODFare/{OriginStationID}/to/{DestinationStationID}
 * with the OData options $filter, $orderby, $skip, $top and $format=JSON (see ODataQuery).
 * Every answer is computed from ptx-data.json beside this file: real stations, a handful of
 * trains with their running days, stop times and delays, and fare rates (TRA fares by distance
 * and train class, THSR by distance and cabin). A train runs on a date when the date's weekday is
 * in its Days. The live board lists every stop of today's trains with the train's delay; "today"
 * is this machine's date, as on the phone the app runs on. Each request must carry the PTX HMAC
 * signature: an x-date header within 15 minutes of now and
 *   Authorization: hmac username="<app id>", algorithm="hmac-sha1", headers="x-date",
 *                  signature="<Base64 of HMAC-SHA1(app key, "x-date: " + x-date)>"
 * made with the id and key the server was started with; otherwise it answers 401.
 * Bodies are gzipped when the client accepts gzip.
 *
 * Use: PtxServer s = PtxServer.start(0, appId, appKey); s.address() is the base address
 * ("http://127.0.0.1:<port>/MOTC/v2/Rail/"); s.stop() ends it.
 * By hand: java -cp <classes>:<gson.jar> ptxstub.PtxServer [port] [appId] [appKey]
 */
package ptxstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PtxServer {

    private static final String BASE = "/MOTC/v2/Rail/";
    private static final Pattern AUTH_PARAM = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");
    private static final Duration MAX_SKEW = Duration.ofMinutes(15);

    private final HttpServer http;
    private final ExecutorService executor;
    private final String appId;
    private final String appKey;
    private final JsonObject data;

    private PtxServer(HttpServer http, ExecutorService executor, String appId, String appKey, JsonObject data) {
        this.http = http;
        this.executor = executor;
        this.appId = appId;
        this.appKey = appKey;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port), accepting requests signed with appId/appKey. */
    public static PtxServer start(int port, String appId, String appKey) throws IOException {
        JsonObject data = loadData();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "ptx-stub");
            t.setDaemon(true);
            return t;
        });
        PtxServer server = new PtxServer(http, executor, appId, appKey, data);
        http.createContext(BASE, server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** The base address to use as PTX_API_ADDRESS, ending in "/MOTC/v2/Rail/". */
    public String address() {
        // Plain http on the loopback address, unlike PTX, which serves its API over https on its
        // public host.
        return "http://127.0.0.1:" + port() + BASE;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String id = args.length > 1 ? args[1] : System.getProperty("PTX_APP_ID", "");
        String key = args.length > 2 ? args[2] : System.getProperty("PTX_APP_KEY", "");
        PtxServer server = start(port, id, key);
        System.out.println("PTX stand-in at " + server.address());
    }

    /** ptx-data.json from the class path (ptxstub/ptx-data.json), else from stubs/ptxstub/ under the working directory. */
    private static JsonObject loadData() throws IOException {
        InputStream in = PtxServer.class.getResourceAsStream("ptx-data.json");
        if (in == null) {
            Path file = Paths.get(System.getProperty("user.dir"), "stubs", "ptxstub", "ptx-data.json");
            if (!Files.exists(file)) throw new IOException("ptx-data.json not found on the class path nor at " + file);
            in = Files.newInputStream(file);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestMethod().equals("GET")) {
                send(ex, 405, message("Method not allowed"));
                return;
            }
            String failure = checkSignature(ex);
            if (failure != null) {
                send(ex, 401, message(failure));
                return;
            }
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> segs = new ArrayList<>();
            for (String s : rawPath.substring(BASE.length()).split("/")) {
                if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            }
            Map<String, String> options = parseQuery(ex.getRequestURI().getRawQuery());
            String format = options.get("$format");
            // Only JSON is served; PTX also answers $format=XML, which gets 400 here.
            if (format != null && !format.equalsIgnoreCase("JSON")) {
                send(ex, 400, message("Only $format=JSON is served here"));
                return;
            }
            JsonArray rows = route(segs);
            if (rows == null) {
                send(ex, 404, message("No such resource: " + rawPath));
                return;
            }
            send(ex, 200, ODataQuery.apply(rows, options));
        } catch (ODataQuery.QueryException | IllegalArgumentException e) {
            send(ex, 400, message(e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, message(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> options = new HashMap<>();
        if (raw == null) return options;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            options.put(k, v);
        }
        return options;
    }

    /** Null when the request is signed right, else why not. */
    private String checkSignature(HttpExchange ex) {
        String xdate = ex.getRequestHeaders().getFirst("x-date");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (xdate == null || auth == null) return "Missing x-date or Authorization header";
        try {
            ZonedDateTime sent = ZonedDateTime.parse(xdate, DateTimeFormatter.RFC_1123_DATE_TIME);
            if (Duration.between(sent, ZonedDateTime.now()).abs().compareTo(MAX_SKEW) > 0) {
                return "x-date is more than 15 minutes from the server time";
            }
        } catch (DateTimeParseException e) {
            return "Invalid x-date: " + xdate;
        }
        if (!auth.trim().toLowerCase().startsWith("hmac ")) return "Authorization is not hmac";
        Map<String, String> params = new HashMap<>();
        Matcher m = AUTH_PARAM.matcher(auth);
        while (m.find()) params.put(m.group(1).toLowerCase(), m.group(2));
        if (!appId.equals(params.get("username"))) return "Unknown username";
        if (!"hmac-sha1".equalsIgnoreCase(params.get("algorithm"))) return "Unsupported algorithm";
        if (!"x-date".equalsIgnoreCase(params.get("headers"))) return "Signed headers must be x-date";
        String given = params.get("signature");
        if (given == null) return "Missing signature";
        byte[] expected = sign("x-date: " + xdate);
        if (!MessageDigest.isEqual(expected, given.getBytes(StandardCharsets.UTF_8))) return "HMAC signature does not match";
        return null;
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(raw).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.toLowerCase().contains("gzip")) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(buf)) {
                gz.write(bytes);
            }
            bytes = buf.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- resources

    /** The rows for a path (after the base address), or null when there is no such resource. */
    private JsonArray route(List<String> segs) {
        if (segs.size() < 2) return null;
        String system = segs.get(0);
        if (!system.equals("TRA") && !system.equals("THSR")) return null;
        JsonObject sys = data.getAsJsonObject(system);
        List<String> rest = segs.subList(2, segs.size());
        switch (segs.get(1)) {
            case "Station":
                return rest.isEmpty() ? stations(sys) : null;
            case "DailyTimetable":
                return dailyTimetable(system, sys, rest);
            case "LiveBoard":
                if (rest.isEmpty()) return liveBoard(system, sys, null);
                if (rest.size() == 2 && rest.get(0).equals("Station")) return liveBoard(system, sys, rest.get(1));
                return null;
            case "ODFare":
                if (rest.size() == 3 && rest.get(1).equals("to")) return odFare(system, sys, rest.get(0), rest.get(2));
                return null;
            default:
                return null;
        }
    }

    private JsonArray stations(JsonObject sys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : sys.getAsJsonArray("Stations")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.remove("Km");
            s.addProperty("UpdateTime", data.get("UpdateTime").getAsString());
            // UpdateTime is one fixed value from ptx-data.json and VersionID is always 1 on every
            // station, timetable and fare row, while PTX's values follow its data updates.
            s.addProperty("VersionID", 1);
            out.add(s);
        }
        return out;
    }

    /** DailyTimetable/[Today | TrainDate/{d} | {d}] with optional TrainNo/{no} and Station/{id}, in any order. */
    private JsonArray dailyTimetable(String system, JsonObject sys, List<String> rest) {
        LocalDate date = null;
        String trainNo = null;
        String stationId = null;
        // Segments are read in any order and combination, a later date replacing an earlier one,
        // so forms PTX does not define, such as Station/{id}/Today/TrainNo/{no}, still give rows;
        // PTX answers only its listed path forms.
        for (int i = 0; i < rest.size(); i++) {
            String s = rest.get(i);
            boolean hasNext = i + 1 < rest.size();
            if (s.equals("Today")) {
                // Today is this machine's date in its default time zone, while PTX takes the date
                // in Taiwan time.
                date = LocalDate.now();
            } else if (s.equals("TrainDate") && hasNext) {
                date = parseDate(rest.get(++i));
            } else if (s.equals("TrainNo") && hasNext) {
                trainNo = rest.get(++i);
            } else if (s.equals("Station") && hasNext) {
                stationId = rest.get(++i);
            } else if (s.matches("\\d{4}-\\d{2}-\\d{2}")) {
                date = parseDate(s);
            } else {
                return null;
            }
        }
        if (date == null) return null;
        JsonArray out = new JsonArray();
        List<JsonObject> flat = new ArrayList<>();
        for (JsonObject train : trainsOn(sys, date)) {
            if (trainNo != null && !trainNo.equals(train.get("TrainNo").getAsString())) continue;
            if (stationId == null) {
                out.add(timetable(system, sys, train, date));
                continue;
            }
            for (JsonElement stop : train.getAsJsonArray("Stops")) {
                JsonArray st = stop.getAsJsonArray();
                if (!st.get(0).getAsString().equals(stationId)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("TrainDate", date.toString());
                row.addProperty("StationID", stationId);
                row.add("StationName", stationName(sys, stationId));
                addTrainFields(system, sys, train, row, true);
                row.addProperty("ArrivalTime", st.get(1).getAsString());
                row.addProperty("DepartureTime", st.get(2).getAsString());
                row.addProperty("UpdateTime", data.get("UpdateTime").getAsString());
                row.addProperty("VersionID", 1);
                flat.add(row);
            }
        }
        flat.sort((a, b) -> a.get("DepartureTime").getAsString().compareTo(b.get("DepartureTime").getAsString()));
        flat.forEach(out::add);
        return out;
    }

    private static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Invalid date: " + s);
        }
    }

    /** The trains whose running days include the date's weekday (1 = Monday ... 7 = Sunday). */
    private static List<JsonObject> trainsOn(JsonObject sys, LocalDate date) {
        // Running days are weekdays only, so the same trains run every week: holidays, added or
        // suspended services and timetable changes that alter PTX's daily timetables do not
        // appear.
        int weekday = date.getDayOfWeek().getValue();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : sys.getAsJsonArray("Trains")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement d : t.getAsJsonArray("Days")) {
                if (d.getAsInt() == weekday) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    private JsonObject timetable(String system, JsonObject sys, JsonObject train, LocalDate date) {
        JsonObject info = new JsonObject();
        addTrainFields(system, sys, train, info, false);
        JsonArray stops = train.getAsJsonArray("Stops");
        JsonArray stopTimes = new JsonArray();
        for (int i = 0; i < stops.size(); i++) {
            JsonArray st = stops.get(i).getAsJsonArray();
            JsonObject s = new JsonObject();
            s.addProperty("StopSequence", i + 1);
            s.addProperty("StationID", st.get(0).getAsString());
            s.add("StationName", stationName(sys, st.get(0).getAsString()));
            s.addProperty("ArrivalTime", st.get(1).getAsString());
            s.addProperty("DepartureTime", st.get(2).getAsString());
            stopTimes.add(s);
        }
        JsonObject o = new JsonObject();
        o.addProperty("TrainDate", date.toString());
        o.add("DailyTrainInfo", info);
        o.add("StopTimes", stopTimes);
        o.addProperty("UpdateTime", data.get("UpdateTime").getAsString());
        o.addProperty("VersionID", 1);
        return o;
    }

    /** The train's own fields as PTX gives them: in DailyTrainInfo, or in a flat station/live-board row. */
    private static void addTrainFields(String system, JsonObject sys, JsonObject train, JsonObject o, boolean flat) {
        JsonArray stops = train.getAsJsonArray("Stops");
        String first = stops.get(0).getAsJsonArray().get(0).getAsString();
        String last = stops.get(stops.size() - 1).getAsJsonArray().get(0).getAsString();
        o.addProperty("TrainNo", train.get("TrainNo").getAsString());
        o.addProperty("Direction", train.get("Direction").getAsInt());
        o.addProperty("StartingStationID", first);
        o.add("StartingStationName", stationName(sys, first));
        o.addProperty("EndingStationID", last);
        o.add("EndingStationName", stationName(sys, last));
        if (system.equals("TRA")) {
            String code = train.get("TrainTypeCode").getAsString();
            JsonObject type = sys.getAsJsonObject("TrainTypes").getAsJsonObject(code);
            JsonObject typeName = new JsonObject();
            typeName.addProperty("Zh_tw", type.get("Zh_tw").getAsString());
            typeName.addProperty("En", type.get("En").getAsString());
            o.addProperty("TrainTypeID", type.get("TrainTypeID").getAsString());
            o.addProperty("TrainTypeCode", code);
            o.add("TrainTypeName", typeName);
            o.addProperty("TripLine", train.get("TripLine").getAsInt());
            if (!flat) {
                o.addProperty("WheelchairFlag", train.get("WheelchairFlag").getAsInt());
                // PackageServiceFlag is always 0 and ServiceAddedFlag always false here, whatever
                // the train, while PTX sets them per train.
                o.addProperty("PackageServiceFlag", 0);
                o.addProperty("DiningFlag", train.get("DiningFlag").getAsInt());
                o.addProperty("BikeFlag", train.get("BikeFlag").getAsInt());
                o.addProperty("BreastFeedingFlag", train.get("BreastFeedingFlag").getAsInt());
                o.addProperty("DailyFlag", train.getAsJsonArray("Days").size() == 7 ? 1 : 0);
                o.addProperty("ServiceAddedFlag", false);
            }
        }
        if (!flat) o.add("Note", train.get("Note").deepCopy());
    }

    private static JsonObject station(JsonObject sys, String id) {
        for (JsonElement e : sys.getAsJsonArray("Stations")) {
            if (e.getAsJsonObject().get("StationID").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject stationName(JsonObject sys, String id) {
        JsonObject s = station(sys, id);
        if (s == null) throw new IllegalStateException("ptx-data.json names an unknown station " + id);
        return s.getAsJsonObject("StationName").deepCopy();
    }

    /** Every stop of today's trains (at one station, when given), with the train's delay. */
    private JsonArray liveBoard(String system, JsonObject sys, String stationId) {
        if (stationId != null && station(sys, stationId) == null) return new JsonArray();
        String now = OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
        List<JsonObject> rows = new ArrayList<>();
        // Every stop of today's trains is listed whatever the hour, so trains that have finished
        // or not yet left appear too, whereas PTX's board lists trains currently reaching or
        // leaving stations.
        for (JsonObject train : trainsOn(sys, LocalDate.now())) {
            for (JsonElement stop : train.getAsJsonArray("Stops")) {
                JsonArray st = stop.getAsJsonArray();
                String id = st.get(0).getAsString();
                if (stationId != null && !stationId.equals(id)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("StationID", id);
                row.add("StationName", stationName(sys, id));
                addTrainFields(system, sys, train, row, true);
                row.remove("StartingStationID");
                row.remove("StartingStationName");
                row.addProperty("ScheduledArrivalTime", LocalTime.parse(st.get(1).getAsString()) + ":00");
                row.addProperty("ScheduledDepartureTime", LocalTime.parse(st.get(2).getAsString()) + ":00");
                // DelayTime is one fixed number per train from ptx-data.json, the same at every
                // stop and all day, while PTX's delays change as trains run.
                row.addProperty("DelayTime", train.get("DelayTime").getAsInt());
                row.addProperty("UpdateTime", now);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> a.get("ScheduledDepartureTime").getAsString().compareTo(b.get("ScheduledDepartureTime").getAsString()));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** Kilometres between two stations: along the trunk line, plus any branch line leg. */
    private static double distance(JsonObject sys, String a, String b) {
        JsonElement ka = station(sys, a).get("Km");
        JsonElement kb = station(sys, b).get("Km");
        if (ka.isJsonObject() && kb.isJsonObject()
                && ka.getAsJsonObject().get("Junction").equals(kb.getAsJsonObject().get("Junction"))) {
            return Math.abs(ka.getAsJsonObject().get("Branch").getAsDouble() - kb.getAsJsonObject().get("Branch").getAsDouble());
        }
        return Math.abs(trunkKm(sys, ka) - trunkKm(sys, kb)) + branchKm(ka) + branchKm(kb);
    }

    private static double trunkKm(JsonObject sys, JsonElement km) {
        if (!km.isJsonObject()) return km.getAsDouble();
        return station(sys, km.getAsJsonObject().get("Junction").getAsString()).get("Km").getAsDouble();
    }

    private static double branchKm(JsonElement km) {
        return km.isJsonObject() ? km.getAsJsonObject().get("Branch").getAsDouble() : 0.0;
    }

    private static double kmAlong(JsonObject sys, String id) {
        JsonElement km = station(sys, id).get("Km");
        return trunkKm(sys, km) + branchKm(km);
    }

    /**
     * TRA: adult fares (成自, 成莒, 成復) at the per-km rate of each class, at least 15; child fares
     * (孩...) half of those. THSR: one-way tickets (TicketType 1) for adults (FareClass 1) and
     * children (FareClass 3) in the standard (CabinClass 1), business (2) and non-reserved (3)
     * cabins, rounded to 5.
     */
    private JsonArray odFare(String system, JsonObject sys, String from, String to) {
        JsonArray out = new JsonArray();
        if (station(sys, from) == null || station(sys, to) == null || from.equals(to)) return out;
        // Fares are computed from distance and per-km rates here, where PTX returns the operators'
        // fare tables; for TRA, 100 km at a class rate of 2.0 gives an adult 200 and a child
        // round(100.0) = 100.
        double km = distance(sys, from, to);
        JsonObject rates = sys.getAsJsonObject("FareRates");
        JsonArray fares = new JsonArray();
        if (system.equals("TRA")) {
            for (String cls : rates.keySet()) {
                long adult = Math.max(15, Math.round(km * rates.get(cls).getAsDouble()));
                fares.add(traFare("成" + cls, adult));
                fares.add(traFare("孩" + cls, Math.round(adult / 2.0)));
            }
        } else {
            // For THSR, 10.3 km at a PerKm of 4.3 gives 44.29, which round5 makes 45 when that is
            // above Minimum; the child fare round5(22.5) is 25, since Math.round(4.5) is 5.
            long standard = Math.max(rates.get("Minimum").getAsLong(), round5(km * rates.get("PerKm").getAsDouble()));
            long[] cabins = {
                standard,
                round5(standard * rates.get("Business").getAsDouble()),
                round5(standard * rates.get("NonReserved").getAsDouble())
            };
            for (int cabin = 1; cabin <= 3; cabin++) {
                fares.add(thsrFare(1, cabin, cabins[cabin - 1]));
                fares.add(thsrFare(3, cabin, round5(cabins[cabin - 1] / 2.0)));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("OriginStationID", from);
        o.add("OriginStationName", stationName(sys, from));
        o.addProperty("DestinationStationID", to);
        o.add("DestinationStationName", stationName(sys, to));
        o.addProperty("Direction", kmAlong(sys, to) > kmAlong(sys, from) ? 0 : 1);
        o.add("Fares", fares);
        o.addProperty("UpdateTime", data.get("UpdateTime").getAsString());
        o.addProperty("VersionID", 1);
        out.add(o);
        return out;
    }

    private static long round5(double v) {
        return Math.round(v / 5.0) * 5;
    }

    private static JsonObject traFare(String ticketType, long price) {
        JsonObject f = new JsonObject();
        f.addProperty("TicketType", ticketType);
        f.addProperty("Price", price);
        return f;
    }

    private static JsonObject thsrFare(int fareClass, int cabinClass, long price) {
        JsonObject f = new JsonObject();
        f.addProperty("TicketType", 1);
        f.addProperty("FareClass", fareClass);
        f.addProperty("CabinClass", cabinClass);
        f.addProperty("Price", price);
        return f;
    }
}
