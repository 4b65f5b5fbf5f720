// Stands in for the shop's backend (the API under BASE_URL, the raw goods-detail/price/cart calls,
// the web pages and media the app opens). A stand-in written from the app's callers.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** A failure answered as {code, msg} (always with HTTP 200). */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** The envelope every API answer uses: code, msg (never null), data. */
    record Reply(int code, String msg, Object data) { }

    /** An HTML page. */
    record Html(int status, String body) { }

    /** One request: query and form fields merged, plus the server's own address as the client sees it. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final String base;
        Req(String base) { this.base = base; }
        String s(String k) { String v = params.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }
        /** Adds key=value pairs; a later non-empty value wins (the web view repeats privatekey). */
        void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (!v.isEmpty() || !params.containsKey(k)) params.put(k, v);
            }
        }
        private static String decode(String s) {
            try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
        }
    }

    private static final String VIDEO_IMAGE_PATH = "mobile/themesmobile/mo_paleng_moban/images/my_images/video_img.png";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path dir;
    private final Store store;
    private final Api api;
    private final Pages pages;

    private ShopServer(Path dir, int port) throws IOException {
        this.dir = dir;
        this.store = new Store(dir.resolve("seed.json"));
        this.api = new Api(store);
        this.pages = new Pages(store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "shop-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port), data from stubs/server or -Dstub.server.dir. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(Path.of(System.getProperty("stub.server.dir", "stubs/server")), port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the app's base URL, e.g. http://127.0.0.1:8080/index.php/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/index.php/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/index.php")) path = path.substring("/index.php".length());
            String route = path.replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
            if (route.startsWith("files/") || route.equals(VIDEO_IMAGE_PATH)) {
                serveFile(ex, route.startsWith("files/") ? path.replaceAll("^/+", "") : "files/img/gray.png");
                return;
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req("http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host));
            req.parse(ex.getRequestURI().getRawQuery());
            req.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object out;
            try {
                synchronized (store) {
                    out = route.startsWith("h5/") || route.equals("api/article/index") ? pages.page(route, req) : api.call(route, req);
                }
            } catch (ApiError e) {
                out = new Reply(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = new Reply(500, "服务器错误", null);
            }
            if (out instanceof Html h) {
                send(ex, h.status(), "text/html; charset=utf-8", absolute(h.body(), req.base).getBytes(StandardCharsets.UTF_8));
            } else {
                if (out instanceof Reply r) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", r.code());
                    o.addProperty("msg", r.msg());
                    if (r.data() != null) o.add("data", GSON.toJsonTree(r.data()));
                    out = o;
                }
                JsonElement json = absolute(GSON.toJsonTree(out), req.base);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        Path root = dir.resolve("files").toAbsolutePath().normalize(), f = dir.resolve(rel).toAbsolutePath().normalize();
        if (!f.startsWith(root) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    /** Seed and page paths (/files/, /h5/, /index.php/) become absolute on the server's own address. */
    static String absolute(String s, String base) {
        for (String p : new String[] {"/files/", "/h5/", "/index.php/"}) {
            if (s.startsWith(p)) s = base + s;
            s = s.replace("=\"" + p, "=\"" + base + p);
        }
        return s;
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) o.add(en.getKey(), absolute(en.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(absolute(e.getAsString(), base));
        return e;
    }
}
