/*
 * Stand-in for the app's backend server, which can't be had. It runs in the tests' JVM on a free
 * loopback port (the JDK's HttpServer), keeps its state in memory, seeded from seed.json beside it,
 * and computes every answer from the request and that state. The envelope is {code, msg, ok, data};
 * code 2 answers a login-only call without a valid token.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Backend {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: query and form fields together, the caller (null for a guest) and any upload. */
    public static class Req {
        public final Map<String, String> params = new HashMap<>();
        public User user;
        public byte[] upload;

        public String str(String name) {
            return params.get(name);
        }

        public int num(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }
    }

    private static class Route {
        final boolean login;
        final Function<Req, JsonObject> handler;

        Route(boolean login, Function<Req, JsonObject> handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public final JsonObject seed;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Each request's method and address as received, as a server's access log keeps them. */
    public final List<String> requestLines = java.util.Collections.synchronizedList(new ArrayList<>());
    private int nextId = 1000;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.add(GSON.fromJson(u, User.class));
        }
        AccountRoutes.register(this);
        MineRoutes.register(this);
        GameRoutes.register(this);
        FriendRoutes.register(this);
        EventRoutes.register(this);
        MallRoutes.register(this);
    }

    /** Starts on a free loopback port; the base URL ends with "/". */
    public static Backend start() {
        Backend backend = new Backend();
        try {
            backend.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        backend.http.createContext("/", backend::serve);
        backend.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        backend.http.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, boolean login, Function<Req, JsonObject> handler) {
        routes.put(path, new Route(login, handler));
    }

    /** While set, answers wait, as over a slow network (set by whoever runs the server). */
    public volatile boolean held;

    private void serve(HttpExchange ex) throws IOException {
        while (held) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        synchronized (this) {
            answer(ex);
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        requestLines.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("upload/") && uploads.containsKey(path)) {
            reply(ex, 200, "image/jpeg", uploads.get(path));
            return;
        }
        Route route = routes.get(path);
        if (route == null) {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req req = new Req();
        parse(ex.getRequestURI().getRawQuery(), req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), req.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            req.upload = filePart(body, type.substring(type.indexOf("boundary=") + 9));
        }
        req.user = tokens.get(ex.getRequestHeaders().getFirst("token"));
        JsonObject answer;
        if (route.login && req.user == null) {
            answer = envelope(2, "请登录", false, null);
        } else {
            try {
                answer = route.handler.apply(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail("参数错误");
            }
        }
        reply(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The content of the first file part of a multipart body. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int head = text.indexOf("filename=");
        if (head < 0) {
            return null;
        }
        int start = text.indexOf("\r\n\r\n", head) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- envelope ----

    static JsonObject envelope(int code, String msg, boolean ok, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("ok", ok);
        o.add("data", data);
        return o;
    }

    static JsonObject ok(String msg, Object data) {
        return envelope(0, msg, true, data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
    }

    static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    static JsonObject fail(String msg) {
        return envelope(1, msg, false, null);
    }

    /** One page of the list: {list, pageNumber, pageSize, total}. */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int size = r.has("pageSize") ? Math.max(r.num("pageSize"), 1) : Math.max(all.size(), 1);
        int number = Math.max(r.num("pageNumber"), 1);
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(all.size(), number * size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNumber", number);
        o.addProperty("pageSize", size);
        o.addProperty("total", all.size());
        return ok(o);
    }

    // ---- shared state ----

    synchronized int nextId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Makes a random code for (target, type), prints it as a text message would carry it, and keeps it. */
    String sendCode(String target, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target + "#" + type, code);
        System.out.println("[backend] verification code for " + target + " (type " + type + "): " + code);
        return code;
    }

    /** The code last sent to the phone or email for that purpose (what the user reads off the message). */
    public synchronized String code(String target, int type) {
        return codes.get(target + "#" + type);
    }

    /** True once for the right code; a used code is gone. */
    boolean checkCode(String target, int type, String code) {
        String key = target + "#" + type;
        if (code != null && code.equals(codes.get(key))) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    /** A new login: the user's earlier token stops working. */
    public synchronized String login(User user) {
        tokens.values().remove(user);
        String token = token();
        tokens.put(token, user);
        return token;
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) {
            if (email != null && email.equals(u.email)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(int accountId) {
        for (User u : users) {
            if (u.accountId == accountId) {
                return u;
            }
        }
        return null;
    }

    User newUser() {
        User u = new User();
        u.accountId = nextId();
        u.nickName = "玩家" + u.accountId;
        u.inviteToken = token().substring(0, 8);
        users.add(u);
        return u;
    }

    /** The Account the login-like calls answer with, and a fresh token. */
    JsonObject account(User user) {
        JsonObject a = new JsonObject();
        a.addProperty("token", login(user));
        a.addProperty("mobile", user.mobile);
        a.addProperty("email", user.email);
        a.addProperty("headImage", user.headImage);
        a.addProperty("bindStatus", true);
        return a;
    }

    JsonArray array(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The seed record of that kind with that id, or null. */
    public synchronized JsonObject find(String kind, int id) {
        for (JsonElement e : array(kind)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
