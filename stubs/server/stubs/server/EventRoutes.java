// Stand-in of the app's server: event lists, joining, attendees, check-in, agenda sessions, speakers and tickets.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static stubs.server.StubServer.Auth.OPEN;
import static stubs.server.StubServer.Auth.USER;
import static stubs.server.StubServer.Fail;

/**
 * Registers the app's HTTP routes on a StubServer, each answered from the Store's in-memory
 * JsonObject tables through db.where lookups and, for event and attendee lists, Store.page paging
 * by id. Fields whose names start with an underscore, such as _events, _attendees, _checkedIn,
 * _likes and _speakerIds, hold id lists that handlers change with J.put and J.drop and later turn
 * into sent fields like likes, likedByMe, checkedIn and ticketsLeft. Helpers such as session,
 * ticket, question and component build a copy of a stored row before adding fields, so the table
 * row itself keeps its original shape. On the check-in routes, checkInTarget first requires
 * _admin, then for a session path replaces r.event with the session's own event, so the attendee
 * list and reservation checks that follow use that event.
 */
final class EventRoutes {
    private EventRoutes() { }

    static final String S = "events/{eventId}/sessions/{sessionId}";

    static void register(StubServer s) {
        Store db = s.db;

        // ---- event lists
        s.on("GET", "init", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : db.t("eventGroups")) {
                JsonObject o = g.deepCopy();
                o.add("events", J.arr(events(db, g)));
                out.add(o);
            }
            return out;
        });
        s.on("GET", "event_groups/{groupId}/events", OPEN, r -> eventPage(r, events(db, db.need("eventGroups", r.p("groupId")))));
        s.on("GET", "events/search", OPEN, r -> eventPage(r, db.where("events", e -> Store.matches(e, r.q("query"), "title", "placeAddress", "description"))));
        s.on("GET", "events/nearby", OPEN, r -> {
            double lat = Double.parseDouble(r.q("lat")), lng = Double.parseDouble(r.q("lng"));
            List<JsonObject> all = new ArrayList<>(db.t("events"));
            all.sort(Comparator.comparingDouble(e -> Math.hypot(e.get("latitude").getAsDouble() - lat, e.get("longitude").getAsDouble() - lng)));
            return eventPage(r, all);
        });
        s.on("GET", "users/me/events", USER, r -> db.where("events", e -> J.in(r.user, "_events", J.str(e, "id"))));
        s.on("POST", "users/me/events", USER, r -> {
            JsonArray out = new JsonArray();
            for (String id : eventIds(r)) {
                JsonObject ev = db.get("events", id);
                if (ev != null) {
                    db.checkAccess(r, ev, db.hasValidated(r, ev));
                    J.put(r.user, "_events", id);
                }
                out.add(J.obj("eventId", Integer.parseInt(id), "status", ev == null ? "error" : "added"));
            }
            return out;
        });
        s.on("POST", "users/me/events/leave", USER, r -> {
            JsonArray out = new JsonArray();
            for (String id : eventIds(r)) {
                out.add(J.obj("eventId", Integer.parseInt(id), "status", J.in(r.user, "_events", id) ? "removed" : "error"));
                J.drop(r.user, "_events", id);
            }
            return out;
        });
        s.on("GET", "user_tags", OPEN, r -> db.where("userTags", t -> r.qs("eventIds").isEmpty() || r.qs("eventIds").contains(J.str(t, "eventId"))));

        // ---- one event
        s.on("GET", "events/{eventId}", OPEN, r -> r.event);
        s.on("GET", "events/{eventId}/components", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.where("components", "eventId", r.eventId())) out.add(component(c));
            return out;
        });
        s.on("GET", "events/{eventId}/days", OPEN, r -> db.where("eventDays", "eventId", r.eventId()));
        s.on("GET", "events/{eventId}/user_tags", OPEN, r -> db.where("userTags", "eventId", r.eventId()));
        s.free("POST", "events/{eventId}/access_code", OPEN, r -> {
            String code = r.header("AccessCode") != null ? r.header("AccessCode") : r.s("accessCode");
            if (code == null || code.isEmpty()) throw new Fail(403, "user_access.access_code_missing", "Enter the access code");
            if (J.has(r.event, "_accessCode") && !J.is(r.event, "_accessCode", code)) throw new Fail(403, "user_access.access_code_invalid", "Wrong access code");
            db.validated(r, r.event);
            return null;
        });
        s.free("POST", "events/{eventId}/whitelist_requests", USER, r -> {
            if (db.where("whitelistRequests", w -> r.mine(w) && J.num(w, "eventId") == r.eventId()).isEmpty()) {
                db.add("whitelistRequests", J.obj("eventId", r.eventId(), "_userId", r.userId(), "email", J.str(r.user, "email"), "status", "pending"));
            }
            return null;
        });

        // ---- attendees and check-in (for admins; of the event, or of a session when agendaSessionId is given)
        s.on("GET", "events/{eventId}/attendees", OPEN, r -> attendees(db, r, attendeesOf(db, r.event)));
        s.on("GET", "events/{eventId}/components/{componentId}/attendees", OPEN, r -> attendees(db, r, attendeesOf(db, r.event)));
        s.on("GET", S + "/attendees", OPEN, r -> attendees(db, r, db.where("users", u -> J.in(session(db, r), "_attendees", J.str(u, "id")))));
        for (String at : new String[] {"events/{eventId}/", "components/{componentId}/sessions/{sessionId}/"}) {
            s.on("GET", at + "check_in/users", USER, r -> {
                JsonObject target = checkInTarget(db, r);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : attendeesOf(db, r.event)) if (Store.matches(u, r.q("query"), "firstName", "lastName", "email", "company")) out.add(checkedIn(u, target, db));
                return Store.page("users", out, "id", r.q("lastUserId"), r.qi("limit", 40));
            });
            for (String way : new String[] {"check_in", "check_out"}) s.on("POST", at + way, USER, r -> checkIn(db, r, way.equals("check_in")));
        }

        // ---- agenda
        s.on("GET", "events/{eventId}/components/{componentId}/sessions", OPEN, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : db.where("sessions", "agendaComponentId", r.cid())) out.add(session(db, x));
            return out;
        });
        s.on("GET", "events/{eventId}/components/{componentId}/sessions/{sessionId}", OPEN, r -> session(db, session(db, r)));
        s.on("GET", "events/{eventId}/session_attendances", USER, r -> attendances(db, r));
        s.on("POST", "events/{eventId}/session_attendances", USER, r -> {
            for (JsonObject a : J.objs(r.list("attendances"))) {
                JsonObject x = db.need("sessions", J.str(a, "sessionId"));
                if (J.num(x, "eventId") != r.eventId()) throw Fail.none("session in this event");
                if (J.is(a, "command", "delete")) J.drop(x, "_attendees", r.userId());
                else if (J.is(a, "command", "insert") && !J.in(x, "_attendees", r.userId())) {
                    if (J.bool(x, "registration") && J.array(x, "_attendees").size() >= J.num(x, "registrationLimit")) throw new Fail(422, "agenda.no_seats_left", "No seats left");
                    J.put(x, "_attendees", r.userId());
                }
                db.add("sessionAttendances", J.obj("_userId", r.userId(), "_eventId", r.eventId(), "command", J.str(a, "command"), "sessionId", J.num(x, "id"),
                        "timestamp", J.has(a, "timestamp") ? J.str(a, "timestamp") : J.now()));
            }
            return attendances(db, r);
        });
        s.on("GET", S + "/rating", OPEN, r -> {
            JsonObject x = session(db, r), info = db.need("components", J.str(x, "agendaComponentId")).getAsJsonObject("additionalInfo");
            List<JsonObject> rated = db.where("sessionRatingResponses", "agendaSessionId", J.str(x, "id"));
            double sum = 0;
            int n = 0;
            for (JsonObject q : J.objs(info == null ? null : info.getAsJsonArray("ratingQuestions"))) {
                for (JsonObject answer : J.objs(J.array(q, "answers"))) {
                    for (JsonObject o : rated) if (J.has(answer, "value") && J.in(o, "agendaSessionAnswersIds", J.str(answer, "id"))) { sum += J.num(answer, "value"); n++; }
                }
            }
            return J.obj("rating", J.obj("rating", n == 0 ? 0 : Math.round(sum * 10 / n) / 10.0, "reviews", rated.stream().map(o -> J.str(o, "_userId")).distinct().count()));
        });
        s.on("POST", S + "/ratings", USER, r -> {
            JsonObject x = session(db, r);
            if (!db.where("sessionRatingResponses", o -> r.mine(o) && J.is(o, "agendaSessionId", J.str(x, "id"))).isEmpty()) throw new Fail(422, "agenda.already_rated", "Already rated");
            if (r.list("responses").size() == 0) throw new Fail(422, "agenda.empty_rating", "Nothing rated");
            for (JsonObject a : J.objs(r.list("responses"))) {
                db.add("sessionRatingResponses", J.obj("agendaSessionId", J.num(x, "id"), "_userId", r.userId(), "agendaSessionRatingId", J.num(a, "agendaSessionRatingId"),
                        "openQuestionResponse", J.str(a, "openQuestionResponse"), "agendaSessionAnswersIds", J.array(a, "agendaSessionAnswersIds")));
            }
            return null;
        });
        s.on("GET", S + "/my_ratings", USER, r -> db.where("sessionRatingResponses", o -> r.mine(o) && J.is(o, "agendaSessionId", J.str(session(db, r), "id"))));
        s.on("GET", S + "/discussion_posts", OPEN, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : Store.newestFirst(db.where("sessionQuestions", "agendaSessionId", J.str(session(db, r), "id")), "createdAt")) out.add(question(q, db, r));
            String sort = r.q("sort");
            if (sort != null && sort.toLowerCase().contains("like")) out.sort(Comparator.comparingInt((JsonObject q) -> J.num(q, "likes")).reversed());
            return out;
        });
        s.on("POST", S + "/discussion_posts", USER, r -> {
            JsonObject x = session(db, r);
            if (!J.bool(x, "agendaDiscussionOn")) throw new Fail(422, "agenda.discussion_off", "Questions are closed");
            if (r.s("question") == null || r.s("question").isBlank()) throw new Fail(422, "agenda.empty_question", "Empty question");
            JsonObject q = db.add("sessionQuestions", J.obj("agendaSessionId", J.num(x, "id"), "_userId", r.userId(), "question", r.s("question"), "createdAt", J.now()));
            discussionChanged(db, r, x);
            return question(q, db, r);
        });
        s.on("DELETE", S + "/discussion_posts/{postId}", USER, r -> {
            if (!r.mine(db.need("sessionQuestions", r.p("postId")))) throw new Fail(403, "user_access.not_owner", "Not your question");
            db.remove("sessionQuestions", r.p("postId"));
            discussionChanged(db, r, session(db, r));
            return null;
        });
        for (String m : LIKE) s.on(m, S + "/discussion_posts/{postId}/likes", USER, r -> {
            JsonObject rating = J.obj("rating", like(db.need("sessionQuestions", r.p("postId")), r));
            discussionChanged(db, r, session(db, r));
            return rating;
        });
        s.on("POST", S + "/tickets/{ticketId}/reservations", USER, r -> {
            JsonObject x = session(db, r), t = db.need("sessionTickets", r.p("ticketId"));
            if (J.num(t, "agendaSessionId") != J.num(x, "id")) throw Fail.none("ticket");
            if (ticketsLeft(db, t) <= 0) throw new Fail(422, "tickets.sold_out", "No tickets left");
            J.put(x, "_attendees", r.userId());
            return sessionReservation(db, db.add("sessionTicketReservations", J.obj("reservationToken", UUID.randomUUID().toString(), "_userId", r.userId(),
                    "eventId", r.eventId(), "agendaSessionId", J.num(x, "id"), "ticketId", J.num(t, "id"))));
        });
        s.on("DELETE", S + "/tickets/{ticketId}/reservations", USER, r -> {
            if (!db.t("sessionTicketReservations").removeIf(x -> r.mine(x) && J.is(x, "ticketId", r.p("ticketId")))) throw Fail.none("reservation");
            J.drop(session(db, r), "_attendees", r.userId());
            return null;
        });

        // ---- speakers
        s.on("GET", "events/{eventId}/components/{componentId}/speakers", OPEN, r -> db.where("speakers", "speakerComponentId", r.cid()));
        s.on("GET", "events/{eventId}/speakers/{speakerId}", OPEN, r -> db.need("speakers", r.p("speakerId")));

        // ---- unavailability (business matching)
        s.on("GET", "events/{eventId}/unavailability", USER, r -> unavailability(db, r));
        s.on("PUT", "events/{eventId}/unavailability", USER, r -> {
            db.t("unavailability").removeIf(u -> r.mine(u) && J.num(u, "eventId") == r.eventId());
            for (JsonObject u : J.objs(r.list("unavailableTimes"))) {
                db.add("unavailability", J.obj("eventId", r.eventId(), "_userId", r.userId(), "from", J.str(u, "from"), "to", J.str(u, "to")));
            }
            return unavailability(db, r);
        });
    }

    static JsonObject first(List<JsonObject> l) { return l.isEmpty() ? null : l.get(0); }

    static List<JsonObject> events(Store db, JsonObject group) { return db.where("events", e -> J.in(group, "_eventIds", J.str(e, "id"))); }

    static JsonObject eventPage(Req r, List<JsonObject> events) {
        return Store.page("events", events, "id", r.q("lastId"), r.qi("limit", 20));
    }

    static List<String> eventIds(Req r) { return r.qs("eventIds").isEmpty() ? J.strs(r.list("eventIds")) : r.qs("eventIds"); }

    /** additionalInfo is kept as an object in the data files and sent as a JSON string. */
    static JsonObject component(JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonElement info = c.get("additionalInfo");
        o.addProperty("additionalInfo", info == null || info.isJsonNull() ? "{}" : info.isJsonPrimitive() ? info.getAsString() : info.toString());
        return o;
    }

    static List<JsonObject> attendeesOf(Store db, JsonObject ev) { return db.where("users", u -> J.in(u, "_events", J.str(ev, "id"))); }

    static JsonObject attendees(Store db, Req r, List<JsonObject> users) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) if (Store.matches(u, r.q("query"), "firstName", "lastName", "company", "position")) out.add(db.summary(u));
        return Store.page("users", out, "id", r.q("lastUserId"), r.qi("limit", 40));
    }

    /** Check-in is for admins (_admin), at the event or at the session (of the agenda component) in the path. */
    static JsonObject checkInTarget(Store db, Req r) {
        if (!J.bool(r.user, "_admin")) throw new Fail(403, "user_access.admin_only", "Only organisers can check in");
        if (r.p("sessionId") == null) return r.event;
        JsonObject x = db.need("sessions", r.p("sessionId"));
        if (J.num(x, "agendaComponentId") != r.cid()) throw Fail.none("session in this agenda");
        r.event = db.need("events", J.str(x, "eventId"));
        return x;
    }

    /** The user named by id and QR hash, or by a ticket reservation of this event (or session) and its token. */
    static JsonObject checkIn(Store db, Req r, boolean in) {
        JsonObject target = checkInTarget(db, r), u;
        if (r.s("ticketReservationId") != null) {
            JsonObject res = db.get(r.p("sessionId") != null ? "sessionTicketReservations" : "eventTicketReservations", r.s("ticketReservationId"));
            String token = r.s("ticketReservationUuid");
            if (res == null || J.num(res, "eventId") != r.eventId() || (token != null && !J.is(res, "reservationToken", token))) throw Fail.none("reservation");
            u = db.user(J.str(res, "_userId"));
        } else {
            u = db.get("users", r.s("userId"));
            if (u == null || (r.s("userHash") != null && !J.is(u, "qrCode", r.s("userHash")))) throw Fail.none("attendee");
        }
        if (in) J.put(target, "_checkedIn", J.str(u, "id"));
        else J.drop(target, "_checkedIn", J.str(u, "id"));
        return checkedIn(u, target, db);
    }

    static JsonObject checkedIn(JsonObject u, JsonObject target, Store db) {
        JsonObject o = db.summary(u);
        // Check-in reads the attendee's QR code as their deep link, the user's QR hash last.
        o.addProperty("qrCode", "https://deeplinks.example/app/20/user/" + J.str(u, "id") + "/" + J.str(u, "qrCode"));
        o.addProperty("checkedIn", J.in(target, "_checkedIn", J.str(u, "id")));
        return o;
    }

    /** Tells the event's channel that a session's discussion changed (an item of its agenda component). */
    static void discussionChanged(Store db, Req r, JsonObject session) {
        db.announce("event-" + r.eventId(), "component_update", J.obj("activity", "agenda-session_update",
                "component_id", J.str(session, "agendaComponentId"), "item_id", J.str(session, "id")));
    }

    static JsonObject session(Store db, Req r) {
        JsonObject x = db.need("sessions", r.p("sessionId"));
        if (J.num(x, "eventId") != r.eventId()) throw Fail.none("session in this event");
        return x;
    }

    /** A session with its speakers (from _speakerIds) and tickets. */
    static JsonObject session(Store db, JsonObject x) {
        JsonObject o = x.deepCopy();
        JsonArray speakers = new JsonArray(), tickets = new JsonArray();
        for (JsonObject sp : db.where("speakers", sp -> J.in(x, "_speakerIds", J.str(sp, "id")))) {
            JsonObject sum = new JsonObject();
            for (String f : new String[] {"id", "speakerComponentId", "uuid", "order", "firstName", "lastName", "vip", "position", "company", "picture"}) {
                if (sp.has(f)) sum.add(f, sp.get(f));
            }
            speakers.add(sum);
        }
        for (JsonObject t : db.where("sessionTickets", "agendaSessionId", J.str(x, "id"))) tickets.add(ticket(db, t));
        o.add("speakers", speakers);
        o.add("sessionTickets", tickets);
        return o;
    }

    /** The user's add/remove commands for the event's sessions, oldest first. */
    static List<JsonObject> attendances(Store db, Req r) {
        return db.where("sessionAttendances", a -> r.mine(a) && J.num(a, "_eventId") == r.eventId());
    }

    static int ticketsLeft(Store db, JsonObject t) { return J.num(t, "quantity") - db.where("sessionTicketReservations", "ticketId", J.str(t, "id")).size(); }

    static JsonObject ticket(Store db, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("ticketsLeft", ticketsLeft(db, t));
        return o;
    }

    static JsonObject question(JsonObject q, Store db, Req r) {
        JsonObject o = q.deepCopy();
        o.add("user", db.summary(J.str(q, "_userId")));
        o.addProperty("likes", J.array(q, "_likes").size());
        o.addProperty("likedByMe", J.in(q, "_likes", r.userId()));
        return o;
    }

    static final String[] LIKE = {"POST", "DELETE"};

    /** POST likes, DELETE unlikes; gives the new number of likes. */
    static int like(JsonObject o, Req r) {
        if (r.method.equals("POST")) J.put(o, "_likes", r.userId());
        else J.drop(o, "_likes", r.userId());
        return J.array(o, "_likes").size();
    }

    static JsonObject displayData(JsonObject ev) {
        JsonObject o = J.obj("id", ev.get("id"), "appId", ev.get("id"));
        for (String f : new String[] {"title", "placeAddress", "startDate", "endDate", "logoAttachment", "timezone", "entranceWithTicket"}) if (ev.has(f)) o.add(f, ev.get(f));
        return o;
    }

    static JsonObject sessionReservation(Store db, JsonObject res) {
        JsonObject x = db.need("sessions", J.str(res, "agendaSessionId")), sd = new JsonObject();
        for (String f : new String[] {"id", "agendaComponentId", "eventId", "name", "timeStart", "timeEnd", "placeTag"}) if (x.has(f)) sd.add(f, x.get(f));
        return J.obj("reservationId", J.num(res, "id"), "reservationToken", J.str(res, "reservationToken"), "eventDisplayData", displayData(db.need("events", J.str(res, "eventId"))),
                "agendaSessionDisplayData", sd, "agendaSessionTicket", ticket(db, db.need("sessionTickets", J.str(res, "ticketId"))));
    }

    static JsonObject tickets(Store db, String userId) {
        JsonArray events = new JsonArray(), sessions = new JsonArray();
        for (JsonObject res : db.where("eventTicketReservations", "_userId", userId)) {
            events.add(J.obj("reservationId", J.num(res, "id"), "reservationToken", J.str(res, "reservationToken"),
                    "eventDisplayData", displayData(db.need("events", J.str(res, "eventId"))), "eventTicket", res.get("eventTicket")));
        }
        for (JsonObject res : db.where("sessionTicketReservations", "_userId", userId)) sessions.add(sessionReservation(db, res));
        return J.obj("eventTicketReservations", events, "agendaSessionTickets", sessions);
    }

    static List<JsonObject> unavailability(Store db, Req r) { return db.where("unavailability", u -> r.mine(u) && J.num(u, "eventId") == r.eventId()); }
}
