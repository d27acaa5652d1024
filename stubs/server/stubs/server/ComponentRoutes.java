// Stand-in of the app's server: the content of an event's components (lists, feed wall, photo booth, quizzes, treasure hunt, business matching).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stubs.server.StubServer.Auth.OPEN;
import static stubs.server.StubServer.Auth.USER;
import static stubs.server.StubServer.Fail;

final class ComponentRoutes {
    private ComponentRoutes() { }

    static final String C = "events/{eventId}/components/{componentId}/";

    static void register(StubServer s) {
        Store db = s.db;

        // ---- read-only lists: path, table, the table's component field
        String[][] lists = {{"audio_visual_categories", "audioVisualCategories", "componentId"}, {"banners", "banners", "componentId"},
                {"exhibitors", "exhibitors", "eventComponentId"}, {"partner_categories", "partnerCategories", "partnersComponentId"},
                {"venue_categories", "venueCategories", "componentId"}, {"resource_categories", "resourceCategories", "eventComponentId"},
                {"social_media_channels", "socialMediaChannels", "componentId"}, {"meeting_sessions", "meetingSessions", "componentId"}};
        for (String[] l : lists) s.on("GET", C + l[0], OPEN, r -> db.where(l[1], l[2], r.cid()));
        s.on("GET", C + "interactive_maps", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : db.where("interactiveMaps", "componentId", r.cid())) {
                JsonObject o = m.deepCopy();
                for (JsonObject loc : J.objs(J.array(o, "interactiveMapLocations"))) {
                    loc.add("exhibitors", J.arr(db.where("exhibitors", e -> J.in(loc, "_exhibitorIds", J.str(e, "id")))));
                }
                out.add(o);
            }
            return out;
        });
        s.on("GET", C + "social_media_news", OPEN, r -> Store.pageBefore("news", Store.newestFirst(db.where("socialMediaNews", "_componentId", r.cid()), "createdAt"),
                "createdAt", r.q("lastTimestamp"), r.qi("limit", 40)));

        // ---- feed wall
        s.on("GET", C + "feedwall_channels", OPEN, r -> db.where("feedWallChannels", "_componentId", r.cid()));
        s.on("GET", C + "feedwall_channels/{channelId}/threads", OPEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Store.newestFirst(db.where("feedWallThreads", "_channelId", J.str(channel(db, r), "id")), "createdAt")) out.add(thread(db, t, r));
            return Store.page("feedWallThreads", out, "id", r.q("lastThreadId"), r.qi("limit", 25));
        });
        s.on("POST", C + "feedwall_channels/{channelId}/threads", USER, r -> {
            JsonObject t = J.obj("_channelId", J.num(channel(db, r), "id"), "_componentId", r.cid(), "_userId", r.userId(), "createdAt", J.now(),
                    "uuid", r.s("uuid") != null ? r.s("uuid") : UUID.randomUUID().toString(), "isSticky", false, "isHighlighted", false);
            edit(db, t, r);
            db.add("feedWallThreads", t);
            feedWallChanged(db, r, "feedwall_thread_create", t, null);
            return thread(db, t, r);
        });
        s.on("GET", C + "feedwall_threads/{threadId}", OPEN, r -> thread(db, feedThread(db, r), r));
        s.on("PUT", C + "feedwall_threads/{threadId}", USER, r -> {
            JsonObject t = edit(db, own(feedThread(db, r), r), r);
            feedWallChanged(db, r, "feedwall_thread_update", t, null);
            return thread(db, t, r);
        });
        s.on("DELETE", C + "feedwall_threads/{threadId}", USER, r -> {
            JsonObject t = own(feedThread(db, r), r);
            db.remove("feedWallThreads", r.p("threadId"));
            feedWallChanged(db, r, "feedwall_thread_destroy", t, null);
            db.t("feedWallComments").removeIf(c -> J.is(c, "_threadId", r.p("threadId")));
            return null;
        });
        for (String m : EventRoutes.LIKE) s.on(m, C + "feedwall_threads/{threadId}/likes", USER, r -> J.obj("likesCount", EventRoutes.like(feedThread(db, r), r)));
        s.on("GET", C + "feedwall_threads/{threadId}/comments", OPEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.newestFirst(db.where("feedWallComments", "_threadId", J.str(feedThread(db, r), "id")), "createdAt")) out.add(comment(db, c));
            return Store.page("feedWallComments", out, "id", r.q("lastCommentId"), r.qi("limit", 25));
        });
        s.on("POST", C + "feedwall_threads/{threadId}/comments", USER, r -> {
            JsonObject t = feedThread(db, r);
            if (r.s("message") == null || r.s("message").isBlank()) throw new Fail(422, "feed_wall.empty_message", "Empty comment");
            JsonObject c = db.add("feedWallComments", J.obj("_threadId", r.pi("threadId"), "_userId", r.userId(), "message", r.s("message"),
                    "uuid", r.s("uuid") != null ? r.s("uuid") : UUID.randomUUID().toString(), "createdAt", J.now(), "updatedAt", J.now()));
            feedWallChanged(db, r, "feedwall_comment_create", t, J.num(c, "id"));
            return comment(db, c);
        });
        s.on("DELETE", C + "feedwall_comments/{commentId}", USER, r -> {
            JsonObject c = own(db.need("feedWallComments", r.p("commentId")), r);
            db.remove("feedWallComments", r.p("commentId"));
            feedWallChanged(db, r, "feedwall_comment_destroy", db.need("feedWallThreads", J.str(c, "_threadId")), J.num(c, "id"));
            return null;
        });
        s.on("POST", C + "feedwall_threads/{threadId}/reports", USER, r -> report(db, "thread", feedThread(db, r), r));
        s.on("POST", C + "feedwall_comments/{commentId}/reports", USER, r -> report(db, "comment", db.need("feedWallComments", r.p("commentId")), r));

        // ---- photo booth
        s.on("GET", C + "photos", OPEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Store.newestFirst(db.where("photos", "_componentId", r.cid()), "createdAt")) if (!J.in(p, "_reports", r.userId())) out.add(photo(db, p, r));
            return Store.pageBefore("photos", out, "createdAt", r.q("lastTimestamp"), r.qi("limit", 60)).get("photos");
        });
        s.on("POST", C + "photos", USER, r -> {
            JsonObject image;
            if (r.s("attachmentId") != null) image = db.need("attachments", r.s("attachmentId"));
            else {
                Object[] f = AccountRoutes.upload(r);
                image = db.attachment((byte[]) f[1], (String) f[0]);
            }
            return photo(db, db.add("photos", J.obj("_componentId", r.cid(), "_userId", r.userId(), "createdAt", J.now(), "image", image)), r);
        });
        s.on("DELETE", C + "photos/{photoId}", USER, r -> {
            own(photo(db, r), r);
            db.remove("photos", r.p("photoId"));
            return null;
        });
        s.on("POST", C + "photos/{photoId}/reports", USER, r -> { J.put(photo(db, r), "_reports", r.userId()); return null; });
        for (String m : EventRoutes.LIKE) s.on(m, C + "photos/{photoId}/likes", USER, r -> J.obj("likesCount", EventRoutes.like(photo(db, r), r)));

        // ---- quizzes (answers count for the signed-in user, or for the device when anonymous)
        s.on("GET", C + "quizzes", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : db.where("quizzes", "eventComponentId", r.cid())) {
                JsonObject o = q.deepCopy();
                o.addProperty("questionsCount", J.array(q, "quizQuestions").size());
                o.addProperty("isCompletedByMe", submission(db, q, r) != null);
                out.add(o);
            }
            return out;
        });
        s.on("POST", "quizzes/{quizId}/responses", OPEN, r -> {
            JsonObject q = quiz(db, r);
            if (r.user == null && J.bool(q, "isLoginRequired")) throw new Fail(401, "auth.not_authenticated", "Sign in to answer");
            if (submission(db, q, r) != null) throw new Fail(422, "quiz.already_answered", "Quiz already answered");
            if (r.list("quizResponses").size() == 0) throw new Fail(422, "quiz.empty_answers", "No answers");
            db.add("quizSubmissions", J.obj("quizId", J.num(q, "id"), "_who", who(r), "quizResponses", r.list("quizResponses"), "createdAt", J.now()));
            return null;
        });
        s.on("GET", "quizzes/{quizId}/results", OPEN, r -> {
            JsonObject q = quiz(db, r), sub = submission(db, q, r);
            JsonArray out = new JsonArray();
            for (JsonObject a : J.objs(sub == null ? null : sub.getAsJsonArray("quizResponses"))) {
                JsonObject answer = null;
                for (JsonObject qq : J.objs(J.array(q, "quizQuestions"))) for (JsonObject x : J.objs(J.array(qq, "answers"))) if (J.is(x, "id", J.str(a, "surveyQuizAnswerId"))) answer = x;
                out.add(J.obj("quizId", J.num(q, "id"), "questionId", J.num(a, "surveyQuizQuizQuestionId"), "isCorrect", answer == null ? J.has(a, "responseText") : J.bool(answer, "correct")));
            }
            return out;
        });

        // ---- treasure hunt
        s.on("GET", C + "treasures", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : db.where("treasures", "componentId", r.cid())) out.add(treasure(t, r));
            return out;
        });
        s.on("GET", C + "leaderboard", OPEN, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : db.t("users")) {
                List<JsonObject> found = db.where("treasures", t -> J.num(t, "componentId") == r.cid() && J.in(t, "_scans", J.str(u, "id")));
                if (!found.isEmpty()) rows.add(J.obj("user", db.summary(u), "points", found.stream().mapToInt(t -> J.num(t, "points")).sum()));
            }
            rows.sort(Comparator.comparingInt((JsonObject o) -> J.num(o, "points")).reversed());
            return rows;
        });
        s.on("POST", "events/{eventId}/treasures/{treasureId}/scans", USER, r -> {
            JsonObject t = db.get("treasures", r.p("treasureId"));
            if (t == null || !J.is(db.get("components", J.str(t, "componentId")), "eventId", r.eventId())) throw new Fail(404, "treasure_hunt.not_found", "Not a treasure of this event");
            return scan(t, r);
        });

        // ---- business matching
        s.on("GET", "events/{eventId}/users/{userId}/common_components", USER, r -> {
            String other = J.str(AccountRoutes.byIdOrUuid(db, r.p("userId")), "id");
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("components", x -> J.num(x, "eventId") == r.eventId() && J.is(x, "componentName", "BusinessMatchingComponent"))) {
                JsonObject m = EventRoutes.first(db.where("meetings", x -> J.num(x, "componentId") == J.num(c, "id") && between(x, r.userId(), other)));
                JsonObject o = c.deepCopy(), info = c.get("additionalInfo") instanceof JsonObject i ? i.deepCopy() : new JsonObject();
                info.addProperty("meetingState", m == null ? "none" : J.str(m, "status"));
                o.add("additionalInfo", info);
                out.add(EventRoutes.component(o));
            }
            return out;
        });
        s.on("GET", C + "meetings", USER, r -> {
            JsonArray outgoing = new JsonArray(), ingoing = new JsonArray();
            for (JsonObject m : db.where("meetings", "componentId", r.cid())) {
                if (J.is(m, "_from", r.userId())) outgoing.add(meeting(db, m));
                if (J.is(m, "_to", r.userId())) ingoing.add(meeting(db, m));
            }
            return J.obj("outgoing", outgoing, "ingoing", ingoing);
        });
        s.on("POST", C + "meetings", USER, r -> {
            String to = J.str(db.user(r.s("toUserId")), "id");
            if (to.equals(r.userId())) throw new Fail(422, "business_matching.self_meeting", "You cannot meet yourself");
            JsonObject m = db.add("meetings", schedule(db, J.obj("componentId", r.cid(), "_from", r.userId(), "_to", to, "status", "pending", "customPlaceName", ""), r));
            AccountRoutes.notify(db, to, r.eventId() + "/component/" + r.cid() + "/business_matching/" + J.str(m, "id"), "Meeting request",
                    AccountRoutes.name(r.user) + " invites you to a meeting", J.str(m, "id"), "business_matching");
            return meeting(db, m);
        });
        s.on("PUT", C + "meetings/{meetingId}", USER, r -> {
            JsonObject m = schedule(db, meeting(db, r), r);
            m.addProperty("status", "rescheduled");
            m.addProperty("_by", r.userId());
            return meeting(db, m);
        });
        s.on("PUT", C + "meetings/{meetingId}/accept", USER, r -> {
            JsonObject m = schedule(db, meeting(db, r), r);
            boolean byInviter = J.is(m, "status", "rescheduled") && !J.is(m, "_by", J.str(m, "_from"));
            if (!J.is(m, byInviter ? "_from" : "_to", r.userId())) throw new Fail(403, "business_matching.not_invited", "Only the invited person can accept");
            m.addProperty("status", "accepted");
            return meeting(db, m);
        });
        s.on("PUT", C + "meetings/{meetingId}/reject", USER, r -> { meeting(db, r).addProperty("status", "declined"); return null; });
        s.on("DELETE", C + "meetings/{meetingId}", USER, r -> { db.remove("meetings", J.str(meeting(db, r), "id")); return null; });
        s.on("POST", C + "meetings/{meetingId}/video_calls", USER, r -> {
            if (!J.is(meeting(db, r), "status", "accepted")) throw new Fail(422, "business_matching.not_accepted", "The meeting is not accepted");
            return null;
        });
        s.on("GET", C + "meeting_suggestions", USER, r -> suggestions(db, r, r.q("userId"), null));
        s.on("GET", C + "meetings/{meetingId}/suggestions", USER, r -> {
            JsonObject m = meeting(db, r);
            return suggestions(db, r, J.str(m, J.is(m, "_from", r.userId()) ? "_to" : "_from"), m);
        });
    }

    /** The meeting sessions' slots free for the user: those free for the other user too (commonPart), and the rest (mismatchedList). */
    static JsonObject suggestions(Store db, Req r, String other, JsonObject rescheduled) {
        JsonArray common = new JsonArray(), mismatched = new JsonArray();
        for (JsonObject ms : db.where("meetingSessions", "componentId", r.cid())) {
            long step = J.num(ms, "timePeriod") * 60_000L;
            for (long t = J.millis(ms, "timeStart"); step > 0 && t + step <= J.millis(ms, "timeEnd"); t += step) {
                if (busy(db, r, r.userId(), t, t + step, rescheduled)) continue;
                (other == null || !busy(db, r, other, t, t + step, rescheduled) ? common : mismatched).add(J.obj("sessionId", J.num(ms, "id"),
                        "timeStart", J.iso(t), "timeEnd", J.iso(t + step), "places", J.array(ms, "places"), "day", ms.get("sessionDay")));
            }
        }
        return J.obj("commonPart", common, "mismatchedList", mismatched);
    }

    static JsonObject own(JsonObject o, Req r) {
        if (!r.mine(o)) throw new Fail(403, "user_access.not_owner", "This is not yours");
        return o;
    }

    static Object report(Store db, String type, JsonObject item, Req r) {
        db.add("reports", J.obj("type", type, "itemId", item.get("id"), "_userId", r.userId(), "reason", r.s("reason") != null ? r.s("reason") : ""));
        return null;
    }

    /** A row of the component in the path, found by the path parameter idParam. */
    static JsonObject part(Store db, Req r, String table, String idParam, String field) {
        JsonObject o = db.need(table, r.p(idParam));
        if (J.num(o, field) != r.cid()) throw Fail.none(table + " " + r.p(idParam) + " here");
        return o;
    }

    static JsonObject channel(Store db, Req r) { return part(db, r, "feedWallChannels", "channelId", "_componentId"); }

    /** Tells the event's channel which feed wall item changed; activity is e.g. "feedwall_thread_create". */
    static void feedWallChanged(Store db, Req r, String activity, JsonObject thread, Integer commentId) {
        db.announce("event-" + r.eventId(), "feedwall_update", J.obj("activity", activity, "componentId", r.cid(),
                "channelId", J.num(thread, "_channelId"), "threadId", J.num(thread, "id"), "commentId", commentId));
    }

    static JsonObject feedThread(Store db, Req r) { return part(db, r, "feedWallThreads", "threadId", "_componentId"); }

    static JsonObject photo(Store db, Req r) { return part(db, r, "photos", "photoId", "_componentId"); }

    static JsonObject quiz(Store db, Req r) { return db.need("quizzes", r.p("quizId")); }

    static JsonObject edit(Store db, JsonObject t, Req r) {
        String text = r.s("message"), image = r.s("attachmentId");
        if ((text == null || text.isBlank()) && image == null) throw new Fail(422, "feed_wall.empty_message", "Empty post");
        t.addProperty("message", text == null ? "" : text);
        t.addProperty("updatedAt", J.now());
        if (image != null) t.add("image", db.need("attachments", image));
        return t;
    }

    static JsonObject thread(Store db, JsonObject t, Req r) {
        JsonObject o = t.deepCopy();
        List<JsonObject> comments = Store.newestFirst(db.where("feedWallComments", "_threadId", J.str(t, "id")), "createdAt");
        JsonArray last = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(3, comments.size()))) last.add(comment(db, c));
        o.add("userSummary", db.summary(J.str(t, "_userId")));
        o.add("lastComments", last);
        o.addProperty("likesCounter", J.array(t, "_likes").size());
        o.addProperty("isLikedByMe", J.in(t, "_likes", r.userId()));
        o.addProperty("commentsCounter", comments.size());
        return o;
    }

    static JsonObject comment(Store db, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("user", db.summary(J.str(c, "_userId")));
        return o;
    }

    static JsonObject photo(Store db, JsonObject p, Req r) {
        JsonObject o = p.deepCopy();
        o.add("user", db.summary(J.str(p, "_userId")));
        o.addProperty("likesCounter", J.array(p, "_likes").size());
        o.addProperty("likedByMe", J.in(p, "_likes", r.userId()));
        o.addProperty("reportedByMe", J.in(p, "_reports", r.userId()));
        return o;
    }

    static String who(Req r) { return r.user != null ? r.userId() : "device:" + r.header("DeviceId"); }

    static JsonObject submission(Store db, JsonObject q, Req r) {
        return EventRoutes.first(db.where("quizSubmissions", x -> J.num(x, "quizId") == J.num(q, "id") && J.is(x, "_who", who(r))));
    }

    static JsonObject treasure(JsonObject t, Req r) {
        JsonObject o = t.deepCopy();
        o.addProperty("scannedByMe", J.in(t, "_scans", r.userId()));
        o.addProperty("scansLeft", Math.max(0, J.num(t, "scanLimit") - J.array(t, "_scans").size()));
        return o;
    }

    static JsonObject scan(JsonObject t, Req r) {
        long now = System.currentTimeMillis();
        if ((J.has(t, "availableStartDate") && now < J.millis(t, "availableStartDate")) || (J.has(t, "availableEndDate") && now > J.millis(t, "availableEndDate"))) {
            throw new Fail(422, "treasure_hunt.unavailable", "This treasure cannot be found now");
        }
        if (J.in(t, "_scans", r.userId())) throw new Fail(422, "treasure_hunt.already_scanned", "Already found");
        if (J.array(t, "_scans").size() >= J.num(t, "scanLimit")) throw new Fail(422, "treasure_hunt.no_scans_left", "This treasure is used up");
        J.put(t, "_scans", r.userId());
        return treasure(t, r);
    }

    static boolean between(JsonObject m, String a, String b) {
        return (J.is(m, "_from", a) && J.is(m, "_to", b)) || (J.is(m, "_to", a) && J.is(m, "_from", b));
    }

    static JsonObject meeting(Store db, Req r) {
        JsonObject m = part(db, r, "meetings", "meetingId", "componentId");
        if (!J.is(m, "_from", r.userId()) && !J.is(m, "_to", r.userId())) throw Fail.none("meeting");
        return m;
    }

    static JsonObject schedule(Store db, JsonObject m, Req r) {
        String sid = r.s("businessMatchingMeetingSessionId"), place = r.s("placeId");
        if (sid != null) {
            JsonObject ms = db.need("meetingSessions", sid);
            m.addProperty("businessMatchingMeetingSessionId", J.num(ms, "id"));
            for (JsonObject p : J.objs(J.array(ms, "places"))) if (J.is(p, "id", place)) m.add("place", p);
        }
        for (String f : new String[] {"timeStart", "timeEnd", "message", "customPlaceName"}) if (J.has(r.json(), f)) m.add(f, r.json().get(f));
        return m;
    }

    static JsonObject meeting(Store db, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("fromUser", db.summary(J.str(m, "_from")));
        o.add("toUser", db.summary(J.str(m, "_to")));
        return o;
    }

    /** A user is busy in a slot taken by one of their meetings (not declined) or marked unavailable. */
    static boolean busy(Store db, Req r, String user, long from, long to, JsonObject skip) {
        return !db.where("meetings", m -> m != skip && (J.is(m, "_from", user) || J.is(m, "_to", user)) && !J.is(m, "status", "declined")
                && J.has(m, "timeStart") && J.millis(m, "timeStart") < to && J.millis(m, "timeEnd") > from).isEmpty()
                || !db.where("unavailability", u -> J.is(u, "_userId", user) && J.num(u, "eventId") == r.eventId()
                && J.millis(u, "from") < to && J.millis(u, "to") > from).isEmpty();
    }
}
