// Stands in for the app's backend (the FitAppsService REST API), which cannot be had here.
// It keeps everything in memory for its lifetime and works on what clients send.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;

public class FitAppsServer {

    /** Date form of the API (the app's DateTimeSerializer); the server writes UTC. */
    static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** site/config sales_date_end, in seconds since the epoch. Settable before or while running. */
    public volatile int salesDateEnd = (int) (System.currentTimeMillis() / 1000) + 3 * 24 * 3600;

    // ---- stored data (fields are named as the JSON; transient ones stay on the server) ----

    static class User {
        int id;
        String name;
        transient String googleToken; // null for guests
        transient List<Level> levels = new ArrayList<>();
        transient List<History> histories = new ArrayList<>();
        transient List<Tx> transactions = new ArrayList<>();
        transient List<Weight> weights = new ArrayList<>();
        transient List<Map<String, String>> subscriptions = new ArrayList<>();
        transient JsonObject settings;
        transient JsonObject food;
        transient String achievementsLast = "";
    }

    static class Level {
        int externalId;
        JsonObject json; // as the client sent it, with external_id and archive set here
    }

    static class History {
        Date start_date;
        Date end_date;
        int day;
        int round;
        int level_id;
        int timezone; // offset from UTC in seconds
        int calories;
        int external_id;
        transient boolean archived;
    }

    static class Tx {
        int id;
        int type;
        int external_id;
        int points;
        Date date;
        int timezone;
    }

    static class Weight {
        int id;
        int metric;
        double value;
        Date date;
    }

    static class RegisterAnswer {
        String name;
        String token;
        int is_new;
    }

    static class Rating {
        int place;
        String name;
        int points;
        String picture = "";
        int vip;
        int me;
        int user_id;
    }

    static class Profile {
        String name;
        String picture = "";
        int points;
        int rank_points;
    }

    static class Stat {
        String picture = "";
        double weight;
        int exercises, time, calories, consecutive_days;
        String achievements = "";
        String achievements_last = "";
        int days1, days2, days3, days4, days5, days6;
        int unlocked2, unlocked4, unlocked6;
        int trainings, month_points;
        Date last_training_date;
        int rank_points, last_calories;
    }

    static class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        HttpError(int code, String msg) { super(msg); this.code = code; }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byAuthToken = new HashMap<>();
    private final Map<String, User> byGoogleToken = new HashMap<>();
    private int nextUserId = 1, nextLevelId = 101, nextHistoryId = 1, nextTxId = 1, nextWeightId = 1;

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (src, t, c) -> new JsonPrimitive(utcFormat().format(src)))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, t, c) -> {
                try {
                    return utcFormat().parse(json.getAsString());
                } catch (ParseException e) {
                    throw new JsonParseException(e);
                }
            })
            .create();

    private HttpServer http;

    static SimpleDateFormat utcFormat() {
        SimpleDateFormat f = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    /** Calendar day (yyyy-MM-dd) of a moment at the given UTC offset in seconds. */
    static String localDay(Date date, int offsetSeconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(date.getTime() + offsetSeconds * 1000L));
    }

    /** Built-in levels 1..6 belong to trainings 1,1,2,2,3,3; custom levels carry training_id. */
    static int pointsOfTraining(int trainingId) {
        return trainingId == 1 ? 50 : trainingId == 2 ? 70 : trainingId == 3 ? 90 : 0;
    }

    // ---- achievements: the app's seeded table (Achievement ids 1..26, quantity, points) ----

    /** i_days_in_a_row, finish_i_trainings and i_training_hours rows: {id, quantity, points}. */
    static final int[][] DAYS_IN_A_ROW = {{1, 3, 200}, {2, 7, 250}, {3, 14, 300}, {4, 21, 350}};
    static final int[][] TRAININGS = {{5, 5, 100}, {6, 10, 150}, {7, 20, 200}, {8, 35, 300}, {9, 50, 500}, {10, 75, 700}, {11, 100, 1000}};
    static final int[][] TRAINING_HOURS = {{12, 1, 100}, {13, 3, 150}, {14, 5, 200}, {15, 10, 370}, {16, 25, 550}};
    /** train_5_to_10, train_10_to_16, train_16_to_20, train_20_to_0 (ids 17..20): first hour of each. */
    static final int[] TRAIN_FROM_HOUR = {5, 10, 16, 20};
    static final int TRAIN_HOUR_POINTS = 200;
    /** finish_easy1 .. finish_hard2 (ids 21..26) for levels 1..6. */
    static final int[] FINISH_LEVEL_POINTS = {300, 350, 400, 550, 600, 650};
    /** rest_achievement (TransactionDao.TYPE_REST_BONUS), given for a rest day in place of the training bonus. */
    static final int REST_BONUS = -1, REST_POINTS = 70;
    /** MET of moderate calisthenics: kcal = MET x kg x hours. */
    static final double MET = 3.8;

    // ---- life cycle ----

    public static FitAppsServer start(int port) throws IOException {
        FitAppsServer s = new FitAppsServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        start(port);
        System.out.println("FitAppsServer listening on 127.0.0.1:" + port);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = readBody(ex.getRequestBody());
            Object result;
            synchronized (this) {
                result = route(ex.getRequestMethod(), path, q, body, ex.getRequestHeaders().getFirst("Authorization"));
            }
            out = gson.toJson(result);
        } catch (HttpError e) {
            code = e.code;
            out = gson.toJson(e.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            out = gson.toJson(String.valueOf(e));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return q;
    }

    private static int intParam(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new HttpError(400, "missing " + name);
        return Integer.parseInt(v);
    }

    private User auth(String header) {
        User u = null;
        if (header != null && header.startsWith("Bearer ")) u = byAuthToken.get(header.substring(7).trim());
        if (u == null) throw new HttpError(401, "Unauthorized");
        return u;
    }

    private User authOrNull(String header) {
        try {
            return auth(header);
        } catch (HttpError e) {
            return null;
        }
    }

    private Object route(String method, String path, Map<String, String> q, String body, String authHeader) {
        switch (path) {
            // -- no authentication --
            case "site/register": return register(q.get("token"));
            case "site/register-guest": return answer(newUser(null, "guest"), 1);
            case "site/config": {
                JsonObject o = new JsonObject();
                o.addProperty("sales_date_end", salesDateEnd);
                return o;
            }
            case "user/profile": return profile(intParam(q, "id"));
            case "rating/top": return rating(authOrNull(authHeader), false);
            default: break;
        }
        User u = auth(authHeader);
        switch (path) {
            case "level": return levels(u);
            case "level/create": return createLevel(u, gson.fromJson(body, JsonObject.class), q.containsKey("externalId") ? intParam(q, "externalId") : 0);
            case "level/archive": return archiveLevel(u, intParam(q, "id"));
            case "history": return histories(u, q.get("start"), q.get("end"));
            case "history/summary": return summary(u, q.get("start"), q.get("end"));
            case "history/create": return createHistory(u, gson.fromJson(body, History.class), q.containsKey("legacy") ? intParam(q, "legacy") : 0);
            case "history/archive": return archiveHistory(u, intParam(q, "id"));
            case "transaction/create": return addTransaction(u, gson.fromJson(body, Tx.class));
            case "user-settings/view": return u.settings != null ? u.settings : defaultSettings();
            case "user-settings/update": return u.settings = gson.fromJson(body, JsonObject.class);
            case "food-history/view": return u.food != null ? u.food : defaultFood();
            case "food-history/update": return u.food = gson.fromJson(body, JsonObject.class);
            case "weight": return weights(u, q.get("start"), q.get("end"), q.containsKey("timezone") ? intParam(q, "timezone") : 0);
            case "weight/create": return createWeight(u, gson.fromJson(body, Weight.class));
            case "weight/update": return updateWeight(u, intParam(q, "id"), gson.fromJson(body, Weight.class));
            case "weight/delete": return deleteWeight(u, intParam(q, "id"));
            case "user-stat/view": return stat(u);
            case "user/delete": return deleteUser(u);
            case "subscription/create": {
                Map<String, String> sub = new HashMap<>(q);
                u.subscriptions.add(sub);
                return 1;
            }
            case "rating/me": return rating(u, true);
            default: throw new HttpError(404, "Not found: " + method + " " + path);
        }
    }

    // ---- users ----

    /** The same Google id token gives the same user (is_new 0), a new one a new user (is_new 1). */
    private RegisterAnswer register(String googleToken) {
        if (googleToken == null || googleToken.isEmpty()) throw new HttpError(400, "missing token");
        User u = byGoogleToken.get(googleToken);
        if (u != null) return answer(u, 0);
        int colon = googleToken.indexOf(':');
        u = newUser(googleToken, colon > 0 ? googleToken.substring(0, colon) : null);
        byGoogleToken.put(googleToken, u);
        return answer(u, 1);
    }

    /** Makes a user; a null name becomes "user N" with N its id. */
    private User newUser(String googleToken, String name) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name != null ? name : "user " + u.id;
        u.googleToken = googleToken;
        users.put(u.id, u);
        return u;
    }

    private RegisterAnswer answer(User u, int isNew) {
        RegisterAnswer a = new RegisterAnswer();
        a.name = u.name;
        a.token = newAuthToken(u);
        a.is_new = isNew;
        return a;
    }

    /** Every sign-in gets a fresh token; earlier tokens of the user stay valid. */
    private String newAuthToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        byAuthToken.put(t, u);
        return t;
    }

    private boolean deleteUser(User u) {
        users.remove(u.id);
        byAuthToken.values().removeIf(x -> x == u);
        byGoogleToken.values().removeIf(x -> x == u);
        return true;
    }

    private int rankPoints(User u) {
        int sum = 0;
        for (Tx t : u.transactions) sum += t.points;
        return sum;
    }

    private int monthPoints(User u) {
        int sum = 0;
        for (Tx t : u.transactions) {
            if (t.date == null) continue;
            Date now = new Date();
            if (localDay(t.date, t.timezone).substring(0, 7).equals(localDay(now, t.timezone).substring(0, 7))) sum += t.points;
        }
        return sum;
    }

    private Profile profile(int id) {
        User u = users.get(id);
        if (u == null) throw new HttpError(404, "no user " + id);
        Profile p = new Profile();
        p.name = u.name;
        p.points = monthPoints(u);
        p.rank_points = rankPoints(u);
        return p;
    }

    /** Signed-in (non-guest) users by rank points; "me" gives the ten places around the user. */
    private List<Rating> rating(User me, boolean aroundMe) {
        List<User> ranked = new ArrayList<>();
        for (User u : users.values()) if (u.googleToken != null) ranked.add(u);
        ranked.sort((a, b) -> rankPoints(b) != rankPoints(a) ? rankPoints(b) - rankPoints(a) : a.id - b.id);
        int from = 0, to = Math.min(ranked.size(), 100);
        if (aroundMe) {
            int at = ranked.indexOf(me);
            if (at >= 0) {
                from = Math.max(0, at - 5);
                to = Math.min(ranked.size(), at + 6);
            }
        }
        List<Rating> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            User u = ranked.get(i);
            Rating r = new Rating();
            r.place = i + 1;
            r.name = u.name;
            r.points = rankPoints(u);
            r.vip = u.subscriptions.isEmpty() ? 0 : 1;
            r.me = u == me ? 1 : 0;
            r.user_id = u.id;
            list.add(r);
        }
        return list;
    }

    // ---- levels ----

    private List<JsonObject> levels(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Level l : u.levels) if (l.json.get("archive").getAsInt() == 0) list.add(l.json);
        return list;
    }

    /** externalId &gt; 0 naming a stored level of the user replaces it; otherwise a new level. */
    private JsonObject createLevel(User u, JsonObject json, int externalId) {
        Level level = null;
        for (Level l : u.levels) if (externalId > 0 && l.externalId == externalId) level = l;
        if (level == null) {
            level = new Level();
            level.externalId = nextLevelId++;
            u.levels.add(level);
        }
        json.addProperty("external_id", level.externalId);
        if (!json.has("archive")) json.addProperty("archive", 0);
        level.json = json;
        return json;
    }

    private int archiveLevel(User u, int externalId) {
        Level l = findLevel(u, externalId);
        if (l == null) throw new HttpError(404, "no level " + externalId);
        l.json.addProperty("archive", 1);
        return 1;
    }

    private Level findLevel(User u, int externalId) {
        for (Level l : u.levels) if (l.externalId == externalId) return l;
        return null;
    }

    private int trainingOf(User u, int levelExternalId) {
        if (levelExternalId >= 1 && levelExternalId <= 6) return (levelExternalId + 1) / 2;
        Level l = findLevel(u, levelExternalId);
        if (l == null || !l.json.has("training_id") || l.json.get("training_id").isJsonNull()) return 0;
        return l.json.get("training_id").getAsInt();
    }

    /** Plans of a stored (custom) level on a day; 0 when the server does not know the level. */
    private int plansOf(User u, int levelExternalId, int day) {
        Level l = findLevel(u, levelExternalId);
        if (l == null || !l.json.has("plans") || !l.json.get("plans").isJsonArray()) return 0;
        int n = 0;
        for (JsonElement p : l.json.getAsJsonArray("plans")) {
            JsonElement d = p.getAsJsonObject().get("day");
            if (d == null || d.isJsonNull() || d.getAsInt() == day) n++;
        }
        return n;
    }

    // ---- histories ----

    /**
     * legacy 0 works out the calories and awards the training (or rest) bonus and each achievement
     * newly earned; legacy 1 (upload of old local data) only stores.
     */
    private int createHistory(User u, History h, int legacy) {
        h.external_id = nextHistoryId++;
        u.histories.add(h);
        if (legacy == 0) {
            h.calories = calories(u, h);
            List<Tx> awarded = new ArrayList<>();
            int points = h.round == 0 ? REST_POINTS : pointsOfTraining(trainingOf(u, h.level_id));
            if (points > 0) awarded.add(award(u, h, h.round == 0 ? REST_BONUS : 0, points));
            for (int[] a : achievementsMet(u, h)) {
                boolean had = false;
                for (Tx t : u.transactions) had |= t.type == a[0];
                if (!had) awarded.add(award(u, h, a[0], a[1]));
            }
            u.achievementsLast = gson.toJson(awarded);
        }
        return 1;
    }

    /**
     * From the latest weight (metric 0 kg, else lbs) and the workout's duration; 0 without a weight.
     * Rounded up, as 0 tells the app that no value could be worked out.
     */
    private int calories(User u, History h) {
        Weight w = latestWeight(u);
        if (w == null || h.start_date == null || h.end_date == null) return 0;
        double kg = w.metric == 0 ? w.value : w.value * 0.45359237;
        return (int) Math.ceil(MET * kg * (h.end_date.getTime() - h.start_date.getTime()) / 3600000.0);
    }

    /** {id, points} of each numbered achievement whose rule the user's histories meet once h is stored. */
    private List<int[]> achievementsMet(User u, History h) {
        Stat s = stat(u);
        int workouts = 0;
        for (History x : u.histories) if (x.round > 0) workouts++;
        List<int[]> met = new ArrayList<>();
        for (int[] a : DAYS_IN_A_ROW) if (s.consecutive_days >= a[1]) met.add(new int[] {a[0], a[2]});
        for (int[] a : TRAININGS) if (workouts >= a[1]) met.add(new int[] {a[0], a[2]});
        for (int[] a : TRAINING_HOURS) if (s.time >= a[1] * 3600) met.add(new int[] {a[0], a[2]});
        if (h.round > 0 && h.start_date != null) {
            long hour = Math.floorMod(h.start_date.getTime() / 1000 + h.timezone, 24L * 3600) / 3600;
            for (int i = TRAIN_FROM_HOUR.length - 1; i >= 0; i--) {
                if (hour >= TRAIN_FROM_HOUR[i]) {
                    met.add(new int[] {17 + i, TRAIN_HOUR_POINTS});
                    break;
                }
            }
        }
        if (h.day == 21 && h.level_id >= 1 && h.level_id <= 6) met.add(new int[] {20 + h.level_id, FINISH_LEVEL_POINTS[h.level_id - 1]});
        return met;
    }

    private Tx award(User u, History h, int type, int points) {
        Tx t = new Tx();
        t.type = type;
        t.points = points;
        t.date = h.end_date != null ? h.end_date : new Date();
        t.timezone = h.timezone;
        return addTransaction(u, t);
    }

    private boolean inPeriod(History h, String start, String end) {
        if (h.start_date == null) return false;
        String day = localDay(h.start_date, h.timezone);
        return (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0);
    }

    private List<History> histories(User u, String start, String end) {
        List<History> list = new ArrayList<>();
        for (History h : u.histories) if (inPeriod(h, start, end)) list.add(h);
        return list;
    }

    private List<String> summary(User u, String start, String end) {
        TreeSet<String> days = new TreeSet<>();
        for (History h : u.histories) if (inPeriod(h, start, end)) days.add(localDay(h.start_date, h.timezone));
        return new ArrayList<>(days);
    }

    private int archiveHistory(User u, int levelExternalId) {
        for (History h : u.histories) if (h.level_id == levelExternalId) h.archived = true;
        return 1;
    }

    // ---- transactions ----

    private Tx addTransaction(User u, Tx t) {
        t.id = nextTxId++;
        t.external_id = t.id;
        u.transactions.add(t);
        return t;
    }

    // ---- settings / food defaults (the app's model defaults) ----

    private JsonObject defaultSettings() {
        JsonObject o = new JsonObject();
        o.addProperty("sound", 1);
        o.addProperty("timeout", 15);
        o.addProperty("notification", 1);
        o.addProperty("notification_hour", 8);
        o.addProperty("notification_minute", 0);
        o.addProperty("veg", 0);
        o.addProperty("start_training_after_rest", 1);
        o.addProperty("more_laps_suggestion", 1);
        o.addProperty("metric", 0);
        o.addProperty("rounds", 1);
        o.addProperty("last_modified", utcFormat().format(new Date()));
        o.addProperty("push", 1);
        return o;
    }

    private JsonObject defaultFood() {
        JsonObject o = new JsonObject();
        for (int i = 1; i <= 21; i++) o.addProperty("food" + i, 0);
        o.addProperty("last_modified", utcFormat().format(new Date()));
        return o;
    }

    // ---- weights ----

    private List<Weight> weights(User u, String start, String end, int timezone) {
        List<Weight> list = new ArrayList<>();
        for (Weight w : u.weights) {
            if (w.date == null) continue;
            String day = localDay(w.date, timezone);
            if ((start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0)) list.add(w);
        }
        return list;
    }

    private Weight createWeight(User u, Weight w) {
        w.id = nextWeightId++;
        u.weights.add(w);
        return w;
    }

    private Weight updateWeight(User u, int id, Weight w) {
        for (Weight old : u.weights) {
            if (old.id == id) {
                old.metric = w.metric;
                old.value = w.value;
                if (w.date != null) old.date = w.date;
                return old;
            }
        }
        throw new HttpError(404, "no weight " + id);
    }

    private int deleteWeight(User u, int id) {
        for (Iterator<Weight> it = u.weights.iterator(); it.hasNext(); ) {
            if (it.next().id == id) {
                it.remove();
                return 1;
            }
        }
        throw new HttpError(404, "no weight " + id);
    }

    // ---- user stat ----

    private Stat stat(User u) {
        Stat s = new Stat();
        TreeSet<String> trainingDays = new TreeSet<>();
        History last = null;
        for (History h : u.histories) {
            s.trainings++;
            s.calories += h.calories;
            s.exercises += plansOf(u, h.level_id, h.day) * h.round;
            if (h.start_date != null && h.end_date != null)
                s.time += (int) ((h.end_date.getTime() - h.start_date.getTime()) / 1000);
            if (h.start_date != null) {
                trainingDays.add(localDay(h.start_date, h.timezone));
                if (last == null || !h.start_date.before(last.start_date)) last = h;
            }
            if (!h.archived) {
                switch (h.level_id) {
                    case 1: s.days1 = Math.max(s.days1, h.day); break;
                    case 2: s.days2 = Math.max(s.days2, h.day); break;
                    case 3: s.days3 = Math.max(s.days3, h.day); break;
                    case 4: s.days4 = Math.max(s.days4, h.day); break;
                    case 5: s.days5 = Math.max(s.days5, h.day); break;
                    case 6: s.days6 = Math.max(s.days6, h.day); break;
                    default: break;
                }
            }
        }
        if (last != null) {
            s.last_training_date = last.start_date;
            s.last_calories = last.calories;
            // Run of consecutive calendar days ending on the last training day.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            String day = localDay(last.start_date, last.timezone);
            while (trainingDays.contains(day)) {
                s.consecutive_days++;
                try {
                    day = f.format(new Date(f.parse(day).getTime() - 24L * 3600 * 1000));
                } catch (ParseException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        TreeSet<Integer> achievements = new TreeSet<>();
        for (Tx t : u.transactions) {
            if (t.type > 0 && t.type < 1000) achievements.add(t.type);
            if (t.type == 2001) s.unlocked2 = 1;
            if (t.type == 2002) s.unlocked4 = 1;
            if (t.type == 2003) s.unlocked6 = 1;
        }
        StringBuilder sb = new StringBuilder();
        for (int a : achievements) sb.append(sb.length() > 0 ? "," : "").append(a);
        s.achievements = sb.toString();
        s.achievements_last = u.achievementsLast;
        s.rank_points = rankPoints(u);
        s.month_points = monthPoints(u);
        Weight latest = latestWeight(u);
        if (latest != null) s.weight = latest.value;
        return s;
    }

    private Weight latestWeight(User u) {
        Weight latest = null;
        for (Weight w : u.weights) if (w.date != null && (latest == null || !w.date.before(latest.date))) latest = w;
        return latest;
    }
}
