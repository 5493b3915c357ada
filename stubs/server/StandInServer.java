// Stand-in for the app's backend server (the real one can't be had): a small HTTP server on 127.0.0.1 with an
// in-memory store seeded from seed.json, answering the app's (module, action) requests by working on the store.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    // The key libJNIEncrypt's EngineAK gives; every request carries it in its token field.
    public static final String ENGINE_KEY = "ak-7c1e5a90d4b3";
    // The request body's key names, as MajorRequestJson writes them.
    public static final String TOKEN = MajorRequestJson.KEY_TOKEN, MODULE = MajorRequestJson.KEY_MODULE,
            ACTION = MajorRequestJson.KEY_ACTION, PARAMS = MajorRequestJson.KEY_PARAMS;

    /** One (module, action): takes the params, answers a JSON value or raw text, or throws Fail. */
    public interface Action {
        Object run(StandInServer server, JsonObject params) throws Fail;
    }

    /** An error reply: a non-2xx status with a Bs5 body. */
    public static final class Fail extends Exception {
        public final int status, code;
        public final String fa, en;

        public Fail(int status, int code, String fa, String en) {
            super(en);
            this.status = status;
            this.code = code;
            this.fa = fa;
            this.en = en;
        }
    }

    public static final Map<String, Action> ACTIONS = new HashMap<>();

    public final JsonObject store;
    public final Map<String, byte[]> files = new HashMap<>();
    public final HttpServer http;
    public final int port;

    private StandInServer(JsonObject store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::handleJson);
        http.createContext("/upload", this::handleUpload);
        http.createContext("/files/", this::handleFile);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Starts a server on the given port (0: a free one) with the shipped seed. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(loadSeed(null), port);
    }

    public static StandInServer start(int port, String seedPath) throws IOException {
        return new StandInServer(loadSeed(seedPath), port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // The seed comes from the given file, else server/seed.json on the class path, else stubs/server/seed.json.
    static JsonObject loadSeed(String path) throws IOException {
        InputStream in = path == null ? StandInServer.class.getResourceAsStream("/server/seed.json") : null;
        if (in == null) in = Files.newInputStream(Path.of(path == null ? "stubs/server/seed.json" : path));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handleJson(HttpExchange ex) throws IOException {
        try {
            JsonObject body;
            try {
                body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, 26400, "درخواست نامعتبر است", "Bad request body");
            }
            JsonObject params = body.has(PARAMS) && body.get(PARAMS).isJsonObject() ? body.getAsJsonObject(PARAMS) : new JsonObject();
            reply(ex, 200, dispatch(str(body, TOKEN), str(body, MODULE), str(body, ACTION), params));
        } catch (Fail f) {
            reply(ex, f.status, bs5(f.code, f.fa, f.en, ""));
        } catch (RuntimeException e) {
            reply(ex, 500, bs5(26500, "خطای سرور", String.valueOf(e), ""));
        }
    }

    Object dispatch(String token, String module, String action, JsonObject params) throws Fail {
        if (!ENGINE_KEY.equals(token)) throw new Fail(401, 26401, "کلید برنامه نامعتبر است", "Invalid app key");
        Action a = ACTIONS.get(module + "/" + action);
        if (a == null) throw new Fail(400, 26400, "درخواست ناشناخته است", "Unknown action " + module + "/" + action);
        synchronized (store) {
            return a.run(this, params);
        }
    }

    private void handleUpload(HttpExchange ex) throws IOException {
        try {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("boundary=")) throw new Fail(400, 26400, "درخواست نامعتبر است", "Not multipart");
            Map<String, byte[]> parts = new HashMap<>();
            String fileName = null;
            byte[] all = ex.getRequestBody().readAllBytes();
            byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(all, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2, next = indexOf(all, delimiter, start);
                if (next < 0) break;
                int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(all, start, headersEnd - start, StandardCharsets.UTF_8);
                String name = between(headers, "name=\"", "\"");
                byte[] content = java.util.Arrays.copyOfRange(all, headersEnd + 4, next - 2);
                if (headers.contains("filename=\"")) fileName = between(headers, "filename=\"", "\"");
                parts.put(name, content);
                at = next;
            }
            if (!ENGINE_KEY.equals(text(parts.get(TOKEN)))) throw new Fail(401, 26401, "کلید برنامه نامعتبر است", "Invalid app key");
            if (!"Upload".equals(text(parts.get(MODULE))) || !"file_upload".equals(text(parts.get(ACTION))) || parts.get("file") == null) {
                throw new Fail(400, 26400, "درخواست نامعتبر است", "Not a file upload");
            }
            String stored;
            synchronized (store) {
                stored = (files.size() + 1) + "_" + (fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
                files.put(stored, parts.get("file"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", baseUrl() + "files/" + stored);
            reply(ex, 200, answer);
        } catch (Fail f) {
            reply(ex, f.status, bs5(f.code, f.fa, f.en, ""));
        } catch (RuntimeException e) {
            reply(ex, 500, bs5(26500, "خطای سرور", String.valueOf(e), ""));
        }
    }

    private void handleFile(HttpExchange ex) throws IOException {
        byte[] content;
        synchronized (store) {
            content = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
        }
        if (content == null) {
            reply(ex, 404, bs5(26404, "فایل پیدا نشد", "File not found", ""));
            return;
        }
        ex.sendResponseHeaders(200, content.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(content);
        }
    }

    private static void reply(HttpExchange ex, int status, Object answer) throws IOException {
        boolean raw = answer instanceof String;
        byte[] bytes = (raw ? (String) answer : new Gson().toJson((JsonElement) answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw ? "text/plain; charset=UTF-8" : "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static int indexOf(byte[] all, byte[] what, int from) {
        outer:
        for (int i = from; i <= all.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (all[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf(end, i + start.length()));
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    // ---- helpers for the actions ----

    public static JsonObject bs5(int code, String fa, String en, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("fa", fa);
        o.addProperty("en", en);
        o.addProperty("data", data);
        return o;
    }

    /** A param or field as text; missing or null gives null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public JsonArray table(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user whose session token this is, or null (guests send "" or null). */
    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonElement e : table("users")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("tokens")) {
                if (token.equals(t.getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's fields as the app reads them (no password, no tokens). */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("tokens");
        return o;
    }

    // The data protocol's cipher, the same as the native stand-in's: AES-256-CBC, key = SHA-256 of the system
    // property mpapp.key, text = Base64(IV + cipher text).
    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(System.getProperty("mpapp.key", "mpapp-stand-in").getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    public static String encode(String plain) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[16 + body.length];
            System.arraycopy(iv, 0, all, 0, 16);
            System.arraycopy(body, 0, all, 16, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decode(String text) {
        if (text == null || text.isEmpty()) return text;
        try {
            byte[] all = Base64.getDecoder().decode(text);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(java.util.Arrays.copyOf(all, 16)));
            return new String(c.doFinal(java.util.Arrays.copyOfRange(all, 16, all.length)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("not an encoded value", e);
        }
    }

    /** A post as the app reads it: the password goes out encoded, the favourite flag is the user's. */
    public JsonObject postFor(JsonObject post, JsonObject user) {
        JsonObject o = post.deepCopy();
        String password = str(post, "password_protected");
        o.addProperty("password_protected", password == null || password.isEmpty() ? "" : encode(password));
        boolean fav = false;
        if (user != null && user.has("favs")) {
            for (JsonElement e : user.getAsJsonArray("favs")) fav |= e.getAsString().equals(str(post, "id"));
        }
        o.addProperty("is_user_fav", fav ? 1 : 0);
        return o;
    }

    // The user's paid purchases (or active subscription orders), encoded; none gives "".
    String encodedList(JsonObject user, String table, String status) {
        JsonArray list = new JsonArray();
        if (user != null) {
            for (JsonElement e : table(table)) {
                JsonObject o = e.getAsJsonObject();
                if (str(user, "id").equals(str(o, "user_id")) && status.equals(str(o, "status"))) list.add(o);
            }
        }
        return list.size() == 0 ? "" : encode(list.toString());
    }

    static {
        // The root config: the app's settings and texts, the lists the app shows, and the user's own part.
        ACTIONS.put("AppConfig/get", (server, params) -> {
            JsonObject store = server.store;
            String token = str(params, "user_id");
            JsonObject user = server.userByToken(token);
            JsonObject root = new JsonObject();
            for (String key : new String[]{"app_config", "app_text", "categories", "subscribes", "donates", "gateways", "gateways_map",
                    "shipping_methods", "intro_items", "messages", "account_items", "color_map", "variable_map", "wallet"}) {
                root.add(key, store.has(key) ? store.get(key).deepCopy() : JsonNull.INSTANCE);
            }
            root.add("user_object", user == null ? JsonNull.INSTANCE : publicUser(user));
            root.addProperty("user_show_name", user == null ? "" : str(user, "name"));
            // A token the server does not know any more logs the app out.
            root.addProperty("force_logout", token != null && !token.isEmpty() && user == null ? 1 : 0);
            root.addProperty("purchases", server.encodedList(user, "purchases", "paid"));
            root.addProperty("subscribe_orders", server.encodedList(user, "subscribe_orders", "active"));
            return root;
        });
        ACTIONS.put("Post/get", (server, params) -> {
            JsonObject post = server.find("posts", "id", str(params, "id"));
            if (post == null) throw new Fail(404, 26404, "مطلب پیدا نشد", "Post not found");
            post.addProperty("view_counter", post.get("view_counter").getAsInt() + 1);
            return server.postFor(post, server.userByToken(str(params, "user_id")));
        });
        ACTIONS.put("Post/get_list_by_cat", (server, params) -> {
            String catId = str(params, "cat_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (catId != null && (catId.equals(str(p, "cat_id")) || catId.equals(str(p, "cat_id2")) || catId.equals(str(p, "cat_id3")))) list.add(p);
            }
            sortPosts(list, str(params, "order_by"));
            return postArray(server, list, str(params, "limit"));
        });
    }

    /** Orders posts: newest first unless order_by asks for oldest, most viewed, most liked or cheapest. */
    public static void sortPosts(List<JsonObject> list, String orderBy) {
        Comparator<JsonObject> byId = Comparator.comparingInt(p -> p.get("id").getAsInt());
        switch (orderBy == null ? "" : orderBy) {
            case "oldest": list.sort(byId); break;
            case "most_viewed": list.sort(Comparator.comparingInt((JsonObject p) -> p.get("view_counter").getAsInt()).reversed()); break;
            case "most_liked": list.sort(Comparator.comparingInt((JsonObject p) -> p.get("like_counter").getAsInt()).reversed()); break;
            case "cheapest": list.sort(Comparator.comparingInt(p -> p.get("price").getAsInt())); break;
            default: list.sort(byId.reversed());
        }
    }

    /** Posts as a JSON array, cut to limit when one is given; an empty list is the not-found error. */
    public static JsonArray postArray(StandInServer server, List<JsonObject> list, String limit) throws Fail {
        if (list.isEmpty()) throw new Fail(404, 26404, "موردی پیدا نشد", "Nothing found");
        JsonArray out = new JsonArray();
        int max = limit == null || limit.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(limit);
        for (JsonObject p : list) {
            if (out.size() < max) out.add(server.postFor(p, null));
        }
        return out;
    }

    /** Runs the server alone: java server.StandInServer [port] [seed.json]; port 0 takes a free one. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port, args.length > 1 ? args[1] : null);
        System.out.println("server stand-in listening on " + server.baseUrl());
    }
}
