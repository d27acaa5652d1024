// Stand-in of the app's server: small JSON and time helpers.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class J {
    private J() { }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    static JsonArray arr(Collection<?> items) { return arr(items.toArray()); }

    static JsonElement tree(Object v) { return v instanceof JsonElement e ? e : StubServer.GSON.toJsonTree(v); }

    static boolean has(JsonObject o, String f) { return o != null && o.has(f) && !o.get(f).isJsonNull(); }

    static String str(JsonObject o, String f) { return has(o, f) ? o.get(f).getAsString() : null; }

    static int num(JsonObject o, String f) { return has(o, f) ? o.get(f).getAsInt() : 0; }

    static boolean bool(JsonObject o, String f) { return has(o, f) && o.get(f).getAsBoolean(); }

    static JsonArray array(JsonObject o, String f) {
        if (!has(o, f)) o.add(f, new JsonArray());
        return o.getAsJsonArray(f);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static List<String> strs(JsonObject o, String f) { return strs(array(o, f)); }

    /** Whether field f of o is v (compared as strings). */
    static boolean is(JsonObject o, String f, Object v) { return v != null && String.valueOf(v).equals(str(o, f)); }

    /** Whether the array field f of o holds v. */
    static boolean in(JsonObject o, String f, Object v) { return o != null && v != null && strs(o, f).contains(String.valueOf(v)); }

    /** Adds v to the array field f of o unless it is there. */
    static void put(JsonObject o, String f, Object v) { if (!in(o, f, v)) array(o, f).add(String.valueOf(v)); }

    static void drop(JsonObject o, String f, Object v) {
        JsonArray a = array(o, f);
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(String.valueOf(v))) a.remove(i);
    }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString(); }

    static String iso(long millis) { return Instant.ofEpochMilli(millis).toString(); }

    /** Milliseconds of an ISO-8601 date, or of a number sent as is. */
    static long millis(String v) {
        if (v.matches("-?\\d+")) return Long.parseLong(v);
        try {
            return OffsetDateTime.parse(v).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return Instant.parse(v).toEpochMilli();
        }
    }

    static long millis(JsonObject o, String f) {
        JsonElement e = o.get(f);
        if (e == null || e.isJsonNull()) return 0;
        return e.getAsJsonPrimitive().isNumber() ? e.getAsLong() : millis(e.getAsString());
    }
}
