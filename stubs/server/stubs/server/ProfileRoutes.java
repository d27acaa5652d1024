// Stand-in of LinkedIn's OAuth 2 service (a sign-in service, served here at /linkedin/oauth/v2/): the
// authorization page consents at once for its one member and redirects with a code; the token
// exchange trades an unused code, for the redirect address it was issued to, for an access token.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileRoutes {
    private ProfileRoutes() { }

    static final String LINKED_IN = "/linkedin/oauth/v2/";

    static void register(StubServer s) {
        // code -> the redirect address it was issued for; a code is good for one exchange.
        Map<String, String> codes = new ConcurrentHashMap<>();
        s.http.createContext(LINKED_IN, ex -> {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath().substring(LINKED_IN.length());
            if (path.equals("authorization") && ex.getRequestMethod().equals("GET")) {
                String redirect = q.get("redirect_uri");
                // Any client_id and any redirect_uri are accepted here, whereas LinkedIn only
                // accepts a redirect address registered for a known application.
                if (!"code".equals(q.get("response_type")) || blank(q.get("client_id")) || blank(redirect)) {
                    send(ex, 400, error("invalid_request", "response_type=code, client_id and redirect_uri are required"));
                    return;
                }
                // Codes stay good until they are exchanged, whereas LinkedIn's authorization codes
                // expire after a short time.
                String code = UUID.randomUUID().toString();
                codes.put(code, redirect);
                String state = q.get("state") == null ? "" : "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + state);
                ex.sendResponseHeaders(302, -1);
                ex.close();
            } else if (path.equals("accessToken") && ex.getRequestMethod().equals("POST")) {
                q.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String redirect = q.get("code") == null ? null : codes.remove(q.get("code"));
                // Any non-blank client_id and client_secret pass, and they are not matched against
                // the client that asked for the code, whereas LinkedIn checks both against the
                // registered application.
                if (!"authorization_code".equals(q.get("grant_type")) || blank(q.get("client_id")) || blank(q.get("client_secret"))) {
                    send(ex, 400, error("invalid_request", "grant_type=authorization_code, client_id and client_secret are required"));
                } else if (redirect == null || !redirect.equals(q.get("redirect_uri"))) {
                    send(ex, 400, error("invalid_grant", "The authorization code is unknown, used or for another redirect_uri"));
                } else {
                    send(ex, 200, J.obj("access_token", "li-" + UUID.randomUUID(), "expires_in", 5184000).toString());
                }
            } else {
                send(ex, 404, error("not_found", "No such endpoint"));
            }
        });
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) out.put(StubServer.decode(kv.substring(0, i)), StubServer.decode(kv.substring(i + 1)));
        }
        return out;
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static String error(String code, String description) {
        return J.obj("error", code, "error_description", description).toString();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
