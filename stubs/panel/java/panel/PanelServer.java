/*
 * Stand-in for the service's panel (server): a small HTTP server on loopback that answers every
 * request native-lib builds (<base>/panel/<action>?code=&mac=&sn=&model=[&id=]) from the data file
 * stubs/panel/panel-data.json, filtering by the id asked. It also serves the streams
 * (<base>/stream/live|movie|episode/<id>: a few bytes, X-Content-Duration for films and episodes,
 * 404 when the data marks the stream offline), images (<base>/img/<name>.png: a solid-colour PNG
 * made on the fly) and the update file (<base>/download/<name>). Activation is the service's paid
 * licence check, so login and restore are always refused (status 0 and the data's message).
 * EPG programmes are laid out around the current time so that the first of each channel airs now.
 * "{base}" in the data's strings is replaced by the base URL. JDK only.
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class PanelServer {
    public static final String DEFAULT_URL = "http://127.0.0.1:8091";
    private static String base;        // base URL, set once started
    private static String basePath;    // path part of the base URL ("" for none)
    private static Map<String, Object> data;
    private static final String[] FILM = {"stream_id", "name", "stream_icon", "releaseDate", "annee_sortie", "rating", "rating_5based"};
    private static final String[] SERIE = {"series_id", "name", "cover", "releaseDate", "rating"};

    private PanelServer() {}

    /** Starts the stand-in once per JVM (daemon threads) and returns its base URL. */
    public static synchronized String start() {
        if (base != null) return base;
        String url = System.getenv("PANEL_URL");
        if (url == null || url.isEmpty()) url = DEFAULT_URL;
        if (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        String file = System.getProperty("panel.data", "stubs/panel/panel-data.json");
        try {
            data = asMap(new Json(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).value());
            URI uri = URI.create(url);
            int port = uri.getPort() < 0 ? 80 : uri.getPort();
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), port), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "panel-stand-in"); t.setDaemon(true); return t; }));
            server.createContext("/", PanelServer::handle);
            // The dispatcher thread takes the daemon flag of the thread that starts the server.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("panel stand-in cannot start on " + url + " with " + file, e);
        }
        String path = URI.create(url).getRawPath();
        basePath = path == null ? "" : path;
        base = url;
        return base;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("panel stand-in at " + start());
        Thread.currentThread().join(); // blocks for good; the server's threads are daemons
    }

    // ── Requests ─────────────────────────────────────────────────────────

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!basePath.isEmpty()) path = path.startsWith(basePath + "/") ? path.substring(basePath.length()) : "";
            String[] parts = path.split("/");
            if (parts.length == 3 && parts[1].equals("panel")) {
                Object body = panel(parts[2], param(ex.getRequestURI().getRawQuery(), "id"));
                if (body != null) { send(ex, 200, "application/json; charset=utf-8", json(body).getBytes(StandardCharsets.UTF_8), null); return; }
            } else if (parts.length == 4 && parts[1].equals("stream")) {
                Map<String, Object> item = streamItem(parts[2], toInt(parts[3]));
                if (item != null && !Boolean.TRUE.equals(item.get("offline"))) {
                    String type = parts[2].equals("live") ? "video/mp2t" : "video/mp4";
                    Object d = parts[2].equals("live") ? null : item.get("duration"); // seconds, films and episodes
                    send(ex, 200, type, ("stand-in stream " + parts[2] + " " + parts[3] + "\n").getBytes(StandardCharsets.UTF_8), d == null ? null : d.toString());
                    return;
                }
            } else if (parts.length == 3 && parts[1].equals("img") && parts[2].matches("[A-Za-z0-9_.-]+\\.png")) {
                send(ex, 200, "image/png", png(parts[2]), null);
                return;
            } else if (parts.length == 3 && parts[1].equals("download") && parts[2].equals(asMap(data.get("update")).get("name"))) {
                send(ex, 200, "application/vnd.android.package-archive", "stand-in update package\n".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            send(ex, 404, "text/plain; charset=utf-8", "not found\n".getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", (e + "\n").getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String duration) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (duration != null) ex.getResponseHeaders().set("X-Content-Duration", duration);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { if (!head) out.write(body); }
    }

    /** The decoded value of query parameter `name`, or null. The others (code, mac, sn, model) are ignored. */
    private static String param(String rawQuery, String name) {
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&"))
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        return null;
    }

    /** The answer of one panel action, or null for an unknown action. */
    private static Object panel(String action, String idParam) {
        int id = toInt(idParam);
        Map<String, Object> refusal = asMap(data.get("refusal"));
        switch (action) {
            case "login":   return List.of(obj("status", 0, "msg", refusal.get("login")));
            case "restore": return obj("status", 0, "msg", refusal.get("restore"));
            case "update":  return data.get("update");
            case "home_categories": return pick(list("bouquets"), null, 0, "id", "name", "logo", "bg_cat");
            case "categories":      return pick(list("categories"), "bouquet", id, "id", "name", "bg_cat");
            case "sub_categories":  return pick(list("sub_categories"), "category", id, "id", "type", "name", "logo");
            case "live_streams":    return channels(where(list("channels"), "sub", id), false);
            case "live_epg": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : where(list("channels"), "sub", id))
                    if (c.containsKey("epg")) out.add(obj("stream_id", c.get("stream_id"), "epg_listings", epg(c)));
                return out;
            }
            case "latest_live":   return channels(latest("live", "channels", "stream_id"), true);
            case "movie_streams": return pick(list("films"), "sub", id, FILM);
            case "latest_movies": return pick(latest("movies", "films", "stream_id"), null, 0, FILM);
            case "series":        return pick(list("series"), "sub", id, SERIE);
            case "latest_series": return pick(latest("series", "series", "series_id"), null, 0, SERIE);
            case "movie_info": {
                List<Map<String, Object>> f = where(list("films"), "stream_id", id);
                if (f.isEmpty()) return obj();
                Map<String, Object> m = f.get(0);
                Map<String, Object> info = obj("o_name", m.get("o_name"), "backdrop_path", List.of(m.get("backdrop")),
                        "releasedate", m.containsKey("releaseDate") ? m.get("releaseDate") : m.get("annee_sortie"));
                for (String k : new String[] {"genre", "cast", "director", "plot", "age"}) info.put(k, m.get(k));
                return obj("info", info, "movie_data", obj("direct_source", "{base}/stream/movie/" + m.get("stream_id")));
            }
            case "series_info": {
                List<Map<String, Object>> s = where(list("series"), "series_id", id);
                if (s.isEmpty()) return obj();
                Map<String, Object> m = s.get(0);
                Map<String, Object> info = obj("cover", m.get("cover"), "releaseDate", m.get("releaseDate"));
                for (String k : new String[] {"genre", "cast", "director", "plot"}) info.put(k, m.get(k));
                info.put("backdrop_path", List.of(m.get("backdrop")));
                Map<Integer, List<Object>> bySeason = new TreeMap<>();
                for (Object o : (List<?>) m.get("episodes")) {
                    Map<String, Object> e = asMap(o);
                    bySeason.computeIfAbsent(toInt(e.get("season")), k -> new ArrayList<>()).add(obj("id", e.get("id"),
                            "episode_num", e.get("episode_num"), "season", e.get("season"),
                            "direct_source", "{base}/stream/episode/" + e.get("id"), "title", e.get("title")));
                }
                Map<String, Object> episodes = new LinkedHashMap<>();
                bySeason.forEach((k, v) -> episodes.put(String.valueOf(k), v));
                return obj("info", info, "episodes", episodes);
            }
            default: return null;
        }
    }

    private static List<Object> channels(List<Map<String, Object>> items, boolean withEpg) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : items) {
            Map<String, Object> o = obj("stream_id", c.get("stream_id"), "name", c.get("name"),
                    "direct_source", "{base}/stream/live/" + c.get("stream_id"), "stream_icon", c.get("stream_icon"));
            if (withEpg && c.containsKey("epg")) o.put("epg_listings", epg(c));
            out.add(o);
        }
        return out;
    }

    /** A channel's programmes, the first started min(20 min, half its length) before this minute. */
    private static List<Object> epg(Map<String, Object> channel) {
        List<?> progs = (List<?>) channel.get("epg");
        long minute = System.currentTimeMillis() / 60000L * 60L;
        long first = toInt(asMap(progs.get(0)).get("minutes")) * 60L;
        long start = minute - Math.min(20 * 60L, first / 2 / 60 * 60);
        List<Object> out = new ArrayList<>();
        for (Object o : progs) {
            Map<String, Object> p = asMap(o);
            long stop = start + toInt(p.get("minutes")) * 60L;
            out.add(obj("title", b64(p.get("title")), "description", b64(p.get("description")),
                    "start_timestamp", start, "stop_timestamp", stop));
            start = stop;
        }
        return out;
    }

    /** The items whose key equals id (all when key is null), reduced to the keys they have. */
    private static List<Object> pick(List<Map<String, Object>> items, String key, int id, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : key == null ? items : where(items, key, id)) {
            Map<String, Object> o = new LinkedHashMap<>();
            for (String k : keys) if (m.containsKey(k)) o.put(k, m.get(k));
            out.add(o);
        }
        return out;
    }

    private static List<Map<String, Object>> where(List<Map<String, Object>> items, String key, int id) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : items) if (m.get(key) instanceof Number && toInt(m.get(key)) == id) out.add(m);
        return out;
    }

    /** The items of list `from` named by the ids in latest.<which>, in that order. */
    private static List<Map<String, Object>> latest(String which, String from, String idKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<?>) asMap(data.get("latest")).get(which)) out.addAll(where(list(from), idKey, toInt(id)));
        return out;
    }

    private static Map<String, Object> streamItem(String kind, int id) {
        switch (kind) {
            case "live": return first(where(list("channels"), "stream_id", id));
            case "movie": return first(where(list("films"), "stream_id", id));
            case "episode":
                for (Map<String, Object> s : list("series"))
                    for (Object e : (List<?>) s.get("episodes")) if (toInt(asMap(e).get("id")) == id) return asMap(e);
                return null;
            default: return null;
        }
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ── Small helpers ────────────────────────────────────────────────────

    private static Map<String, Object> first(List<Map<String, Object>> l) { return l.isEmpty() ? null : l.get(0); }
    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String key) { return (List<Map<String, Object>>) data.get(key); }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int toInt(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try { return Integer.parseInt(String.valueOf(o)); } catch (NumberFormatException e) { return Integer.MIN_VALUE; }
    }

    private static String b64(Object s) {
        return Base64.getEncoder().encodeToString(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
    }

    /** Writes a value as JSON, putting the base URL in place of "{base}" in strings. */
    private static String json(Object v) { return write(new StringBuilder(), v).toString(); }

    private static StringBuilder write(StringBuilder sb, Object v) {
        if (v instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                write(sb.append(sep), String.valueOf(e.getKey()));
                write(sb.append(':'), e.getValue());
                sep = ",";
            }
            sb.append(sep.equals("{") ? "{}" : "}");
        } else if (v instanceof List) {
            String sep = "[";
            for (Object o : (List<?>) v) { write(sb.append(sep), o); sep = ","; }
            sb.append(sep.equals("[") ? "[]" : "]");
        } else if (v instanceof String) {
            sb.append('"');
            for (char c : ((String) v).replace("{base}", base).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else {
            sb.append(v); // Number, Boolean or null
        }
        return sb;
    }

    /** A minimal JSON reader: objects to LinkedHashMap, arrays to ArrayList, Long/Double, String, Boolean, null. */
    private static final class Json {
        private final String s;
        private int i;

        Json(String s) { this.s = s; }

        Object value() {
            skip();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (peek() == '}') { i++; return m; }
                do { skip(); String k = string(); expect(':'); m.put(k, value()); } while (next(',', '}'));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (peek() == ']') { i++; return l; }
                do l.add(value()); while (next(',', ']'));
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[] {"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw error();
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        private String string() {
            if (s.charAt(i) != '"') throw error();
            StringBuilder sb = new StringBuilder();
            for (i++; s.charAt(i) != '"'; i++) {
                char c = s.charAt(i);
                if (c != '\\') { sb.append(c); continue; }
                c = s.charAt(++i);
                int k = "nrtbf".indexOf(c);
                if (c == 'u') { sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                else sb.append(k >= 0 ? "\n\r\t\b\f".charAt(k) : c);
            }
            i++;
            return sb.toString();
        }

        private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        private char peek() { skip(); return i < s.length() ? s.charAt(i) : 0; }
        private void expect(char c) { if (peek() != c) throw error(); i++; }
        private boolean next(char more, char end) {
            char c = peek();
            i++;
            if (c != more && c != end) throw error();
            return c == more;
        }
        private IllegalArgumentException error() { return new IllegalArgumentException("bad JSON at " + i); }
    }
}
