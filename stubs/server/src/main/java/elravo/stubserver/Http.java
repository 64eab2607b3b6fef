package elravo.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Request, response, routing and JSON helpers shared by the route classes. */
final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** Form values that stay JSON text: the app's DTOs hold them as strings. */
    private static final Set<String> STRING_JSON = Set.of("image_ids", "l1_json", "l2_json", "conditions",
            "profile_flags", "event_list", "log_data", "feedback_response_json", "options", "response",
            "medication_data", "level_eligible_modules");

    /** Thrown by handlers to answer with an error status and message. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Res handle(Req r);
    }

    /** One incoming request: path parameters, query, form or JSON body, headers. */
    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final byte[] body;
        final Map<String, String> query;
        final Map<String, String> params = new LinkedHashMap<>();
        private Map<String, String> form;
        private JsonElement json;

        Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.query = decodeForm(rawQuery);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String host() {
            String h = header("Host");
            return h == null ? "127.0.0.1" : h;
        }

        String p(String name) {
            return params.get(name);
        }

        int pInt(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Invalid " + name);
            }
        }

        boolean isJson() {
            String ct = header("Content-Type");
            return ct != null && ct.contains("json");
        }

        /** Form fields (form-encoded body) or the top-level values of a JSON body, as strings. */
        Map<String, String> form() {
            if (form == null) {
                form = new LinkedHashMap<>();
                if (isJson()) {
                    JsonElement j = json();
                    if (j.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            form.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                        }
                    }
                } else {
                    form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
                }
            }
            return form;
        }

        JsonElement json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
                } catch (RuntimeException e) {
                    throw new HttpError(400, "Malformed JSON body");
                }
            }
            return json;
        }

        JsonObject jsonObject() {
            JsonElement j = json();
            if (!j.isJsonObject()) throw new HttpError(400, "JSON object expected");
            return j.getAsJsonObject();
        }

        /** The first non-empty value among the given field names (body, then query). */
        String f(String... names) {
            for (String n : names) {
                String v = form().get(n);
                if (v == null) v = query.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return null;
        }

        String fReq(String... names) {
            String v = f(names);
            if (v == null) throw new HttpError(400, names[0] + " is required");
            return v;
        }

        String fOr(String def, String... names) {
            String v = f(names);
            return v == null ? def : v;
        }

        /** Body fields as record values: JSON text parsed where the app's DTOs expect structures. */
        Map<String, Object> fields() {
            Map<String, Object> out = new LinkedHashMap<>();
            if (isJson() && json().isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json().getAsJsonObject().entrySet()) {
                    out.put(e.getKey(), GSON.fromJson(e.getValue(), Object.class));
                }
                return out;
            }
            for (Map.Entry<String, String> e : form().entrySet()) out.put(e.getKey(), value(e.getKey(), e.getValue()));
            return out;
        }
    }

    /** A form value as stored: JSON arrays and objects parsed, except for keys kept as text. */
    static Object value(String key, String v) {
        String t = v.trim();
        if (!STRING_JSON.contains(key) && (t.startsWith("[") || t.startsWith("{"))) {
            try {
                return GSON.fromJson(t, Object.class);
            } catch (RuntimeException ignored) {
                // not JSON: keep the text
            }
        }
        return v;
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A response: status, body bytes, content type and extra headers. */
    static final class Res {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Res json(int status, Object o) {
            return new Res(status, GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** The common envelope {status, successCode, helpUrl, language, requestId, message, data}. */
    static Res ok(Object data) {
        return Res.json(200, envelope(200, "Success", data));
    }

    static Map<String, Object> envelope(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("successCode", status < 300 ? "SUCCESS" : "ERROR");
        m.put("helpUrl", "");
        m.put("language", "en");
        m.put("requestId", UUID.randomUUID().toString());
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    static Res error(int status, String message) {
        Map<String, Object> m = envelope(status, message, null);
        m.put("errorCode", "E" + status);
        return Res.json(status, m);
    }

    /** Ordered map literal: map("a", 1, "b", 2). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) l.add(o);
        return l;
    }

    /** Deep copy of JSON-like data (maps, lists, primitives) through Gson. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T o) {
        return (T) GSON.fromJson(GSON.toJson(o), o instanceof List ? List.class : o instanceof Map ? Map.class : Object.class);
    }

    static List<Object> parseList(String json) {
        if (json == null || json.isBlank()) return new ArrayList<>();
        try {
            List<Object> l = GSON.fromJson(json, new TypeToken<List<Object>>() {}.getType());
            return l == null ? new ArrayList<>() : l;
        } catch (RuntimeException e) {
            throw new HttpError(400, "JSON array expected");
        }
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return Long.toString(d.longValue());
        return o.toString();
    }

    static double num(Object o, double def) {
        if (o == null) return def;
        if (o instanceof Number n) return n.doubleValue();
        try {
            return Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Routes by method and path pattern; "{name}" matches one segment, a trailing "**" the rest. */
    static final class Router {
        private record Route(String method, String[] parts, Handler handler) {}

        private final List<Route> routes = new ArrayList<>();

        Router on(String method, String pattern, Handler h) {
            routes.add(new Route(method, split(pattern), h));
            return this;
        }

        /** Finds the handler for the request and fills its path parameters; null when none matches. */
        Handler match(Req r) {
            String[] segs = split(r.path);
            boolean pathSeen = false;
            for (Route rt : routes) {
                Map<String, String> ps = matchParts(rt.parts, segs);
                if (ps == null) continue;
                pathSeen = true;
                if (!rt.method.equals(r.method)) continue;
                r.params.clear();
                r.params.putAll(ps);
                return rt.handler;
            }
            return pathSeen ? req -> error(405, "Method not allowed") : null;
        }

        private static Map<String, String> matchParts(String[] pat, String[] segs) {
            Map<String, String> ps = new LinkedHashMap<>();
            for (int i = 0; i < pat.length; i++) {
                if (pat[i].equals("**")) {
                    ps.put("**", String.join("/", java.util.Arrays.copyOfRange(segs, Math.min(i, segs.length), segs.length)));
                    return ps;
                }
                if (i >= segs.length) return null;
                if (pat[i].startsWith("{")) ps.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                else if (!pat[i].equals(segs[i])) return null;
            }
            return pat.length == segs.length ? ps : null;
        }

        private static String[] split(String p) {
            String t = p.startsWith("/") ? p.substring(1) : p;
            if (t.endsWith("/")) t = t.substring(0, t.length() - 1);
            return t.isEmpty() ? new String[0] : t.split("/");
        }
    }
}
