// Stand-in of the app's server: the in-memory tables, seeded from the JSON files of the data folder.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubs.server.StubServer.Fail;

final class Store {
    /**
     * Each data file is an object of tables ({"events": [...], "components": [...]}); files may add to the same table.
     * Fields starting with '_' stay on the server (passwords, access codes, whitelists, who liked or attends what);
     * "{base}" at the start of a URL becomes this server's address; images may leave out their meta.
     */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    /** Pairs "caller:eventId" whose access code was validated. */
    final Set<String> validatedCodes = new HashSet<>();
    long tokenSeconds = Long.getLong("stubs.tokenSeconds", 3600);
    /** Where changes that concern other users are announced, once attached. */
    volatile PusherStub pusher;

    Store(Path dir) throws IOException {
        List<Path> paths;
        try (Stream<Path> s = Files.list(dir)) {
            paths = s.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path p : paths) {
            JsonObject root = StubServer.parse(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) t(e.getKey()).addAll(J.objs(e.getValue().getAsJsonArray()));
        }
        BLANK.forEach((table, fields) -> {
            for (JsonObject o : t(table)) for (String f : fields.split(" ")) if (!o.has(f)) o.addProperty(f, "");
        });
        for (JsonObject c : t("components")) {
            String id = J.str(c, "id");
            if (!c.has("uuid")) c.addProperty("uuid", "component-" + id);
            if (!c.has("icon")) c.add("icon", J.obj("uuid", id, "url", "{base}files/icon-" + id + ".png"));
        }
    }

    /** Text fields that the data files may leave out: they are sent as "". */
    private static final Map<String, String> BLANK = Map.of(
            "users", String.join(" ", AccountRoutes.PROFILE),
            "events", "websiteUrl facebookProfile twitterProfile linkedInProfile instagramProfile youtubeProfile",
            "speakers", "phone email facebookUrl linkedInUrl twitterUrl youtubeUrl instagramUrl",
            "exhibitors", "phone email www facebookProfile twitterProfile googleProfile linkedProfile youtubeUrl instagramUrl videoCallUrl");

    List<JsonObject> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    JsonObject get(String table, Object id) {
        if (id == null) return null;
        for (JsonObject o : t(table)) if (String.valueOf(id).equals(J.str(o, "id"))) return o;
        return null;
    }

    JsonObject need(String table, Object id) {
        JsonObject o = get(table, id);
        if (o == null) throw new Fail(404, "not_found", "No " + table + " " + id);
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    List<JsonObject> where(String table, String field, Object value) {
        return where(table, o -> String.valueOf(value).equals(J.str(o, field)));
    }

    int nextId(String table) {
        int max = 0;
        for (JsonObject o : t(table)) {
            JsonElement id = o.get("id");
            if (id != null && id.getAsJsonPrimitive().isNumber()) max = Math.max(max, id.getAsInt());
        }
        return max + 1;
    }

    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        t(table).add(row);
        return row;
    }

    boolean remove(String table, Object id) { return t(table).removeIf(o -> String.valueOf(id).equals(J.str(o, "id"))); }

    /** Announces a change on a realtime channel (the app's "event-{id}" and "user-{id}" channels). */
    void announce(String channel, String event, JsonObject data) {
        PusherStub p = pusher;
        if (p != null) p.publish(channel, event, data.toString());
    }

    // ---- sign-in

    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        long expires = System.currentTimeMillis() + tokenSeconds * 1000;
        tokens.put(token, new Object[] {J.str(user, "id"), expires});
        refreshTokens.put(refresh, J.str(user, "id"));
        return J.obj("token", token, "refreshToken", refresh, "expirationDate", J.iso(expires));
    }

    JsonObject refresh(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        JsonObject user = get("users", userId);
        // The app reads this error by its key (NetworkLiveData) and by its code (TokenInterceptor): both are "invalid_refresh_token".
        if (user == null) throw new Fail(400, "invalid_refresh_token", "Refresh token is invalid");
        return login(user);
    }

    JsonObject userForToken(String token) {
        Object[] t = tokens.get(token);
        if (t == null || (Long) t[1] <= System.currentTimeMillis()) return null;
        return get("users", t[0]);
    }

    void logout(String token) { tokens.remove(token); }

    void logoutEverywhere(String userId) {
        tokens.values().removeIf(t -> t[0].equals(userId));
        refreshTokens.values().removeIf(userId::equals);
    }

    // ---- event access

    /** The event's access code (sent as the AccessCode header, unless already validated by this caller), sign-in mode and whitelist. */
    void checkAccess(Req r, JsonObject ev, boolean codeValidated) {
        String code = J.str(ev, "_accessCode");
        if (J.bool(ev, "accessCodeOn") && code != null && !codeValidated) {
            String sent = r.header("AccessCode");
            if (sent == null || sent.isEmpty()) {
                throw new Fail(403, "user_access.access_code_missing", "This event needs an access code");
            }
            if (!sent.equals(code)) {
                throw new Fail(403, "user_access.access_code_invalid", "The access code is not valid");
            }
            validated(r, ev);
        }
        String mode = J.str(ev, "accessModeType");
        if (r.user == null && !"none".equals(mode) && !"open".equals(mode)) {
            throw new Fail(401, "auth.not_authenticated", "Sign in to use this event");
        }
        JsonArray whitelist = ev.getAsJsonArray("_whitelist");
        if (whitelist != null && whitelist.size() > 0) {
            if (r.user == null) throw new Fail(401, "auth.not_authenticated", "Sign in to use this event");
            if (!J.in(ev, "_whitelist", J.str(r.user, "email").toLowerCase())) {
                throw new Fail(403, "not_authorized_with_whitelist", "You are not on the guest list of this event");
            }
        }
    }

    void validated(Req r, JsonObject ev) {
        String device = r.header("DeviceId");
        if (device != null) validatedCodes.add(device + ":" + J.str(ev, "id"));
        if (r.user != null) validatedCodes.add(r.userId() + ":" + J.str(ev, "id"));
    }

    boolean hasValidated(Req r, JsonObject ev) {
        return validatedCodes.contains(r.header("DeviceId") + ":" + J.str(ev, "id"))
                || validatedCodes.contains(r.userId() + ":" + J.str(ev, "id"));
    }

    // ---- users

    static final String[] SUMMARY = {"id", "firstName", "lastName", "qrCode", "position", "company", "tags", "picture"};

    JsonObject summary(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String f : SUMMARY) if (u.has(f)) o.add(f, u.get(f));
        return o;
    }

    JsonObject summary(String userId) {
        JsonObject u = get("users", userId);
        return u == null ? J.obj("id", userId, "firstName", "", "lastName", "", "qrCode", "", "position", "", "company", "",
                "tags", new JsonArray()) : summary(u);
    }

    JsonObject full(JsonObject u, JsonObject viewer) {
        JsonObject o = u.deepCopy();
        o.addProperty("isFriend", J.in(viewer, "_friends", J.str(u, "id")));
        return o;
    }

    JsonObject user(String id) { return need("users", id); }

    // ---- paging

    /** Items after the one whose key is cursor (all when cursor is null), at most limit, with meta {isMore, allItems}. */
    static JsonObject page(String name, List<JsonObject> items, String key, String cursor, int limit) {
        int from = 0;
        if (cursor != null) {
            for (int i = 0; i < items.size(); i++) if (cursor.equals(J.str(items.get(i), key))) from = i + 1;
        }
        return slice(name, items, from, limit);
    }

    /** Items (sorted newest first) after the one whose id is cursor, or else older than the cursor time; at most limit. */
    static JsonObject pageBefore(String name, List<JsonObject> items, String timeKey, String cursor, int limit) {
        int from = 0;
        if (cursor != null && items.stream().anyMatch(o -> J.is(o, "id", cursor))) return page(name, items, "id", cursor, limit);
        if (cursor != null) {
            long c = J.millis(cursor);
            while (from < items.size() && J.millis(items.get(from), timeKey) >= c) from++;
        }
        return slice(name, items, from, limit);
    }

    private static JsonObject slice(String name, List<JsonObject> items, int from, int limit) {
        int to = Math.min(items.size(), from + limit);
        List<JsonObject> part = from >= to ? List.of() : items.subList(from, to);
        return J.obj(name, J.arr(part), "meta", J.obj("isMore", to < items.size(), "allItems", items.size()));
    }

    static List<JsonObject> newestFirst(List<JsonObject> items, String timeKey) {
        List<JsonObject> l = new ArrayList<>(items);
        l.sort(Comparator.comparingLong((JsonObject o) -> J.millis(o, timeKey)).reversed());
        return l;
    }

    static boolean matches(JsonObject o, String query, String... fields) {
        if (query == null || query.isBlank()) return true;
        StringBuilder sb = new StringBuilder();
        for (String f : fields) sb.append(' ').append(J.str(o, f));
        return sb.toString().toLowerCase().contains(query.toLowerCase());
    }

    // ---- files

    JsonObject attachment(byte[] bytes, String type) {
        int id = nextId("attachments");
        String name = "up" + id;
        files.put(name, new Object[] {type, bytes});
        String url = "{base}files/" + name;
        return add("attachments", J.obj("id", id, "fileUrl", url, "thumbnail200Url", url, "thumbnail750Url", url,
                "meta", J.obj("contentType", type, "height", 1, "width", 1, "size", bytes.length)));
    }

    /** An uploaded file, or the placeholder image for any seeded one. */
    Object[] file(String name) {
        Object[] f = files.get(name);
        return f != null ? f : new Object[] {"image/png", StubServer.PNG};
    }
}
