// Stand-in for the app's backend (the real one cannot be had): a small HTTP server on this machine
// that answers every NetService endpoint from stubs/backend/backend-data.json, keeping users,
// sessions, the users' lists, history, check-ins and offer tasks in memory. Start it with
// LocalBackend.start(port) (port 0 picks a free one); it points the app at itself through the system
// property happylook.base_url. Media: covers and subtitles are generated here, videos only after serveVideos.
// It also stands in for the time server the app checks its clock against (api/timezone/...).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class LocalBackend {
    /** The app reads its server from this system property (ServerEnvManager). */
    public static final String BASE_URL_PROPERTY = "happylook.base_url";
    /** Overrides where the data file is read from. */
    public static final String DATA_PROPERTY = "happylook.backend_data";

    static final int OK = 0;
    static final int REFRESH_FAILED = 1;
    static final int BAD_REQUEST = 2;
    static final int NOT_FOUND = 3;
    static final int NO_SESSION = 10;
    static final int SESSION_EXPIRED = 20;
    static final int TASK_NOT_FINISHED = 40;
    static final int TASK_DONE_TODAY = 41;

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject data;
    private final List<JsonObject> dramas = new ArrayList<>();
    private final long sessionTtlMillis;
    private final int topN;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();

    private final Object lock = new Object();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> playCounts = new HashMap<>();
    private int nextUserId = 10001;
    private boolean stopped;
    /** When each offer page (/offer/<task id>) was last opened. */
    private final Map<String, Long> offerVisits = new HashMap<>();
    /** Added to this machine's clock by the time server. */
    private volatile long clockOffsetMillis;
    /** Length of the clip served for every episode's video; 0: no videos. */
    private volatile int videoSeconds;

    static final class User {
        String id;
        String adjustId;
        String refreshToken;
        String gender = "";
        String createdAt;
        String lastCheckIn = "";
        boolean isNew = true;
        final Map<String, JsonObject> collects = new LinkedHashMap<>();
        final Map<String, JsonObject> history = new LinkedHashMap<>();
        final List<String> events = new ArrayList<>();
        /** Offer tasks the user opened, with the time. */
        final Map<String, Long> startedTasks = new HashMap<>();
        /** Offer tasks claimed on the UTC day taskDay, by task id. */
        final Map<String, Integer> claimedTasks = new HashMap<>();
        String taskDay = "";
    }

    static final class Session {
        final User user;
        long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    private LocalBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        data = JsonParser.parseString(readData().replace("TASK_BASE/", baseUrl)).getAsJsonObject();
        sessionTtlMillis = data.get("session_ttl_seconds").getAsLong() * 1000L;
        topN = data.get("top_n").getAsInt();
        for (JsonElement e : data.getAsJsonArray("dramas")) {
            JsonObject drama = e.getAsJsonObject();
            dramas.add(drama);
            playCounts.put(id(drama), drama.get("play_count").getAsInt());
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts the backend on port (0: any free port) and points the app at it. */
    public static LocalBackend start(int port) throws IOException {
        LocalBackend backend = new LocalBackend(port);
        System.setProperty(BASE_URL_PROPERTY, backend.baseUrl);
        return backend;
    }

    public static void main(String[] args) throws IOException {
        LocalBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend at " + backend.baseUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public synchronized void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        server.stop(0);
        if (baseUrl.equals(System.getProperty(BASE_URL_PROPERTY))) {
            System.clearProperty(BASE_URL_PROPERTY);
        }
    }

    /** Sets how far the time server's clock is ahead of this machine's (negative: behind). */
    public void setClockOffset(long millis) {
        clockOffsetMillis = millis;
    }

    /** From now on every episode's video is a silent clip of seconds (0: no videos again). */
    public void serveVideos(int seconds) {
        videoSeconds = seconds;
    }

    /** Ends every session now (as if they had all run out); refresh tokens stay valid. */
    public void expireSessions() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            for (Session s : sessions.values()) {
                s.expiresAt = Math.min(s.expiresAt, now - 1);
            }
        }
    }

    /** Events reported by the user holding sessionToken, oldest first ("type:scene" from event/report,
     * "track:" and the body from event/track). */
    public List<String> events(String sessionToken) {
        synchronized (lock) {
            Session s = sessions.get(sessionToken);
            return s == null ? new ArrayList<>() : new ArrayList<>(s.user.events);
        }
    }

    /** The history the user holding sessionToken uploaded (history/upload), by drama id, latest last. */
    public Map<String, JsonObject> history(String sessionToken) {
        synchronized (lock) {
            Session s = sessions.get(sessionToken);
            return s == null ? new LinkedHashMap<>() : new LinkedHashMap<>(s.user.history);
        }
    }

    private static String readData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        File file = path != null ? new File(path) : new File("stubs/backend/backend-data.json");
        if (file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = LocalBackend.class.getResourceAsStream("backend-data.json")) {
            if (in == null) {
                throw new IOException("backend data not found: " + file.getAbsolutePath());
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            if (path.startsWith("/api/timezone/")) {
                JsonObject time = new JsonObject();
                long now = System.currentTimeMillis() + clockOffsetMillis;
                time.addProperty("unixtime", now / 1000L);
                time.addProperty("utc_datetime", utc(now));
                send(ex, 200, "application/json", gson.toJson(time).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/offer/")) {
                synchronized (lock) {
                    offerVisits.put(path.substring(7), System.currentTimeMillis());
                }
                send(ex, 200, "text/html", ("<html><body><h1>Task " + path.substring(7) + "</h1></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject page = page(path.substring(1));
            if (page != null) {
                send(ex, 200, "text/html", ("<html><head><title>" + page.get("title").getAsString() + "</title></head><body><h1>"
                        + page.get("title").getAsString() + "</h1><p>" + page.get("body").getAsString() + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            JsonObject body = new JsonObject();
            if ("POST".equals(ex.getRequestMethod())) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isEmpty()) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                }
            }
            JsonObject answer = route(path.substring(1), query, body, ex.getRequestHeaders().getFirst("X-SESSION-TOKEN"));
            if (answer == null) {
                send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, "application/json", gson.toJson(envelope(BAD_REQUEST, "bad request: " + e.getMessage(), null))
                    .getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The web page (data file "pages") at path, e.g. "privacy"; null when there is none. */
    private JsonObject page(String path) {
        JsonObject pages = data.getAsJsonObject("pages");
        return pages != null && pages.has(path) ? pages.getAsJsonObject(path) : null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(OK, "success", data);
    }

    private JsonObject route(String path, Map<String, String> q, JsonObject body, String token) {
        synchronized (lock) {
            switch (path) {
                case "login/visitor":
                    return login(str(body, "adjustId"));
                case "login/refresh_token":
                    return refresh(str(body, "refresh_token"));
                default:
                    break;
            }
            if (!isEndpoint(path)) {
                return null;
            }
            Session session = token == null ? null : sessions.get(token);
            if (session == null) {
                return envelope(NO_SESSION, "not signed in", null);
            }
            if (session.expiresAt <= System.currentTimeMillis()) {
                return envelope(SESSION_EXPIRED, "session expired", null);
            }
            User user = session.user;
            switch (path) {
                case "user/logout":
                    return logout(user);
                case "user/gender":
                    user.gender = str(body, "gender");
                    return ok(new JsonObject());
                case "user/check_in":
                    return checkIn(user);
                case "task/star_mobi":
                    return userTasks(user, str(body, "platform"));
                case "task/star_mobi/click":
                    return taskClick(user, str(body, "taskId"));
                case "task/star_mobi/claim":
                    return taskClaim(user, str(body, "taskId"));
                case "drama/list":
                    return dramaList(user, q.getOrDefault("keyword", ""), num(q, "page", 1), num(q, "page_size", 10));
                case "drama/chapter_info":
                    return chapterInfo(user, q.getOrDefault("drama_id", ""), q.getOrDefault("chapter_id", ""));
                case "search":
                    return search(q.getOrDefault("keyword", ""));
                case "search/trending":
                    return trending();
                case "search/hot_keywords":
                    return hotKeywords();
                case "recommend/list":
                    return recommend(user, q.getOrDefault("scene", ""));
                case "recommend/top_n":
                    return topN(allDramas(), 0);
                case "recommend/top_n_gender":
                    return topNByGender(user, q.getOrDefault("exclude", ""));
                case "recommend/popular":
                    return popular();
                case "event/report":
                    user.events.add(q.getOrDefault("type", "") + ":" + q.getOrDefault("scene", ""));
                    return ok(new JsonObject());
                case "event/track":
                    user.events.add("track:" + body);
                    return ok(new JsonObject());
                case "collect/list":
                    return collectList(user, num(q, "page", 1), num(q, "page_size", 20));
                case "collect/add":
                    return collectAdd(user, str(body, "drama_id"), body.has("chapter_index") ? body.get("chapter_index").getAsInt() : 1,
                            body.has("progress") ? body.get("progress").getAsInt() : 0);
                case "collect/del":
                    return collectDel(user, str(body, "drama_id"));
                case "history/upload":
                    return historyUpload(user, body);
                case "home/placements":
                    return homePlacements(user, num(q, "page", 1));
                case "rank/list":
                    return rankList(user);
                default:
                    return tasks(str(body, "platform"));
            }
        }
    }

    private static boolean isEndpoint(String path) {
        switch (path) {
            case "task/star_mobi/click": case "task/star_mobi/claim":
            case "user/logout": case "user/gender": case "user/check_in": case "drama/list": case "drama/chapter_info":
            case "search": case "search/trending": case "recommend/list": case "recommend/top_n": case "recommend/top_n_gender":
            case "search/hot_keywords": case "recommend/popular":
            case "event/report": case "event/track": case "collect/list": case "collect/add": case "collect/del": case "history/upload":
            case "task/star_mobi": case "home/placements": case "rank/list":
                return true;
            default:
                return false;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(Map<String, String> q, String key, int fallback) {
        String v = q.get(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    // ---- sessions ----

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String utc(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private Session openSession(User user, String token) {
        Session s = new Session(user, System.currentTimeMillis() + sessionTtlMillis);
        sessions.put(token, s);
        return s;
    }

    private JsonObject login(String adjustId) {
        User user = null;
        if (!adjustId.isEmpty()) {
            for (User u : users) {
                if (adjustId.equals(u.adjustId)) {
                    user = u;
                    user.isNew = false;
                }
            }
        }
        if (user == null) {
            user = new User();
            user.id = String.valueOf(nextUserId++);
            user.adjustId = adjustId;
            user.createdAt = utc(System.currentTimeMillis());
            users.add(user);
        }
        user.refreshToken = newToken();
        String token = newToken();
        Session session = openSession(user, token);
        JsonObject u = new JsonObject();
        u.addProperty("id", user.id);
        u.addProperty("sessionToken", token);
        u.addProperty("refreshToken", user.refreshToken);
        u.addProperty("session_expired", utc(session.expiresAt));
        u.addProperty("created_at", user.createdAt);
        u.addProperty("is_new", user.isNew);
        u.addProperty("gender", user.gender);
        u.addProperty("adjust_id", adjustId);
        u.addProperty("drama_id", -1);
        u.addProperty("chapter_index", 0);
        u.addProperty("sid", -1);
        u.addProperty("schan", "");
        u.addProperty("attribution_id", "");
        u.addProperty("rearr_reason", 0);
        return ok(u);
    }

    private JsonObject refresh(String refreshToken) {
        for (User u : users) {
            if (!refreshToken.isEmpty() && refreshToken.equals(u.refreshToken)) {
                String token = newToken();
                Session s = openSession(u, token);
                JsonObject o = new JsonObject();
                o.addProperty("session_token", token);
                o.addProperty("session_expired", utc(s.expiresAt));
                return ok(o);
            }
        }
        return envelope(REFRESH_FAILED, "refresh token invalid", null);
    }

    private JsonObject logout(User user) {
        sessions.values().removeIf(s -> s.user == user);
        user.refreshToken = null;
        return ok(new JsonObject());
    }

    private JsonObject checkIn(User user) {
        String today = utc(System.currentTimeMillis()).substring(0, 10);
        boolean first = !today.equals(user.lastCheckIn);
        user.lastCheckIn = today;
        JsonObject o = new JsonObject();
        o.addProperty("result", first ? 1 : 0);
        return ok(o);
    }

    // ---- offer tasks ----

    /** The platform's tasks with the user's count of claims today. */
    private JsonObject userTasks(User user, String platform) {
        JsonObject all = data.getAsJsonObject("tasks");
        JsonArray list = all.has(platform) ? all.getAsJsonArray(platform) : new JsonArray();
        JsonArray answer = new JsonArray();
        for (JsonElement e : list) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.addProperty("taskCompleteCount", claimedToday(user, str(task, "taskId")));
            answer.add(task);
        }
        return ok(answer);
    }

    private JsonObject task(String taskId) {
        for (Map.Entry<String, JsonElement> platform : data.getAsJsonObject("tasks").entrySet()) {
            for (JsonElement e : platform.getValue().getAsJsonArray()) {
                if (taskId.equals(str(e.getAsJsonObject(), "taskId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private int claimedToday(User user, String taskId) {
        String today = utc(System.currentTimeMillis()).substring(0, 10);
        if (!today.equals(user.taskDay)) {
            user.taskDay = today;
            user.claimedTasks.clear();
        }
        return user.claimedTasks.getOrDefault(taskId, 0);
    }

    /** The user opened the task: it counts as started from now. */
    private JsonObject taskClick(User user, String taskId) {
        if (task(taskId) == null) {
            return envelope(NOT_FOUND, "no such task", null);
        }
        user.startedTasks.put(taskId, System.currentTimeMillis());
        return ok(new JsonObject());
    }

    /**
     * A task is finished once its offer page was opened after the user started it. 41: today's
     * count is reached; 40: not started or not finished. A claim uses up the start.
     */
    private JsonObject taskClaim(User user, String taskId) {
        JsonObject task = task(taskId);
        if (task == null) {
            return envelope(NOT_FOUND, "no such task", null);
        }
        int claimed = claimedToday(user, taskId);
        int count = task.has("taskCount") ? task.get("taskCount").getAsInt() : 0;
        if (claimed >= count) {
            return envelope(TASK_DONE_TODAY, "task done for today", null);
        }
        Long started = user.startedTasks.get(taskId);
        Long visited = offerVisits.get(taskId);
        if (started == null || visited == null || visited < started) {
            return envelope(TASK_NOT_FINISHED, "task not finished", null);
        }
        user.startedTasks.remove(taskId);
        user.claimedTasks.put(taskId, claimed + 1);
        JsonObject answer = task.deepCopy();
        answer.addProperty("taskCompleteCount", claimed + 1);
        return ok(answer);
    }

    // ---- dramas ----

    private static String id(JsonObject drama) {
        return drama.get("id").getAsString();
    }

    private JsonObject drama(String dramaId) {
        for (JsonObject d : dramas) {
            if (id(d).equals(dramaId) || d.get("intid").getAsString().equals(dramaId)) {
                return d;
            }
        }
        return null;
    }

    private List<JsonObject> allDramas() {
        return new ArrayList<>(dramas);
    }

    private static JsonArray chapters(JsonObject drama) {
        return drama.getAsJsonArray("chapters");
    }

    private static String chapterId(JsonObject drama, int index) {
        return id(drama) + "_" + index;
    }

    private String cover(JsonObject drama) {
        return baseUrl + "media/cover/" + id(drama) + ".png";
    }

    private static String playUrl(JsonObject drama, int index) {
        return "media/video/" + id(drama) + "/" + index + ".mp4";
    }

    private JsonArray subtitles(JsonObject drama, int index) {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", index);
        sub.addProperty("lang", "en");
        sub.addProperty("chapter_index", index);
        sub.addProperty("lang_name", "English");
        sub.addProperty("is_default", 1);
        sub.addProperty("sort", 1);
        sub.addProperty("url", baseUrl + "media/sub/" + id(drama) + "/" + index + ".vtt");
        JsonArray a = new JsonArray();
        a.add(sub);
        return a;
    }

    private int favCount(JsonObject drama) {
        int count = drama.get("fav_count").getAsInt();
        for (User u : users) {
            if (u.collects.containsKey(id(drama))) {
                count++;
            }
        }
        return count;
    }

    private JsonArray stats(JsonObject drama) {
        JsonArray a = new JsonArray();
        JsonObject fav = new JsonObject();
        fav.addProperty("type", "fav_total");
        fav.addProperty("value", String.valueOf(favCount(drama)));
        a.add(fav);
        JsonObject play = new JsonObject();
        play.addProperty("type", "play_total");
        play.addProperty("value", String.valueOf(playCounts.get(id(drama))));
        a.add(play);
        return a;
    }

    /** The drama as lists carry it, starting at the user's episode. */
    private JsonObject infoItem(User user, JsonObject drama) {
        JsonObject seen = user == null ? null : user.history.get(id(drama));
        int index = seen == null ? 1 : seen.get("chapter_index").getAsInt();
        int total = chapters(drama).size();
        JsonObject chapter = chapters(drama).get(index - 1).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("drama_id", id(drama));
        o.addProperty("drama_title", drama.get("title").getAsString());
        o.addProperty("chapters", total);
        o.addProperty("drama_cover", cover(drama));
        o.addProperty("chapter_index", index);
        o.addProperty("is_completed", drama.get("completed").getAsInt());
        o.addProperty("first_frame", cover(drama));
        o.addProperty("chapter_id", chapterId(drama, index));
        o.addProperty("chapter_name", chapter.get("name").getAsString());
        o.addProperty("drama_intid", drama.get("intid").getAsInt());
        o.addProperty("play_url", playUrl(drama, index));
        o.addProperty("description", drama.get("description").getAsString());
        o.addProperty("likes", drama.get("likes").getAsInt());
        o.addProperty("chapter_desc", chapter.get("desc").getAsString());
        o.add("tags", drama.get("tags"));
        o.add("sub_tags", drama.get("sub_tags"));
        o.add("sublist", subtitles(drama, index));
        o.add("label", drama.get("labels"));
        o.add("hot_info", drama.get("hot_info"));
        o.add("stats_info", stats(drama));
        o.addProperty("watchedIndex", seen == null ? 0 : index);
        o.addProperty("watchedProgress", seen == null ? 0f : seen.get("progress").getAsInt() / 100f);
        o.addProperty("isCollect", user != null && user.collects.containsKey(id(drama)));
        return o;
    }

    private static boolean matches(JsonObject drama, String keyword) {
        if (keyword.isEmpty()) {
            return true;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        if (drama.get("title").getAsString().toLowerCase(Locale.ROOT).contains(k)
                || drama.get("description").getAsString().toLowerCase(Locale.ROOT).contains(k)) {
            return true;
        }
        for (JsonElement tag : drama.getAsJsonArray("tags")) {
            if (tag.getAsString().toLowerCase(Locale.ROOT).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject dramaList(User user, String keyword, int page, int pageSize) {
        if (page < 1 || pageSize < 1) {
            return envelope(BAD_REQUEST, "page and page_size start at 1", null);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : dramas) {
            if (matches(d, keyword)) {
                found.add(d);
            }
        }
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            a.add(infoItem(user, found.get(i)));
        }
        return ok(a);
    }

    private JsonObject chapterInfo(User user, String dramaId, String chapterId) {
        JsonObject drama = drama(dramaId);
        if (drama == null) {
            return envelope(NOT_FOUND, "no such drama", null);
        }
        int total = chapters(drama).size();
        int index = 1;
        if (!chapterId.isEmpty()) {
            index = -1;
            for (int i = 1; i <= total; i++) {
                if (chapterId(drama, i).equals(chapterId)) {
                    index = i;
                }
            }
            if (index < 0) {
                return envelope(NOT_FOUND, "no such episode", null);
            }
        }
        playCounts.merge(dramaId, 1, Integer::sum);
        JsonObject chapter = chapters(drama).get(index - 1).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("drama_id", dramaId);
        o.addProperty("drama_title", drama.get("title").getAsString());
        o.addProperty("drama_cover", cover(drama));
        o.addProperty("description", drama.get("description").getAsString());
        o.addProperty("chapters", total);
        o.addProperty("chapter_id", chapterId(drama, index));
        o.addProperty("chapter_name", chapter.get("name").getAsString());
        o.addProperty("chapter_index", index);
        o.addProperty("play_url", playUrl(drama, index));
        o.addProperty("first_frame", cover(drama));
        o.addProperty("is_free", chapter.get("free").getAsInt());
        o.addProperty("is_completed", drama.get("completed").getAsInt());
        o.add("sublist", subtitles(drama, index));
        o.addProperty("drama_intid", drama.get("intid").getAsInt());
        o.addProperty("likes", drama.get("likes").getAsInt());
        o.addProperty("chapter_desc", chapter.get("desc").getAsString());
        o.addProperty("is_collect", user.collects.containsKey(dramaId) ? 1 : 0);
        o.add("sub_tags", drama.get("sub_tags"));
        o.addProperty("collect_count", favCount(drama));
        o.addProperty("next_chapter_id", index < total ? chapterId(drama, index + 1) : "");
        o.addProperty("duration", 60);
        o.addProperty("status", 1);
        return ok(o);
    }

    private JsonObject searchBean(JsonObject drama) {
        JsonObject o = new JsonObject();
        o.addProperty("dramaId", id(drama));
        o.addProperty("dramaIntId", drama.get("intid").getAsInt());
        o.addProperty("title", drama.get("title").getAsString());
        o.addProperty("chapterId", chapterId(drama, 1));
        o.addProperty("cover", cover(drama));
        o.addProperty("chapterTotal", chapters(drama).size());
        o.add("subTags", drama.get("sub_tags"));
        o.addProperty("description", drama.get("description").getAsString());
        o.addProperty("firstFrame", cover(drama));
        o.addProperty("hotDegree", (float) playCounts.get(id(drama)));
        return o;
    }

    private JsonObject search(String keyword) {
        JsonArray a = new JsonArray();
        for (JsonObject d : dramas) {
            if (!keyword.isEmpty() && matches(d, keyword)) {
                a.add(searchBean(d));
            }
        }
        return ok(a);
    }

    private List<JsonObject> byPlays(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject d) -> playCounts.get(id(d))).reversed());
        return list;
    }

    private JsonObject trending() {
        JsonArray a = new JsonArray();
        for (JsonObject d : byPlays(allDramas())) {
            a.add(searchBean(d));
        }
        return ok(a);
    }

    /** The dramas' tags as hot search keywords, those of the most played dramas first. */
    private JsonObject hotKeywords() {
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject d : byPlays(allDramas())) {
            for (JsonElement tag : d.getAsJsonArray("tags")) {
                tags.add(tag.getAsString());
            }
        }
        JsonArray a = new JsonArray();
        for (String tag : tags) {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", tag);
            a.add(o);
        }
        return ok(a);
    }

    /** Scene "continue": the dramas the user left unfinished, latest first; else the most played. */
    private JsonObject recommend(User user, String scene) {
        List<JsonObject> picks = new ArrayList<>();
        if ("continue".equals(scene)) {
            List<String> ids = new ArrayList<>(user.history.keySet());
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject d = drama(ids.get(i));
                if (user.history.get(ids.get(i)).get("chapter_index").getAsInt() < chapters(d).size()) {
                    picks.add(d);
                }
            }
        }
        if (picks.isEmpty()) {
            picks = byPlays(allDramas());
        }
        JsonArray a = new JsonArray();
        for (JsonObject d : picks) {
            a.add(infoItem(user, d));
        }
        JsonObject o = new JsonObject();
        o.add("list", a);
        return ok(o);
    }

    private JsonObject topNItem(JsonObject drama, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("chapterId", chapterId(drama, 1));
        o.addProperty("chapterIndex", 1);
        o.addProperty("chapters", chapters(drama).size());
        o.addProperty("collectNum", String.valueOf(favCount(drama)));
        o.addProperty("dramaCover", cover(drama));
        o.addProperty("dramaId", id(drama));
        o.addProperty("dramaLabel", drama.getAsJsonArray("labels").size() > 0
                ? drama.getAsJsonArray("labels").get(0).getAsJsonObject().get("type").getAsString() : "");
        o.addProperty("dramaTitle", drama.get("title").getAsString());
        o.addProperty("firstFrame", cover(drama));
        o.addProperty("isVip", 0);
        o.addProperty("playNum", playCounts.get(id(drama)));
        o.addProperty("rankNum", String.valueOf(rank));
        o.add("subTags", drama.get("sub_tags"));
        o.add("subList", subtitles(drama, 1));
        o.add("tags", drama.get("tags"));
        o.addProperty("type", "drama");
        return o;
    }

    /** The six most played dramas, most played first, as the popular widget reads them. */
    private JsonObject popular() {
        JsonArray a = new JsonArray();
        List<JsonObject> sorted = byPlays(allDramas());
        for (int i = 0; i < Math.min(6, sorted.size()); i++) {
            JsonObject d = sorted.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("chapterId", chapterId(d, 1));
            o.addProperty("chapterNum", 1);
            o.addProperty("chapterTotal", chapters(d).size());
            o.addProperty("collectNum", String.valueOf(favCount(d)));
            o.addProperty("dramaCover", cover(d));
            o.addProperty("dramaId", id(d));
            o.addProperty("dramaTitle", d.get("title").getAsString());
            o.addProperty("playNum", playCounts.get(id(d)));
            o.addProperty("rankNum", String.valueOf(i + 1));
            o.add("tags", d.get("tags"));
            o.addProperty("type", "drama");
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", a);
        return ok(o);
    }

    private JsonObject topN(List<JsonObject> candidates, int resetExclude) {
        JsonArray a = new JsonArray();
        List<JsonObject> sorted = byPlays(candidates);
        for (int i = 0; i < Math.min(topN, sorted.size()); i++) {
            a.add(topNItem(sorted.get(i), i + 1));
        }
        JsonObject o = new JsonObject();
        o.add("list", a);
        o.addProperty("resetExclude", resetExclude);
        return ok(o);
    }

    /** The user's audience first (by the gender they gave), leaving out the dramas in exclude. */
    private JsonObject topNByGender(User user, String exclude) {
        List<JsonObject> left = new ArrayList<>();
        for (JsonObject d : dramas) {
            boolean audience = user.gender.isEmpty() || user.gender.equalsIgnoreCase(d.get("audience").getAsString());
            if (audience && !exclude.contains(id(d))) {
                left.add(d);
            }
        }
        if (left.isEmpty()) {
            return topN(allDramas(), 1);
        }
        return topN(left, 0);
    }

    // ---- the user's list and history ----

    private JsonObject collectList(User user, int page, int pageSize) {
        if (page < 1 || pageSize < 1) {
            return envelope(BAD_REQUEST, "page and page_size start at 1", null);
        }
        List<JsonObject> items = new ArrayList<>(user.collects.values());
        Collections.reverse(items);
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) {
            a.add(items.get(i));
        }
        return ok(a);
    }

    private JsonObject collectAdd(User user, String dramaId, int chapterIndex, int progress) {
        JsonObject drama = drama(dramaId);
        if (drama == null) {
            return envelope(NOT_FOUND, "no such drama", null);
        }
        int total = chapters(drama).size();
        int index = Math.max(1, Math.min(chapterIndex, total));
        JsonObject chapter = chapters(drama).get(index - 1).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("drama_id", dramaId);
        o.addProperty("drama_title", drama.get("title").getAsString());
        o.addProperty("drama_cover", cover(drama));
        o.addProperty("chapters", total);
        o.addProperty("chapter_id", chapterId(drama, index));
        o.addProperty("chapter_index", index);
        o.addProperty("chapter_name", chapter.get("name").getAsString());
        o.addProperty("description", drama.get("description").getAsString());
        o.addProperty("progress", progress);
        o.addProperty("drama_intid", drama.get("intid").getAsInt());
        o.addProperty("play_url", playUrl(drama, index));
        o.add("sublist", subtitles(drama, index));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        o.addProperty("updated_at", f.format(new Date()));
        user.collects.remove(dramaId);
        user.collects.put(dramaId, o);
        return ok(new JsonObject());
    }

    private JsonObject collectDel(User user, String dramaId) {
        if (user.collects.remove(dramaId) == null) {
            return envelope(NOT_FOUND, "not in the list", null);
        }
        return ok(new JsonObject());
    }

    private JsonObject historyUpload(User user, JsonObject body) {
        String dramaId = str(body, "drama_id");
        JsonObject drama = drama(dramaId);
        if (drama == null) {
            return envelope(NOT_FOUND, "no such drama", null);
        }
        int index = body.has("chapter_index") ? body.get("chapter_index").getAsInt() : 1;
        if (index < 1 || index > chapters(drama).size()) {
            return envelope(BAD_REQUEST, "no such episode", null);
        }
        JsonObject record = new JsonObject();
        record.addProperty("chapter_id", str(body, "chapter_id"));
        record.addProperty("chapter_index", index);
        record.addProperty("progress", body.has("progress") ? body.get("progress").getAsInt() : 0);
        user.history.remove(dramaId);
        user.history.put(dramaId, record);
        return ok(new JsonObject());
    }

    /**
     * Page page (from 1) of the Home feed's sections as the data file lists them; is_more while
     * another page follows. A page past the last one has no sections.
     */
    private JsonObject homePlacements(User user, int page) {
        if (page < 1) {
            return envelope(BAD_REQUEST, "page starts at 1", null);
        }
        JsonArray pages = data.has("home_pages") ? data.getAsJsonArray("home_pages") : new JsonArray();
        JsonArray places = new JsonArray();
        if (page <= pages.size()) {
            for (JsonElement e : pages.get(page - 1).getAsJsonArray()) {
                JsonObject def = e.getAsJsonObject();
                JsonObject place = new JsonObject();
                place.addProperty("name", def.get("name").getAsString());
                place.addProperty("type", def.get("type").getAsString());
                JsonArray list = new JsonArray();
                for (JsonElement id : def.getAsJsonArray("dramas")) {
                    JsonObject d = drama(id.getAsString());
                    if (d != null) {
                        list.add(infoItem(user, d));
                    }
                }
                place.add("list", list);
                place.addProperty("show_label", def.has("show_label") && def.get("show_label").getAsBoolean());
                place.add("label_list", def.has("label_list") ? def.get("label_list") : new JsonArray());
                places.add(place);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_more", page < pages.size());
        o.add("place_list", places);
        return ok(o);
    }

    /** One tab per ranking of the data file, every drama ordered by its count (plays, saves or likes). */
    private JsonObject rankList(User user) {
        JsonArray places = new JsonArray();
        JsonArray ranks = data.has("ranks") ? data.getAsJsonArray("ranks") : new JsonArray();
        for (JsonElement e : ranks) {
            JsonObject def = e.getAsJsonObject();
            String order = def.get("order").getAsString();
            List<JsonObject> sorted = allDramas();
            Comparator<JsonObject> by;
            if ("favs".equals(order)) {
                by = Comparator.comparing((JsonObject d) -> favCount(d));
            } else if ("likes".equals(order)) {
                by = Comparator.comparing((JsonObject d) -> d.get("likes").getAsInt());
            } else {
                by = Comparator.comparing((JsonObject d) -> playCounts.get(id(d)));
            }
            sorted.sort(by.reversed());
            JsonArray list = new JsonArray();
            for (JsonObject d : sorted) {
                list.add(infoItem(user, d));
            }
            JsonObject place = new JsonObject();
            place.addProperty("name", def.get("name").getAsString());
            place.add("list", list);
            places.add(place);
        }
        JsonObject o = new JsonObject();
        o.add("place_list", places);
        return ok(o);
    }

    private JsonObject tasks(String platform) {
        JsonObject all = data.getAsJsonObject("tasks");
        JsonArray list = all.has(platform) ? all.getAsJsonArray(platform) : new JsonArray();
        return ok(list);
    }

    // ---- media ----

    private void media(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length == 2 && parts[0].equals("cover") && parts[1].endsWith(".png")) {
            JsonObject drama = drama(parts[1].substring(0, parts[1].length() - 4));
            if (drama != null) {
                send(ex, 200, "image/png", coverImage(drama));
                return;
            }
        }
        if (parts.length == 3 && parts[0].equals("sub") && parts[2].endsWith(".vtt")) {
            JsonObject drama = drama(parts[1]);
            int index = Integer.parseInt(parts[2].substring(0, parts[2].length() - 4));
            if (drama != null && index >= 1 && index <= chapters(drama).size()) {
                String text = "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\n" + drama.get("title").getAsString() + " - "
                        + chapters(drama).get(index - 1).getAsJsonObject().get("name").getAsString() + "\n";
                send(ex, 200, "text/vtt", text.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        if (parts.length == 3 && parts[0].equals("video") && videoSeconds > 0 && drama(parts[1]) != null) {
            send(ex, 200, "audio/wav", silentClip(videoSeconds));
            return;
        }
        send(ex, 404, "text/plain", "no media".getBytes(StandardCharsets.UTF_8));
    }

    /** A silent clip: a WAV of 8 kHz mono A-law samples (players read it whatever the URL's extension). */
    private static byte[] silentClip(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 6).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        Arrays.fill(wav.array(), 44, 44 + n, (byte) 0xD5);
        return wav.array();
    }

    /** A plain cover: one colour per drama, 90 x 120. */
    private static byte[] coverImage(JsonObject drama) throws IOException {
        BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((drama.get("intid").getAsInt() % 12) / 12f, 0.5f, 0.8f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 90; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
