// Stand-in for the app's backend server (not reachable here): a small HTTP server on 127.0.0.1 speaking the app's protocol.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.sheriff.mvp.netComponet.ResData;
import com.lib.sheriff.util.AesDesUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Requests carry a SIGN header (AesDesUtil-encoded JSON with DEVICE, VERSION, PACKAGE, LINK) and a body that is
 * AesDesUtil-encoded JSON, plain JSON or multipart; answers are ResData envelopes, AesDesUtil-encoded.
 * Config, version, blacklist and the movie catalogue come from stubs/data; accounts live in {@link Accounts}.
 * Run alone: java -cp ... backend.Backend (prints its URL; the SMS codes it issues appear in its log).
 */
public class Backend {
    private static Backend instance;
    static final Gson GSON = new Gson();

    private final HttpServer server;
    final String base;
    final Accounts accounts = new Accounts(this);
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, String> lastBodies = new HashMap<>();
    private volatile boolean down;
    /** Top-level entries laid over config.json's (tests: e.g. "spaces" empty for a config without adverts). */
    public final Map<String, JsonElement> configEntries = new HashMap<>();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        base = "http://127.0.0.1:" + port() + "/";
    }

    /** Starts the server once per JVM and points the app's one setting (brimelor.backend) at it. */
    public static synchronized Backend start() {
        try {
            if (instance == null) instance = new Backend();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("brimelor.backend", instance.base);
        return instance;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (instance != null) instance.server.stop(0);
        instance = null;
        System.clearProperty("brimelor.backend");
    }

    // ---- test controls ----

    /** While down every request is answered with HTTP 503 and no body. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The last SMS code issued for the phone, or null. */
    public synchronized String smsCode(String phone) {
        return accounts.smsCodes.get(phone);
    }

    /** Number of requests to a path, e.g. "/api/init/config". */
    public synchronized int count(String path) {
        return counts.getOrDefault(path, 0);
    }

    /** The decoded JSON body of the last request to a path (a multipart upload: name, filename, size). */
    public synchronized String lastBody(String path) {
        return lastBodies.get(path);
    }

    /** Forgets every account, code, file and count. */
    public synchronized void reset() {
        accounts.clear();
        files.clear();
        counts.clear();
        lastBodies.clear();
        configEntries.clear();
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend at " + start().base);
        Thread.currentThread().join();
    }

    // ---- protocol ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                counts.merge(path, 1, Integer::sum);
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (down) {
                send(ex, 503, "text/plain", new byte[0]);
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else if (path.startsWith("/api/")) {
                send(ex, 200, "text/plain; charset=utf-8", post(ex, path, raw).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private String post(HttpExchange ex, String path, byte[] raw) throws Exception {
        int code = ResData.OK;
        String msg = "success";
        Object data = null;
        JsonObject sign;
        try {
            sign = JsonParser.parseString(AesDesUtil.decode(ex.getRequestHeaders().getFirst("SIGN"))).getAsJsonObject();
        } catch (Exception e) {
            return AesDesUtil.encode(GSON.toJson(new ResData<>(401, "签名无效", null)));
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = type.startsWith("multipart/") ? multipart(raw, type) : json(raw);
        synchronized (this) {
            lastBodies.put(path, body.toString());
            try {
                data = api(path, sign, body);
            } catch (Refused r) {
                code = 400;
                msg = r.getMessage();
            }
        }
        if (data == null && code == ResData.OK) {
            code = 404;
            msg = "no such api: " + path;
        }
        return AesDesUtil.encode(GSON.toJson(new ResData<>(code, msg, data)));
    }

    private static JsonObject json(byte[] raw) throws Exception {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) text = "{}";
        if (!text.startsWith("{")) text = AesDesUtil.decode(text);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Keeps the first file part of a multipart body under files["upload/<filename>"]. */
    private JsonObject multipart(byte[] raw, String type) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(
                "name=\"([^\"]*)\"; filename=\"([^\"]*)\"\r\n(?:[^\r\n]+\r\n)*\r\n").matcher(s);
        JsonObject o = new JsonObject();
        if (m.find()) {
            int end = s.indexOf("\r\n--" + type.replaceAll(".*boundary=", ""), m.end());
            byte[] content = java.util.Arrays.copyOfRange(raw, m.end(), end < 0 ? raw.length : end);
            files.put("upload/" + m.group(2), content);
            o.addProperty("name", m.group(1));
            o.addProperty("filename", m.group(2));
            o.addProperty("size", content.length);
        }
        return o;
    }

    private Object api(String path, JsonObject sign, JsonObject body) throws IOException {
        String device = sign.has("DEVICE") ? sign.get("DEVICE").getAsString() : "";
        switch (path) {
            case "/api/init/config": {
                JsonObject config = data("config.json").getAsJsonObject();
                Accounts.Account a = accounts.of(device);
                JsonObject configs = config.getAsJsonObject("configs");
                configs.addProperty("accountId", a.id);
                configs.addProperty("newUserAward", configs.get("newUserAward").getAsBoolean() && !a.newUserAwarded);
                config.add("withdrawInfo", GSON.toJsonTree(accounts.money(a)));
                configEntries.forEach(config::add);
                return config;
            }
            case "/api/verify/app/version": {
                JsonObject v = data("version.json").getAsJsonObject();
                String current = sign.has("VERSION") ? sign.get("VERSION").getAsString() : "0";
                v.addProperty("needUpdate", newer(v.get("updateVersion").getAsString(), current));
                return v;
            }
            case "/api/prefetch/config":
                return data("blacklist.json");
            case "/api/movie/category":
                return Map.of("list", data("movies.json").getAsJsonObject().get("categories"));
            case "/api/movie/list": {
                int cId = body.has("cId") ? body.get("cId").getAsInt() : 0;
                java.util.List<Object> list = new java.util.ArrayList<>();
                for (JsonElement e : data("movies.json").getAsJsonObject().getAsJsonArray("movies")) {
                    JsonObject mv = e.getAsJsonObject();
                    if (mv.get("cId").getAsInt() != cId) continue;
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"id", "title", "sorDes", "cover", "pubdate"}) item.add(k, mv.get(k));
                    list.add(item);
                }
                return Map.of("list", Accounts.page(list, body, 6));
            }
            case "/api/movie/detail": {
                int id = body.has("id") ? body.get("id").getAsInt() : 0;
                for (JsonElement e : data("movies.json").getAsJsonObject().getAsJsonArray("movies")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id) return Map.of("info", e);
                }
                throw new Refused("影片不存在");
            }
            default:
                return accounts.api(path, device, body);
        }
    }

    /** True when version a is above version b, compared number by number ("1.0.10" > "1.0.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    /** A data file of stubs/data (classpath or working directory), with "{base}" replaced by this server's URL. */
    JsonElement data(String name) throws IOException {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream("stubs/data/" + name);
        if (in == null) in = new FileInputStream(new File("stubs/data", name));
        try (InputStream stream = in) {
            return JsonParser.parseString(new String(stream.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base));
        }
    }

    // ---- plain pages ----

    private void get(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        if (path.startsWith("/platform/oauth/connect")) {
            // Douyin authorization: hands a code made from client_key and state back to the redirect URI; a missing
            // client (the app sends "null") gets the error redirect instead.
            String key = q.get("client_key"), redirect = q.get("redirect_uri"), state = q.getOrDefault("state", "");
            if (redirect == null || redirect.isEmpty()) {
                send(ex, 400, "text/plain", "redirect_uri is needed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String back = redirect + (redirect.contains("?") ? "&" : "?");
            if (key == null || key.isEmpty() || key.equals("null")) {
                ex.getResponseHeaders().set("Location", back + "errCode=400&state=" + enc(state));
            } else {
                // The code is made straight from client_key and state with no sign-in or consent
                // step, whereas Douyin's real authorization page makes the user confirm before it
                // redirects.
                String code = "dy" + Integer.toHexString((key + ":" + state).hashCode());
                ex.getResponseHeaders().set("Location", back + "code=" + code
                        + "&state=" + enc(state) + "&scopes=" + enc(q.getOrDefault("scope", "")));
            }
            send(ex, 302, "text/plain", new byte[0]);
        } else if (path.equals("/privacy") || path.equals("/")) {
            // "/" is where the app's built-in privacy address (agreement.example) lands through the backend setting.
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>"
                    + "<h3>隐私政策</h3><p>本应用仅为提供服务收集设备标识、账号与提现信息，不向第三方出售。</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/download/")) {
            byte[] apk = new byte[64 * 1024];
            for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else if (path.startsWith("/img/")) {
            // A small picture whose colour follows its name (avatars, covers).
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(path.hashCode() | 0x404040));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else {
            byte[] file;
            synchronized (this) {
                file = files.get(path.replaceFirst("^/file/", ""));
            }
            if (file == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, "application/octet-stream", file);
        }
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A request the backend refuses: answered with code 400 and the message. */
    static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }
}
