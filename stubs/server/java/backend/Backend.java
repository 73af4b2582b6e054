package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Replacement backend (a stand-in for the app's REST server, which can't be had here).
 * A small HTTP server on this machine: state lives in memory, seeded at start from
 * stubs/server/data.json; every reply is computed from the request and that state, in the app's own
 * envelopes (errCode "000000" on success). Paths are those of NetConstant's URLs below /clothingstore/:
 * app/... (getApi), new/... (getNewApi), api/... (getUploadApi). Images are placeholders it draws itself.
 * Run alone: see README ("The replacement backend"); tests start it in-process with start(0).
 */
public class Backend {
    public static final String OK = "000000";
    public static final String LOGIN_NEEDED = "000003";
    public static final String INVALID_TOKEN = "001005";
    public static final String SERVER_MESSAGE = "001002";
    static final Logger LOG = Logger.getLogger("backend");

    /** One endpoint: answers a request with an envelope. */
    public interface Handler {
        JsonObject handle(Request request);
    }

    /** A request's parameters: JSON body, form fields and query merged into one object. */
    public static class Request {
        public final String path;
        public final JsonObject params = new JsonObject();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final String origin;

        Request(String path, String origin) {
            this.path = path;
            this.origin = origin;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int integer(String key, int fallback) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> routes = new HashMap<>();
    final JsonObject data;
    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by name, served under /upload/ (OrderApi's common/uploadAndSave). */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private int nextId = 9000;

    /** An account. shopId is the user's id in every request ("shopId"); shopType "2" is a wholesaler. */
    public static class User {
        public String shopId;
        public String phone;
        public String password;
        public String userName = "";
        public String avatar = "";
        public String shopType = "1";
        public String token = "";
        public String hxPassWord;
    }

    public Backend(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(u.get("phone").getAsString(), u.get("password").getAsString());
            user.userName = u.get("userName").getAsString();
            user.shopType = u.get("shopType").getAsString();
        }
        HomeApi.register(this);
        AccountApi.register(this);
        CatalogueApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        ShopApi.register(this);
        CommunityApi.register(this);
    }

    public static Backend start(int port) throws IOException {
        String file = System.getProperty("backend.data", "stubs/server/data.json");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(new File(file).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        Backend backend = new Backend(data);
        backend.listen(port);
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on " + backend.origin()
                + " (run the app with -Dclothingstore.server=" + backend.origin() + ")");
    }

    void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code last sent to a phone (the server writes it to its log; tests read it here). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The stored state (tests read and seed it). */
    public JsonObject data() {
        return data;
    }

    public User user(String phone) {
        return usersByPhone.get(phone);
    }

    /** The ids of a user's orders, newest first (for tests). */
    public synchronized List<String> orderIds(String phone) {
        return OrderApi.orderIds(this, phone);
    }

    /** The status of an order or a shop order, or null (for tests). */
    public synchronized String orderStatus(String orderId) {
        return OrderApi.status(this, orderId);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(exchange, 200, "image/png", placeholder(path.substring(5)));
                return;
            }
            if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(path.substring(8)));
                return;
            }
            String route = path.startsWith("/clothingstore/") ? path.substring("/clothingstore/".length()) : path;
            Handler handler = routes.get(route);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(exchange, route);
            JsonObject reply;
            synchronized (this) {
                reply = handler.handle(request);
            }
            send(exchange, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            LOG.warning("backend error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Request parse(HttpExchange exchange, String route) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        Request request = new Request(route, "http://" + (host != null ? host : "127.0.0.1"));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) form(request.params, query);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(request, body, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(request.params, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) request.params.add(e.getKey(), e.getValue());
            }
        }
        return request;
    }

    private static void form(JsonObject into, String text) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Multipart parts: text parts become parameters, file parts are kept by their field name. */
    private static void multipart(Request request, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=")) {
                String key = name;
                for (int n = 2; request.files.containsKey(key); n++) key = name + n;
                request.files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                request.params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) return null;
        int j = s.indexOf(end, i + start.length());
        return s.substring(i + start.length(), j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A small solid PNG whose colour follows its name: a placeholder for every image the data names. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- envelopes and shared helpers ----

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", OK);
        o.addProperty("errMsg", "成功");
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", code);
        o.addProperty("errMsg", message);
        o.addProperty("msg", message);
        return o;
    }

    /** The image URL the app loads for a placeholder name (a stored URL, such as an upload's, stays as it is). */
    static String img(Request request, String name) {
        return name == null || name.isEmpty() ? "" : name.startsWith("http") ? name : request.origin + "/img/" + name + ".png";
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    public User newUser(String phone, String password) {
        User user = new User();
        user.shopId = newId();
        user.phone = phone;
        user.password = password;
        user.hxPassWord = "hx" + user.shopId;
        usersByPhone.put(phone, user);
        return user;
    }

    /** The user a request's shopId and token name, or null for a guest or a stale token. */
    User session(Request request) {
        String shopId = request.str("shopId");
        String token = request.str("token");
        for (User user : usersByPhone.values()) {
            if (user.shopId.equals(shopId) && !user.token.isEmpty() && user.token.equals(token)) return user;
        }
        return null;
    }

    /** The user whose id is shopId (no token needed), or null. */
    User byShopId(String shopId) {
        for (User user : usersByPhone.values()) if (user.shopId.equals(shopId)) return user;
        return null;
    }

    /** The answer to a guest ("000003", no shopId or token) or to a stale token ("001005"). */
    static JsonObject loginFailure(Request request) {
        return request.str("shopId").isEmpty() || request.str("token").isEmpty()
                ? fail(LOGIN_NEEDED, "请先登录") : fail(INVALID_TOKEN, "登录已失效,请重新登录");
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : array) result.add(e.getAsJsonObject());
        return result;
    }

    List<JsonObject> commodities() {
        return list(data.getAsJsonArray("commodities"));
    }

    List<JsonObject> factories() {
        return list(data.getAsJsonArray("factories"));
    }

    JsonObject factory(String id) {
        for (JsonObject f : factories()) if (f.get("id").getAsString().equals(id)) return f;
        return null;
    }

    JsonObject commodity(String id) {
        for (JsonObject c : commodities()) if (c.get("id").getAsString().equals(id)) return c;
        return null;
    }

    /** Page pageNum (from 1) of a list, PAGE_SIZE items a page. */
    static <T> List<T> page(List<T> all, int pageNum) {
        int from = Math.max(0, (pageNum - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static final int PAGE_SIZE = 10;

    static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }
}
