// Stand-in of the app's server: sign-in, tokens, the user's profile, files, friends, inbox and notifications.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static stubs.server.StubServer.Auth.NONE;
import static stubs.server.StubServer.Auth.OPEN;
import static stubs.server.StubServer.Auth.USER;
import static stubs.server.StubServer.Fail;

final class AccountRoutes {
    private AccountRoutes() { }

    static final String[] PROFILE = {"firstName", "lastName", "company", "country", "position", "email", "biography",
            "phoneNumber", "whatIOffer", "whatINeed", "facebookUrl", "twitterUrl", "linkedInUrl", "youtubeUrl", "instagramUrl"};

    static void register(StubServer s) {
        Store db = s.db;

        // ---- sign-in and tokens
        s.on("POST", "users", NONE, r -> {
            String email = r.s("email"), password = r.s("password");
            if (email == null || password == null || password.length() < 6) throw new Fail(422, "user.invalid_params", "Email and a 6+ character password needed");
            if (byEmail(db, email) != null) throw new Fail(422, "user.email_taken", "Email already registered");
            JsonObject u = newUser(db, email, r.s("firstName"), r.s("lastName"));
            u.addProperty("_password", password);
            return signedIn(db, u);
        });
        s.on("POST", "tokens", NONE, r -> {
            JsonObject u = byEmail(db, r.s("email"));
            if (u == null || !J.is(u, "_password", r.s("password"))) throw new Fail(401, "auth.invalid_credentials", "Wrong email or password");
            return signedIn(db, u);
        });
        for (String provider : new String[] {"facebook", "linkedin"}) {
            s.on("POST", "tokens/" + provider, NONE, r -> {
                String token = r.s("accessToken"), key = "_" + provider + "Token";
                if (token == null || token.isBlank()) throw new Fail(401, "auth.invalid_social_token", "No " + provider + " token");
                JsonObject u = EventRoutes.first(db.where("users", key, token));
                if (u == null) u = newUser(db, provider + "-" + UUID.randomUUID().toString().substring(0, 8) + "@social.example", provider, "user");
                u.addProperty(key, token);
                return signedIn(db, u);
            });
        }
        s.on("PUT", "tokens", NONE, r -> db.refresh(r.q("refresh_token")));
        s.on("DELETE", "tokens", USER, r -> { db.logout(r.header("Token")); return null; });
        s.on("POST", "password_reminders", NONE, r -> J.obj("success", byEmail(db, r.s("email")) != null));
        s.on("PUT", "users/me/password", USER, r -> {
            String next = r.s("newPassword"), confirm = r.s("newPasswordConfirmation");
            if (!J.is(r.user, "_password", r.s("currentPassword"))) throw new Fail(422, "user.invalid_password", "Current password is wrong");
            if (next == null || next.length() < 6 || (confirm != null && !confirm.equals(next))) throw new Fail(422, "user.invalid_new_password", "New password too short or not confirmed");
            r.user.addProperty("_password", next);
            return J.obj("success", true);
        });

        // ---- the user
        s.on("GET", "users/me", USER, r -> db.full(r.user, r.user));
        s.on("PUT", "users/me", USER, r -> {
            JsonObject b = r.json();
            for (String f : PROFILE) if (J.has(b, f)) r.user.add(f, b.get(f));
            if (J.has(b, "showContactDetails")) r.user.add("showContactDetails", b.get("showContactDetails"));
            // The app sends the current picture's id back with every edit; seeded pictures are no uploads.
            boolean same = J.has(r.user, "picture") && J.is(r.user.getAsJsonObject("picture"), "id", r.s("attachmentId"));
            if (J.has(b, "attachmentId") && !same) r.user.add("picture", db.need("attachments", r.s("attachmentId")));
            if (J.has(b, "userTagIds")) {
                JsonArray tags = new JsonArray();
                for (String id : J.strs(b, "userTagIds")) tags.add(db.need("userTags", id));
                r.user.add("tags", tags);
            }
            return db.full(r.user, r.user);
        });
        s.on("DELETE", "users/me", USER, r -> {
            db.logoutEverywhere(r.userId());
            db.remove("users", r.userId());
            for (JsonObject u : db.t("users")) J.drop(u, "_friends", r.userId());
            return J.obj("success", true);
        });
        s.on("POST", "devices", USER, r -> { J.put(r.user, "_devices", r.s("token")); return null; });
        s.on("GET", "users/me/ticket_reservations", USER, r -> EventRoutes.tickets(db, r.userId()));
        s.on("POST", "events/{eventId}/users/{userId}/video_calls", USER, r -> { byIdOrUuid(db, r.p("userId")); return null; });
        s.on("GET", "users/{userId}", OPEN, r -> db.full(db.user(r.p("userId")), r.user));

        // ---- files
        s.on("POST", "attachments", USER, r -> {
            Object[] f = upload(r);
            JsonObject a = db.attachment((byte[]) f[1], (String) f[0]);
            a.addProperty("_userId", r.userId());
            return a;
        });
        s.on("DELETE", "attachments/{attachmentId}", USER, r -> {
            String id = r.p("attachmentId");
            if (!r.mine(db.need("attachments", id))) throw new Fail(403, "user_access.not_owner", "Not your file");
            db.remove("attachments", id);
            if (J.has(r.user, "picture") && J.is(r.user.getAsJsonObject("picture"), "id", id)) r.user.remove("picture");
            return null;
        });

        // ---- friends
        s.on("GET", "users/me/friends", USER, r -> friends(db, r));
        s.on("GET", "users/me/friends/search", USER, r -> friends(db, r));
        s.on("DELETE", "users/me/friends/{userId}", USER, r -> {
            J.drop(r.user, "_friends", r.p("userId"));
            J.drop(db.user(r.p("userId")), "_friends", r.userId());
            db.announce("user-" + r.p("userId"), "friends_update", J.obj("userId", r.userId()));
            return null;
        });
        s.on("GET", "users/me/people_you_may_know", USER, r -> {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject u : db.t("users")) {
                if (u == r.user || J.in(r.user, "_friends", J.str(u, "id"))) continue;
                if (J.strs(u, "_events").stream().anyMatch(e -> J.in(r.user, "_events", e))) people.add(db.summary(u));
            }
            return Store.page("users", people, "id", r.q("lastId"), r.qi("limit", 25));
        });
        s.on("GET", "users/me/friend_invitations", USER, r -> invitations(db, r.userId()));
        s.on("POST", "users/me/friend_invitations/{userId}", USER, r -> {
            String to = r.p("userId"), me = r.userId();
            JsonObject other = db.user(to);
            if (to.equals(me) || J.in(r.user, "_friends", to)) throw new Fail(422, "friends.already_friends", "Already friends");
            if (invitation(db, to, me) != null) befriend(db, r.user, other);
            else if (invitation(db, me, to) == null) {
                db.add("friendInvitations", J.obj("fromUserId", me, "toUserId", to, "createdAt", J.now()));
                db.announce("user-" + to, "invitations_update", J.obj("userId", me));
                notify(db, to, "friends/invitation", "Friend invitation", name(r.user) + " wants to be your friend", null, "friends", "friends_new_invitation");
            }
            return invitations(db, me);
        });
        s.on("PUT", "users/me/friend_invitations/{userId}", USER, r -> {
            if (invitation(db, r.p("userId"), r.userId()) == null) throw Fail.none("invitation from " + r.p("userId"));
            befriend(db, r.user, db.user(r.p("userId")));
            return invitations(db, r.userId());
        });
        s.on("DELETE", "users/me/friend_invitations/{userId}", USER, r -> {
            db.t("friendInvitations").removeIf(i -> i == invitation(db, r.p("userId"), r.userId()) || i == invitation(db, r.userId(), r.p("userId")));
            db.announce("user-" + r.p("userId"), "invitations_update", J.obj("userId", r.userId()));
            return invitations(db, r.userId());
        });

        // ---- inbox
        s.on("GET", "inbox/threads", USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Store.newestFirst(db.where("inboxThreads", t -> J.in(t, "_userIds", r.userId())), "updatedAt")) out.add(thread(db, t, r.userId()));
            return Store.pageBefore("threads", out, "updatedAt", r.q("cursor"), r.qi("limit", 25));
        });
        s.on("GET", "inbox/threads/search", USER, r -> {
            JsonObject t = findThread(db, r.userId(), r.qs("userIds"));
            if (t == null) throw Fail.none("thread with these users");
            return thread(db, t, r.userId());
        });
        s.on("POST", "inbox/threads", USER, r -> {
            List<String> ids = J.strs(r.json(), r.json().has("userIds") ? "userIds" : "recipientsIds");
            for (String id : ids) db.user(id);
            JsonObject t = findThread(db, r.userId(), ids);
            if (t == null) {
                t = db.add("inboxThreads", J.obj("name", r.json().has("name") ? r.s("name") : "", "createdAt", J.now(), "updatedAt", J.now(),
                        "_userIds", J.arr(ids), "_readAt", new JsonObject()));
                J.put(t, "_userIds", r.userId());
            }
            if (J.has(r.json(), "message")) post(db, t, r.user, r.s("message"), r.s("tempId"));
            return thread(db, t, r.userId());
        });
        s.on("GET", "inbox/threads/{threadId}", USER, r -> thread(db, myThread(db, r), r.userId()));
        s.on("GET", "inbox/threads/{threadId}/messages", USER, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : Store.newestFirst(db.where("inboxMessages", "_threadId", J.str(myThread(db, r), "id")), "createdAt")) out.add(message(db, m));
            return Store.pageBefore("messages", out, "createdAt", r.q("cursor"), r.qi("limit", 40));
        });
        s.on("POST", "inbox/threads/{threadId}/messages", USER, r -> message(db, post(db, myThread(db, r), r.user, r.s("message"), r.s("tempId"))));
        s.on("PUT", "inbox/threads/{threadId}/read", USER, r -> {
            myThread(db, r).getAsJsonObject("_readAt").addProperty(r.userId(), J.now());
            return null;
        });

        // ---- notifications
        s.on("GET", "notifications", USER, r -> Store.page("notifications", Store.newestFirst(db.where("notifications", "_userId", r.userId()), "createdAt"),
                "id", r.q("lastId"), r.qi("limit", 40)));
        s.on("PATCH", "notifications", USER, r -> {
            for (JsonObject n : db.where("notifications", "_userId", r.userId())) if (!J.has(n, "readAt")) n.addProperty("readAt", J.now());
            return J.obj("isSuccess", true);
        });
        s.on("DELETE", "notifications/{notificationId}", USER, r -> {
            if (!r.mine(db.need("notifications", r.p("notificationId")))) throw Fail.none("notification");
            return J.obj("isSuccess", db.remove("notifications", r.p("notificationId")));
        });
    }

    static JsonObject byEmail(Store db, String email) {
        return email == null ? null : EventRoutes.first(db.where("users", u -> email.equalsIgnoreCase(J.str(u, "email"))));
    }

    static JsonObject byIdOrUuid(Store db, String id) {
        JsonObject u = db.get("users", id) != null ? db.get("users", id) : EventRoutes.first(db.where("users", "externalUuid", id));
        if (u == null) throw Fail.none("user " + id);
        return u;
    }

    static String name(JsonObject u) { return J.str(u, "firstName") + " " + J.str(u, "lastName"); }

    static JsonObject newUser(Store db, String email, String first, String last) {
        int n = db.t("users").size() + 1;
        while (db.get("users", "u" + n) != null) n++;
        JsonObject u = J.obj("id", "u" + n, "externalUuid", UUID.randomUUID().toString(), "qrCode", UUID.randomUUID().toString(),
                "tags", new JsonArray(), "showContactDetails", false);
        for (String f : PROFILE) u.addProperty(f, "");
        u.addProperty("email", email.toLowerCase());
        u.addProperty("firstName", first == null ? "" : first);
        u.addProperty("lastName", last == null ? "" : last);
        return db.add("users", u);
    }

    static JsonObject signedIn(Store db, JsonObject u) {
        JsonObject o = db.login(u);
        o.addProperty("userId", J.str(u, "id"));
        o.add("user", db.full(u, u));
        return o;
    }

    /** The uploaded file: the first part of a multipart body, or the raw body. */
    static Object[] upload(Req r) {
        String type = r.header("Content-Type");
        byte[] b = r.body;
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(b, StandardCharsets.ISO_8859_1);
            int start = text.indexOf(boundary), head = text.indexOf("\r\n\r\n", start), ct = text.toLowerCase().indexOf("content-type:", start);
            type = ct < 0 || ct > head ? "application/octet-stream" : text.substring(ct + 13, text.indexOf("\r\n", ct)).trim();
            b = Arrays.copyOfRange(b, head + 4, text.indexOf("\r\n" + boundary, head));
        }
        return new Object[] {type == null ? "application/octet-stream" : type, b};
    }

    static JsonObject friends(Store db, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : J.strs(r.user, "_friends")) {
            JsonObject u = db.get("users", id);
            if (u != null && Store.matches(u, r.q("query"), "firstName", "lastName", "company")) out.add(db.summary(u));
        }
        int limit = r.qi("limit", 40), page = r.qi("page", 1);
        if (r.q("lastId") == null && page > 1) out = out.subList(Math.min(out.size(), (page - 1) * limit), out.size());
        return Store.page("users", out, "id", r.q("lastId"), limit);
    }

    static JsonObject invitation(Store db, String from, String to) {
        return EventRoutes.first(db.where("friendInvitations", i -> J.is(i, "fromUserId", from) && J.is(i, "toUserId", to)));
    }

    /** requestedFriends invited me and wait for my answer; pendingFriends are the ones I invited (the app counts the requested ones on its badge). */
    static JsonObject invitations(Store db, String me) {
        JsonArray pending = new JsonArray(), requested = new JsonArray();
        for (JsonObject i : db.t("friendInvitations")) {
            if (J.is(i, "toUserId", me)) requested.add(db.summary(J.str(i, "fromUserId")));
            if (J.is(i, "fromUserId", me)) pending.add(db.summary(J.str(i, "toUserId")));
        }
        return J.obj("pendingFriends", pending, "requestedFriends", requested);
    }

    static void befriend(Store db, JsonObject a, JsonObject b) {
        Set<String> pair = Set.of(J.str(a, "id"), J.str(b, "id"));
        db.t("friendInvitations").removeIf(i -> pair.equals(Set.of(J.str(i, "fromUserId"), J.str(i, "toUserId"))));
        J.put(a, "_friends", J.str(b, "id"));
        J.put(b, "_friends", J.str(a, "id"));
        db.announce("user-" + J.str(b, "id"), "invitations_update", J.obj("userId", J.str(a, "id")));
        db.announce("user-" + J.str(b, "id"), "friends_update", J.obj("userId", J.str(a, "id")));
    }

    static void notify(Store db, String userId, String link, String title, String message, String targetId, String type) {
        notify(db, userId, link, title, message, targetId, type, "");
    }

    /** A notification as the app files it: type is its notifyType (friends, user, event …), subtype names its action. */
    static void notify(Store db, String userId, String link, String title, String message, String targetId, String type, String subtype) {
        JsonObject n = db.add("notifications", J.obj("_userId", userId, "targetType", type, "targetId", targetId, "createdAt", J.now(), "title", title,
                "message", message, "dl", "https://deeplinks.example/app/20/" + link, "notifyType", type, "notifySubtype", subtype));
        db.announce("user-" + userId, "notification", J.obj("id", J.num(n, "id"), "type", type));
    }

    static JsonObject findThread(Store db, String me, List<String> ids) {
        Set<String> want = new HashSet<>(ids);
        want.add(me);
        return EventRoutes.first(db.where("inboxThreads", t -> new HashSet<>(J.strs(t, "_userIds")).equals(want)));
    }

    static JsonObject myThread(Store db, Req r) {
        JsonObject t = db.need("inboxThreads", r.p("threadId"));
        if (!J.in(t, "_userIds", r.userId())) throw Fail.none("thread");
        return t;
    }

    static JsonObject post(Store db, JsonObject thread, JsonObject user, String text, String tempId) {
        if (text == null || text.isBlank()) throw new Fail(422, "inbox.empty_message", "Empty message");
        String me = J.str(user, "id"), id = J.str(thread, "id"), now = J.now();
        JsonObject m = db.add("inboxMessages", J.obj("_threadId", J.num(thread, "id"), "_userId", me, "message", text,
                "tempId", tempId == null ? "" : tempId, "createdAt", now, "updatedAt", now));
        thread.addProperty("updatedAt", now);
        thread.getAsJsonObject("_readAt").addProperty(me, now);
        for (String u : J.strs(thread, "_userIds")) {
            if (u.equals(me)) continue;
            notify(db, u, "inbox/thread/" + id, "New message", text, id, "user", "");
            db.announce("user-" + u, "inbox_update", J.obj("threadId", J.num(thread, "id"), "messageId", J.num(m, "id")));
        }
        return m;
    }

    static JsonObject message(Store db, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("user", db.summary(J.str(m, "_userId")));
        return o;
    }

    static JsonObject thread(Store db, JsonObject t, String viewer) {
        JsonObject o = t.deepCopy();
        JsonArray users = new JsonArray();
        for (String id : J.strs(t, "_userIds")) users.add(db.summary(id));
        o.add("users", users);
        JsonObject last = EventRoutes.first(Store.newestFirst(db.where("inboxMessages", "_threadId", J.str(t, "id")), "createdAt"));
        if (last != null) o.add("message", message(db, last));
        if (t.getAsJsonObject("_readAt").has(viewer)) o.add("readAt", t.getAsJsonObject("_readAt").get(viewer));
        return o;
    }
}
