// Stand-in of the app's REST server (/api/v1/ on 127.0.0.1), with in-memory state seeded from stubs/server/data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** Who may call a route: anyone (a sent token must still be valid), a signed-in user, or anyone without token checks. */
    enum Auth { OPEN, USER, NONE }

    interface Handler { Object handle(Req r) throws Exception; }

    /** An error answered as {"errors":[{"code","key","message"}]}. */
    static final class Fail extends RuntimeException {
        final int status; final String key;
        Fail(int status, String key, String message) { super(message); this.status = status; this.key = key; }
        /** The code is the key's last part ("user_access.access_code_invalid" gives "access_code_invalid"). */
        String code() { return key.substring(key.lastIndexOf('.') + 1); }
        static Fail none(String what) { return new Fail(404, "not_found", "No " + what); }
    }

    private record Route(String method, String[] parts, Auth auth, boolean access, Handler handler) { }

    static final String API = "/api/v1/";
    static final Gson GSON = new Gson();
    /** A 1x1 grey PNG, served for every seeded image. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==");

    final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Store db;
    private volatile boolean down;
    private final Map<String, Integer> calls = new ConcurrentHashMap<>();

    private StubServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Store(data);
        AccountRoutes.register(this);
        EventRoutes.register(this);
        ComponentRoutes.register(this);
        ProfileRoutes.register(this);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port, dataDir());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The base URL the app's Retrofit client takes. */
    public String apiUrl() { return baseUrl() + "api/v1/"; }

    public void stop() { http.stop(0); }

    /** How long issued tokens stay valid (default 3600 s, or -Dstubs.tokenSeconds); a short one lets a test see a refresh. */
    public void tokenLifetime(long seconds) { db.tokenSeconds = seconds; }

    /** Announces through the Pusher stand-in the changes that concern other users than the caller. */
    public StubServer announceThrough(PusherStub pusher) {
        db.pusher = pusher;
        return this;
    }

    /** Ends every session of the user, as signing out on all devices does: its tokens and refresh tokens stop working. */
    public void signOutEverywhere(String email) {
        db.where("users", "email", email).forEach(u -> db.logoutEverywhere(J.str(u, "id")));
    }

    /** While down, every API call answers 500 server_error, as the real server does when its backend fails. */
    public void down(boolean down) { this.down = down; }

    /** How many times the app has called a method and API path, such as "GET users/u2". */
    public int calls(String call) { return calls.getOrDefault(call, 0); }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl() + "api/v1/");
    }

    static Path dataDir() {
        String p = System.getProperty("stubs.data");
        if (p != null) return Paths.get(p);
        for (String d : new String[] {"stubs/server/data", "../stubs/server/data"}) {
            if (Files.isDirectory(Paths.get(d))) return Paths.get(d);
        }
        throw new IllegalStateException("No stubs/server/data folder; set -Dstubs.data");
    }

    void on(String method, String pattern, Auth auth, Handler h) { route(method, pattern, auth, true, h); }

    /** A route under events/{eventId} that skips the event's access-code and whitelist checks. */
    void free(String method, String pattern, Auth auth, Handler h) { route(method, pattern, auth, false, h); }

    private void route(String method, String pattern, Auth auth, boolean access, Handler h) {
        routes.add(new Route(method, pattern.split("/"), auth, access, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                Object[] f = db.file(path.substring(7));
                ex.getResponseHeaders().set("Content-Type", (String) f[0]);
                send(ex, 200, (byte[]) f[1]);
                return;
            }
            if (!path.startsWith(API)) throw new Fail(404, "not_found", "Not found");
            calls.merge(ex.getRequestMethod() + " " + path.substring(API.length()), 1, Integer::sum);
            if (down) throw new Fail(500, "server_error", "The server is down");
            Req r = new Req(this, ex, path.substring(API.length()));
            Route route = match(r);
            r.authenticate(route.auth);
            // Event id 0 is the app's "no event" for a video call outside an event
            if (route.parts.length > 1 && route.parts[0].equals("events") && route.parts[1].equals("{eventId}")
                    && !r.path.matches("events/0/users/[^/]+/video_calls")) {
                r.event = db.need("events", r.p("eventId"));
                if (route.access) db.checkAccess(r, r.event, false);
            }
            if (r.params.containsKey("componentId") && r.event != null) r.component();
            Object out = route.handler.handle(r);
            body = out == null ? new JsonObject() : out;
        } catch (Fail f) {
            status = f.status;
            JsonObject e = J.obj("code", f.code(), "key", f.key, "message", f.getMessage());
            body = J.obj("errors", J.arr(e));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = J.obj("errors", J.arr(J.obj("code", "server_error", "key", "server_error", "message", String.valueOf(e))));
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, GSON.toJson(render(GSON.toJsonTree(body), baseUrl())).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Route match(Req r) {
        String[] segs = r.path.split("/");
        boolean pathFound = false;
        for (Route route : routes) {
            if (route.parts.length != segs.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), decode(segs[i]));
                else ok = p.equals(segs[i]);
            }
            if (!ok) continue;
            pathFound = true;
            if (!route.method.equals(r.method)) continue;
            r.params.putAll(params);
            return route;
        }
        if (pathFound) throw new Fail(405, "method_not_allowed", "Method not allowed");
        throw new Fail(404, "not_found", "No such endpoint: " + r.path);
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Copies a stored value for output: drops server-only keys (those starting with '_'), points "{base}" URLs here, gives images a meta. */
    static JsonElement render(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), render(en.getValue(), base));
            }
            if (o.has("fileUrl") && !o.has("meta")) o.add("meta", J.obj("contentType", "image/png", "height", 1, "width", 1, "size", PNG.length));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(render(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("{base}")) {
            return new JsonPrimitive(base + e.getAsString().substring(6));
        }
        return e;
    }

    static JsonElement parse(String s) { return JsonParser.parseString(s); }
}
