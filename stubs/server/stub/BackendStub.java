/*
 * Stand-in for the app's HTTP backend (GlobalVar.myURL and ImageURL), which can't be had here.
 * Serves, on 127.0.0.1, the industries, zones, ads and paged factory searches that xFuncations and
 * DistributionServiceClient ask for, read from stubs/backend-data.json and filtered for real, in
 * the text formats that the app's parsers read: lists as "ok" + JSON array, factory pages as
 * total count + JSON array, images as JSON arrays of full URLs. Every path under /storage/ answers
 * with a placeholder image; repeated slashes in a path count as one, as on a web server.
 */
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BackendStub {
    private final HttpServer server;
    private final JsonObject data;
    private final byte[] image;
    private final String base;

    public BackendStub(int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        image = Files.readAllBytes(Paths.get("stubs/placeholder.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give GlobalVar through the eidguide.server property. */
    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        // A path that starts with "//" reaches here with its first part read as an authority.
        String raw = ex.getRequestURI().getRawAuthority();
        String path = ((raw == null ? "" : "/" + raw) + ex.getRequestURI().getPath()).replaceAll("/+", "/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body;
        String type = "text/html; charset=utf-8";
        if (path.startsWith("/storage/")) {
            body = image;
            type = "image/png";
        } else if (path.equals("/app/industries") && q.containsKey("zone")) {
            body = text("ok" + pairs("zone", q.get("zone"), "industry", "Industry_TypeId"));
        } else if (path.equals("/app/industries")) {
            JsonArray categories = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("categories")) categories.add(withUrls(e.getAsJsonObject()));
            body = text("ok" + categories);
        } else if (path.equals("/app/zones")) {
            body = text("ok" + (q.containsKey("industry") ? pairs("industry", q.get("industry"), "zone", "Industry_ZoneId") : data.getAsJsonArray("zones")));
        } else if (path.equals("/app/ads")) {
            JsonArray ads = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("ads")) {
                if (!q.containsKey("industry") || same(e.getAsJsonObject().get("industry").getAsString(), q.get("industry"))) ads.add(withUrls(e.getAsJsonObject()));
            }
            body = text("ok" + ads);
        } else if (path.equals("/app/factories")) {
            body = text(factories(q));
        } else if (path.startsWith("/app/notifications/")) {
            body = text("ok");
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** One page of the companies that match the filters, after their total count. */
    private String factories(Map<String, String> q) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (same(c.get("industry").getAsString(), q.get("industry")) && same(c.get("zone").getAsString(), q.get("zone"))
                    && contains(c, "title", q.get("name")) && contains(c, "activity", q.get("activity"))) {
                JsonObject out = withUrls(c);
                out.remove("industry");
                out.remove("zone");
                out.addProperty("main_image", base + c.get("main_image").getAsString());
                found.add(out);
            }
        }
        int perPage = Integer.parseInt(q.getOrDefault("per_page", "5"));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) rows.add(found.get(i));
        return found.size() + rows.toString();
    }

    /** For the companies with the given key, their distinct values of other under the name field. */
    private JsonArray pairs(String key, String value, String other, String field) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            String v = String.format("%02d", c.get(other).getAsInt());
            if (same(c.get(key).getAsString(), value) && seen.add(v)) {
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.addProperty(field, v);
                out.add(o);
            }
        }
        return out;
    }

    /** A copy whose images become a JSON array of full URLs. */
    private JsonObject withUrls(JsonObject o) {
        JsonObject out = o.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement i : o.getAsJsonArray("images")) images.add(base + i.getAsString());
        out.add("images", images);
        return out;
    }

    private static boolean same(String have, String want) {
        if (want == null || want.isEmpty()) return true;
        try {
            return Integer.parseInt(have) == Integer.parseInt(want);
        } catch (NumberFormatException e) {
            return have.equals(want);
        }
    }

    private static boolean contains(JsonObject c, String field, String text) {
        if (text == null || text.isEmpty()) return true;
        String t = text.toLowerCase();
        return c.get(field).getAsString().toLowerCase().contains(t) || c.get(field + "_en").getAsString().toLowerCase().contains(t);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** Serves until stopped: java ... stub.BackendStub [port] */
    public static void main(String[] args) throws IOException {
        System.out.println(new BackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }
}
