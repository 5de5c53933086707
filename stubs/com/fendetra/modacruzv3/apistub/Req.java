// Stand-in for the app's REST API: one request as the handlers read it (query, form fields, JSON body,
// the caller from the Authorization token), with names looked up case-insensitively as the API does.
package com.fendetra.modacruzv3.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final byte[] raw;
    final JsonElement body;
    final String contentType;
    /** The caller: null without a valid token; a guest token gives null too. */
    final Store.User user;
    final String token;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final ApiStub stub;

    Req(ApiStub stub, HttpExchange ex, byte[] raw) {
        this.stub = stub;
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String p = ex.getRequestURI().getRawPath();
        this.path = decode(p.startsWith("/") ? p.substring(1) : p);
        this.raw = raw;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        parseForm(ex.getRequestURI().getRawQuery());
        JsonElement b = null;
        if (contentType.contains("x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8));
        } else if (contentType.contains("json") && raw.length > 0) {
            try {
                b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                b = null;
            }
        }
        this.body = b;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String t = null;
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) t = auth.substring(7).trim();
        if ((t == null || t.isEmpty()) && str("token") != null) t = str("token");
        this.token = t;
        this.user = stub.store.userForToken(t);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            params.computeIfAbsent(k.toLowerCase(Locale.ROOT), x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The value of a JSON body member, looked up case-insensitively. */
    JsonElement bodyMember(String name) {
        if (body == null || !body.isJsonObject()) return null;
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue().isJsonNull() ? null : e.getValue();
        }
        return null;
    }

    JsonObject bodyObject() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A query, form or JSON-body value by name, or null. */
    String str(String name) {
        List<String> v = params.get(name.toLowerCase(Locale.ROOT));
        if (v != null && !v.isEmpty()) return v.get(0);
        JsonElement e = bodyMember(name);
        if (e == null) return null;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    String str(String name, String def) {
        String s = str(name);
        return s == null ? def : s;
    }

    boolean has(String name) {
        return str(name) != null;
    }

    int integer(String name, int def) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A number; the app writes prices as "350|0" (ViewUtils.convertFloatToPrice). */
    double dbl(String name, double def) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(s.trim().replace('|', '.').replace(',', '.'));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    boolean bool(String name) {
        String s = str(name);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    /**
     * Every value given under the name: repeated fields (also "Name[]"), a JSON array, or a
     * comma-separated string.
     */
    List<String> list(String name) {
        List<String> out = new ArrayList<>();
        List<String> v = params.get(name.toLowerCase(Locale.ROOT));
        if (v == null) v = params.get(name.toLowerCase(Locale.ROOT) + "[]");
        if (v != null) {
            for (String s : v) splitInto(s, out);
            return out;
        }
        JsonElement e = bodyMember(name);
        if (e == null) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) {
                if (x.isJsonPrimitive()) splitInto(x.getAsString(), out);
            }
        } else if (e.isJsonPrimitive()) {
            splitInto(e.getAsString(), out);
        }
        return out;
    }

    List<Integer> ints(String name) {
        List<Integer> out = new ArrayList<>();
        for (String s : list(name)) {
            try {
                out.add((int) Double.parseDouble(s));
            } catch (NumberFormatException ignored) {
                // a name where an id is expected: not a filter on ids
            }
        }
        return out;
    }

    private static void splitInto(String s, List<String> out) {
        for (String part : s.split(",")) {
            String t = part.trim();
            if (!t.isEmpty()) out.add(t);
        }
    }

    /** The bytes of the first file in a multipart/form-data body, or null. */
    byte[] multipartFile() {
        int b = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || b < 0) return null;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + boundary, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) return null;
            String head = text.substring(start, headEnd).toLowerCase(Locale.ROOT);
            if (head.contains("filename=")) return text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            start = text.indexOf(boundary, next + 2);
        }
        return null;
    }

    /** Every name given in the query or form, lower-cased, with its values. */
    Map<String, List<String>> params() {
        return params;
    }

    /** The signed-in caller, or 401 as the API answers an expired or missing token. */
    Store.User me() throws ApiStub.ApiError {
        if (user == null) throw new ApiStub.ApiError(401, J.fail("Oturum açmanız gerekiyor."));
        return user;
    }

    String baseUrl() {
        return stub.baseUrl();
    }
}
