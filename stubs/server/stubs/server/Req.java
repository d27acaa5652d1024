// Stand-in of the app's server: one request (path parameters, query, headers, body, caller, event).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final Store db;
    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    final Map<String, List<String>> query = new HashMap<>();
    final HttpExchange ex;
    final byte[] body;
    JsonObject user;
    JsonObject event;
    private JsonElement json;

    Req(StubServer server, HttpExchange ex, String path) throws IOException {
        this.db = server.db;
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        this.body = ex.getRequestBody().readAllBytes();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = StubServer.decode(i < 0 ? kv : kv.substring(0, i)).replace("[]", "");
                String v = i < 0 ? "" : StubServer.decode(kv.substring(i + 1));
                query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }

    void authenticate(StubServer.Auth auth) {
        if (auth == StubServer.Auth.NONE) return;
        String token = header("Token");
        if (token != null && !token.isEmpty()) {
            user = db.userForToken(token);
            if (user == null) throw new StubServer.Fail(401, "auth.invalid_token", "Token is invalid or expired");
        }
        if (auth == StubServer.Auth.USER && user == null) {
            throw new StubServer.Fail(401, "auth.not_authenticated", "Sign in first");
        }
    }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    String p(String name) { return params.get(name); }

    int pi(String name) { return Integer.parseInt(params.get(name)); }

    /** The first of these query parameters that is given (names the app may use for the same thing). */
    String q(String... names) {
        for (String name : names) {
            List<String> v = query.get(name);
            if (v != null && !v.isEmpty() && !v.get(0).isEmpty()) return v.get(0);
        }
        return null;
    }

    int qi(String name, int def) { String v = q(name); return v == null ? def : Integer.parseInt(v); }

    /** A list query parameter, sent repeated (ids=1&ids=2) or comma-separated (ids=1,2). */
    List<String> qs(String name) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, List.of())) {
            for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
        }
        return out;
    }

    JsonObject json() {
        if (json == null) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            json = s.isEmpty() ? new JsonObject() : StubServer.parse(s);
        }
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The body when it is a JSON array, else the first of these array fields of it. */
    JsonArray list(String... fields) {
        json();
        if (json.isJsonArray()) return json.getAsJsonArray();
        for (String f : fields) if (J.has(json(), f)) return json().getAsJsonArray(f);
        return new JsonArray();
    }

    /** The first of these body fields that is given. */
    String s(String... fields) {
        for (String f : fields) if (J.has(json(), f)) return J.str(json(), f);
        return null;
    }

    /** Whether the stored row was made by the caller. */
    boolean mine(JsonObject o) { return user != null && J.is(o, "_userId", userId()); }

    String userId() { return user == null ? null : J.str(user, "id"); }

    int eventId() { return J.num(event, "id"); }

    JsonObject component() {
        JsonObject c = db.need("components", p("componentId"));
        if (J.num(c, "eventId") != eventId()) throw new StubServer.Fail(404, "not_found", "No such component in this event");
        if (J.bool(c, "_loginRequired") && user == null) {
            throw new StubServer.Fail(403, "user_access.you_dont_have_access_for_component", "Sign in to use this component");
        }
        return c;
    }

    int cid() { return pi("componentId"); }
}
