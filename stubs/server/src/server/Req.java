package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One decoded API request: path below /animation/, query, JSON body (decrypted), multipart parts. */
final class Req {
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() {
            return new String(data, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    String method = "GET";
    String path = "";
    /** Absolute base for URLs in answers, built from the Host header: http://host:port/animation/ */
    String base = "";
    final Map<String, String> query = new LinkedHashMap<>();
    final List<String> sids = new ArrayList<>();
    Object body;
    final List<Part> parts = new ArrayList<>();
    Api.User user;
    String setCookie;

    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    long qn(String name, long def) {
        String v = query.get(name);
        try {
            return v == null || v.isBlank() ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Map<String, Object> b() {
        return Json.map(body);
    }

    Part part(String name) {
        for (Part p : parts) if (p.name().equals(name)) return p;
        return null;
    }
}
