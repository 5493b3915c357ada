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
        // Bs5 data of the error (the held login of a device-limit refusal).
        public String data = "";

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
        http.createContext("/img/", this::handleImage);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        this.port = http.getAddress().getPort();
        // the seed's pictures (stubs/server/img) are served by this server, on its own port
        JsonObject served = JsonParser.parseString(store.toString().replace("http://127.0.0.1/img/", baseUrl() + "img/")).getAsJsonObject();
        for (String key : served.keySet()) store.add(key, served.get(key));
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
            reply(ex, f.status, bs5(f.code, f.fa, f.en, f.data));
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
        sendFile(ex, content);
    }

    // The seed's pictures, from stubs/server/img.
    private void handleImage(HttpExchange ex) throws IOException {
        Path image = Path.of("stubs/server/img", Path.of(ex.getRequestURI().getPath()).getFileName().toString());
        sendFile(ex, Files.isRegularFile(image) ? Files.readAllBytes(image) : null);
    }

    private static void sendFile(HttpExchange ex, byte[] content) throws IOException {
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
        o.addProperty("cart_items_count", ShopActions.cartCount(this, user));
        // A virtual product counts as bought once the user has a paid purchase of it.
        boolean bought = false;
        for (JsonElement e : user == null ? new JsonArray() : table("purchases")) {
            JsonObject p = e.getAsJsonObject();
            bought |= str(user, "id").equals(str(p, "user_id")) && str(post, "id").equals(str(p, "type_id")) && "paid".equals(str(p, "status"));
        }
        o.addProperty("user_has_bought_this_virtual_product", bought && "virtual".equals(str(post, "pp_type")) ? 1 : 0);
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
            // Without the app's settings the panel can't serve the app: a fatal config error.
            if (!store.has("app_config")) throw new Fail(409, 26409, "تنظیمات برنامه در دسترس نیست", "The app config is not available");
            String token = str(params, "user_id");
            JsonObject user = server.userByToken(token);
            JsonObject root = new JsonObject();
            for (String key : new String[]{"app_config", "app_text", "categories", "subscribes", "donates", "gateways", "gateways_map",
                    "shipping_methods", "intro_items", "messages", "account_items", "color_map", "variable_map", "wallet",
                    "navdrawer_items", "bottombar_items"}) {
                root.add(key, store.has(key) ? store.get(key).deepCopy() : JsonNull.INSTANCE);
            }
            // The home blocks go out as one JSON text, the way the app stores them.
            root.addProperty("home_data", store.has("home_data") ? store.get("home_data").toString() : "");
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

    static {
        // Likes are counted on the post; the app keeps who liked what on the device.
        ACTIONS.put("Post/like_a_post", (server, params) -> likeBy(server, params, 1));
        ACTIONS.put("Post/remove_like_a_post", (server, params) -> likeBy(server, params, -1));
        // Favourites are the user's list of post ids, products and posts alike.
        ACTIONS.put("Post/add_post_to_fav", (server, params) -> {
            JsonArray favs = favsOf(server, params);
            if (!favs.contains(params.get("post_id"))) favs.add(str(params, "post_id"));
            return bs5(26202, "به علاقه‌مندی‌ها افزوده شد", "Added to favourites", "");
        });
        ACTIONS.put("Post/remove_post_from_fav", (server, params) -> {
            favsOf(server, params).remove(params.get("post_id"));
            return bs5(26202, "از علاقه‌مندی‌ها حذف شد", "Removed from favourites", "");
        });
    }

    static JsonObject likeBy(StandInServer server, JsonObject params, int change) throws Fail {
        JsonObject post = server.find("posts", "id", str(params, "id"));
        if (post == null) throw new Fail(404, 26404, "مطلب پیدا نشد", "Post not found");
        post.addProperty("like_counter", Math.max(0, post.get("like_counter").getAsInt() + change));
        return bs5(26202, "انجام شد", "Done", String.valueOf(post.get("like_counter").getAsInt()));
    }

    /** The favourite list of the user whose token is user_id, for a post that exists. */
    static JsonArray favsOf(StandInServer server, JsonObject params) throws Fail {
        JsonObject user = server.userByToken(str(params, "user_id"));
        if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
        if (server.find("posts", "id", str(params, "post_id")) == null) throw new Fail(404, 26404, "مطلب پیدا نشد", "Post not found");
        if (!user.has("favs")) user.add("favs", new JsonArray());
        return user.getAsJsonArray("favs");
    }

    static {
        // Search within a category and its subcategories (cat_id 0: everywhere).
        ACTIONS.put("Post/get_list_by_search_title", (server, params) -> {
            String text = searchText(params), catId = str(params, "cat_id");
            java.util.Set<String> cats = server.categoryTree(catId);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : server.postsIn(cats)) {
                if (str(p, "title").contains(text)) list.add(p);
            }
            sortPosts(list, "");
            JsonArray posts = new JsonArray(), found = new JsonArray();
            for (JsonObject p : list) posts.add(server.postFor(p, null));
            for (JsonElement e : server.table("categories")) {
                JsonObject c = e.getAsJsonObject();
                if ((cats == null || cats.contains(str(c, "id")) && !str(c, "id").equals(catId)) && str(c, "title").contains(text)) found.add(c.deepCopy());
            }
            if (posts.size() == 0 && found.size() == 0) throw new Fail(404, 26404, "موردی پیدا نشد", "Nothing found");
            JsonObject answer = new JsonObject();
            answer.add("posts", posts);
            answer.add("cats", found);
            return answer;
        });
        ACTIONS.put("Post/get_list_by_search_content", (server, params) -> {
            String text = searchText(params);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : server.postsIn(server.categoryTree(str(params, "cat_id")))) {
                if (textOf(p.get("data")).contains(text)) list.add(p);
            }
            sortPosts(list, "");
            return postArray(server, list, null);
        });
        // The user's favourites of one kind: products (single_buy above 1) or posts.
        ACTIONS.put("Post/get_favs_list", (server, params) -> {
            JsonObject user = server.userByToken(str(params, "user_id"));
            if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
            boolean products = "product".equals(str(params, "post_type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : user.has("favs") ? user.getAsJsonArray("favs") : new JsonArray()) {
                JsonObject p = server.find("posts", "id", id.getAsString());
                if (p != null && (p.get("single_buy").getAsInt() > 1) == products) list.add(p);
            }
            if (list.isEmpty()) throw new Fail(404, 26404, "موردی پیدا نشد", "Nothing found");
            sortPosts(list, str(params, "order_by"));
            JsonArray out = new JsonArray();
            for (JsonObject p : list) out.add(server.postFor(p, user));
            return out;
        });
        // Discount lists: 1 is a discount without a time limit, 2 one with a deadline.
        ACTIONS.put("Post/get_list_by_type", (server, params) -> {
            String type = String.valueOf(str(params, "type"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("posts")) {
                JsonObject p = e.getAsJsonObject();
                int discount = p.has("pp_is_amazing_discount") ? p.get("pp_is_amazing_discount").getAsInt() : 0;
                if (type.equals("amazing_discount") ? discount == 1 || discount == 2
                        : type.equals("amazing_discount_time_limit") ? discount == 2
                        : type.equals("amazing_discount_no_time_limit") && discount == 1) list.add(p);
            }
            sortPosts(list, str(params, "order_by"));
            return postArray(server, list, str(params, "limit"));
        });
        // Only paid purchases count; an unpaid or pending one lists nothing.
        ACTIONS.put("Post/get_list_purchased_single_post", (server, params) -> purchasedPosts(server, params, false));
        ACTIONS.put("Post/get_list_purchased_virtual_products", (server, params) -> purchasedPosts(server, params, true));
        ACTIONS.put("Post/get_list_by_subscribe", (server, params) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : server.table("posts")) {
                JsonObject p = e.getAsJsonObject();
                // subscribe_ids holds quoted ids: "1","2"
                for (String id : String.valueOf(str(p, "subscribe_ids")).split(",")) {
                    if (id.replaceAll("[\\[\\]\"\\s]", "").equals(str(params, "subscribe_id"))) list.add(p);
                }
            }
            sortPosts(list, "");
            return postArray(server, list, null);
        });

        ACTIONS.put("Comment/get", (server, params) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : server.table("comments")) {
                if (String.valueOf(str(params, "post_id")).equals(str(e.getAsJsonObject(), "post_id"))) out.add(e.deepCopy());
            }
            if (out.size() == 0) throw new Fail(404, 26404, "نظری ثبت نشده است", "No comments");
            return out;
        });
        // The comment text comes encoded; guests may write only when the config allows it.
        ACTIONS.put("Comment/write", (server, params) -> {
            JsonObject post = server.find("posts", "id", str(params, "post_id"));
            if (post == null) throw new Fail(404, 26404, "مطلب پیدا نشد", "Post not found");
            if (post.get("comments").getAsInt() == 0) throw new Fail(403, 26403, "ارسال نظر برای این مطلب بسته است", "Comments are closed");
            JsonObject user = server.userByToken(str(params, "user_id"));
            if (user == null && !"1".equals(str(server.store.getAsJsonObject("app_config"), "comment_allowed_for_guest"))) {
                throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
            }
            String text, name = str(params, "show_name"), reply = str(params, "reply_of_comment_id");
            try {
                text = decode(str(params, "comment"));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, 26400, "درخواست نامعتبر است", "Comment is not encoded");
            }
            if (text == null || text.trim().isEmpty() || name == null || name.trim().isEmpty()) {
                throw new Fail(400, 26400, "فیلدها نمی‌توانند خالی باشند", "Fields can't be empty");
            }
            if (reply == null || reply.isEmpty()) reply = "0";
            if (!reply.equals("0") && server.find("comments", "id", reply) == null) throw new Fail(404, 26404, "نظر پیدا نشد", "Comment not found");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", nextId(server.table("comments")));
            comment.addProperty("post_id", str(post, "id"));
            comment.addProperty("user_id", user == null ? "" : str(user, "id"));
            comment.addProperty("show_name", name.trim());
            comment.addProperty("comment_text", text.trim());
            comment.addProperty("date", now());
            comment.addProperty("reply_of_comment_id", Integer.parseInt(reply));
            server.table("comments").add(comment);
            post.addProperty("comments_count", post.get("comments_count").getAsInt() + 1);
            return bs5(26202, "نظر شما ثبت شد", "Your comment was saved", "");
        });

        ACTIONS.put("Poll/get", (server, params) -> pollOf(server, str(params, "id")).deepCopy());
        // One vote per user and poll; an option's voters are its voters' ids, comma separated; the answer is the poll.
        ACTIONS.put("Poll/vote", (server, params) -> {
            JsonObject user = server.userByToken(str(params, "user_id"));
            if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
            JsonObject poll = pollOf(server, str(params, "id"));
            if (poll.getAsJsonObject("poll").get("active").getAsInt() != 1) throw new Fail(403, 26403, "این نظرسنجی بسته است", "Poll is closed");
            JsonObject item = null;
            for (JsonElement e : poll.getAsJsonArray("poll_items")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(str(params, "vote"))) item = e.getAsJsonObject();
            }
            if (item == null) throw new Fail(404, 26404, "گزینه پیدا نشد", "Poll item not found");
            for (JsonElement e : server.table("poll_votes")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "poll_id").equals(str(params, "id")) && str(v, "user_id").equals(str(user, "id"))) {
                    throw new Fail(400, 26400, "شما قبلا در این نظرسنجی شرکت کرده‌اید", "Already voted");
                }
            }
            JsonObject vote = new JsonObject();
            vote.addProperty("poll_id", str(params, "id"));
            vote.addProperty("user_id", str(user, "id"));
            vote.addProperty("item_id", str(item, "id"));
            server.table("poll_votes").add(vote);
            String voters = str(item, "voters");
            item.addProperty("voters", voters == null || voters.isEmpty() ? str(user, "id") : voters + "," + str(user, "id"));
            return poll.deepCopy();
        });

        ACTIONS.put("Form/get", (server, params) -> formOf(server, str(params, "id")).deepCopy());
        // A plain form keeps the response; guests may send only where the form allows it.
        ACTIONS.put("Form/write", (server, params) -> {
            JsonObject form = formOf(server, str(params, "form_id"));
            JsonObject user = server.userByToken(str(params, "user_id"));
            if (user == null && form.get("guests_can_send_data").getAsInt() != 1) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
            if ("form_order".equals(str(form, "nature"))) throw new Fail(400, 26400, "درخواست نامعتبر است", "Form is an order form");
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId(server.table("form_responses")));
            row.addProperty("form_id", str(form, "id"));
            row.addProperty("user_id", user == null ? "" : str(user, "id"));
            row.addProperty("response", responseOf(params).toString());
            row.addProperty("date", now());
            server.table("form_responses").add(row);
            return bs5(26202, "اطلاعات فرم با موفقیت ثبت شد", "Form sent", str(row, "id"));
        });
        // An order form makes a form order waiting for payment (or changes the user's own on resubmit).
        ACTIONS.put("Form/submit_form_order", (server, params) -> {
            JsonObject form = formOf(server, str(params, "form_id"));
            JsonObject user = server.userByToken(str(params, "user_id"));
            if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
            if (!"form_order".equals(str(form, "nature"))) throw new Fail(400, 26400, "درخواست نامعتبر است", "Form is not an order form");
            JsonArray response = responseOf(params);
            JsonObject order;
            if ("1".equals(str(params, "resubmit"))) {
                order = server.find("form_orders", "id", str(params, "resubmit_fo_id"));
                if (order == null || !str(user, "id").equals(str(order, "user_id"))) throw new Fail(404, 26404, "سفارش پیدا نشد", "Form order not found");
            } else {
                order = new JsonObject();
                order.addProperty("id", String.valueOf(nextId(server.table("form_orders"))));
                order.addProperty("form_id", str(form, "id"));
                order.addProperty("user_id", str(user, "id"));
                order.addProperty("title", str(form, "title"));
                String first = str(form, "order_first_status");
                order.addProperty("status", first == null || first.isEmpty() ? "waiting" : first);
                order.addProperty("payment_status", "unpaid");
                int price = form.get("init_price_off").getAsInt() > 0 ? form.get("init_price_off").getAsInt() : form.get("init_price").getAsInt();
                order.addProperty("final_amount", String.valueOf(price));
                order.addProperty("date", now());
                order.addProperty("what_user_can_reply", "");
                order.add("form_order_logs", new JsonArray());
                order.add("form_order_responses", new JsonArray());
                server.table("form_orders").add(order);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("date", now());
            answer.addProperty("response", response.toString());
            order.getAsJsonArray("form_order_responses").add(answer);
            return bs5(26202, "سفارش فرم ثبت شد", "Form order saved", str(order, "id"));
        });
    }

    static {
        // Support tickets: the message and reply texts come encoded and are kept and answered encoded.
        ACTIONS.put("Ticket/get_tickets", (server, params) -> {
            JsonObject user = loggedIn(server, params);
            JsonArray out = new JsonArray();
            for (JsonElement e : server.table("tickets")) {
                JsonObject t = e.getAsJsonObject();
                if (str(user, "id").equals(str(t, "user_id"))) out.add(ticketFields(t));
            }
            if (out.size() == 0) throw new Fail(404, 26404, "تیکتی ثبت نشده است", "No tickets");
            return out;
        });
        ACTIONS.put("Ticket/open_ticket", (server, params) -> {
            JsonObject user = loggedIn(server, params);
            String subject = str(params, "subject");
            if (subject == null || subject.trim().isEmpty()) throw new Fail(400, 26400, "فیلدها نمی‌توانند خالی باشند", "Fields can't be empty");
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", String.valueOf(nextId(server.table("tickets"))));
            ticket.addProperty("user_id", str(user, "id"));
            ticket.addProperty("subject", subject.trim());
            ticket.addProperty("priority", str(params, "priority"));
            ticket.addProperty("status", "waiting");
            ticket.addProperty("date", now());
            ticket.add("replies", new JsonArray());
            addReply(ticket, params);
            server.table("tickets").add(ticket);
            return bs5(26202, "تیکت شما ثبت شد", "Your ticket was opened", str(ticket, "id"));
        });
        ACTIONS.put("Ticket/get_ticket", (server, params) -> ticketFields(ticketOf(server, params)));
        ACTIONS.put("Ticket/get_ticket_replys", (server, params) -> ticketOf(server, params).getAsJsonArray("replies").deepCopy());
        // A closed ticket takes no reply.
        ACTIONS.put("Ticket/add_ticket_reply", (server, params) -> {
            JsonObject ticket = ticketOf(server, params);
            if ("closed".equals(str(ticket, "status"))) throw new Fail(403, 26403, "این تیکت بسته شده است", "Ticket is closed");
            addReply(ticket, params);
            ticket.addProperty("status", "useranswered");
            return bs5(26202, "پاسخ شما ثبت شد", "Your reply was saved", "");
        });
        ACTIONS.put("Ticket/close_ticket", (server, params) -> {
            ticketOf(server, params).addProperty("status", "closed");
            return bs5(26202, "تیکت بسته شد", "Ticket closed", "");
        });

        // Guests may write too; the text needs at least 10 characters.
        ACTIONS.put("ContactUs/write", (server, params) -> {
            JsonObject user = server.userByToken(str(params, "user_id"));
            String subject = str(params, "subject"), contact = str(params, "phone_email"), text = str(params, "text");
            if (subject == null || subject.trim().isEmpty() || contact == null || contact.trim().isEmpty() || text == null) {
                throw new Fail(400, 26400, "فیلدها نمی‌توانند خالی باشند", "Fields can't be empty");
            }
            if (text.trim().length() < 10) throw new Fail(400, 26400, "متن پیام باید حداقل ۱۰ کاراکتر باشد", "Text must be at least 10 characters");
            JsonObject message = new JsonObject();
            message.addProperty("id", nextId(server.table("contact_messages")));
            message.addProperty("user_id", user == null ? "" : str(user, "id"));
            message.addProperty("subject", subject.trim());
            message.addProperty("phone_email", contact.trim());
            message.addProperty("text", text.trim());
            message.addProperty("date", now());
            server.table("contact_messages").add(message);
            return bs5(26202, "پیام شما ارسال شد", "Your message was sent", "");
        });

        // The user's form orders; get_all_form_orders sends the user's token as id.
        ACTIONS.put("Form/get_all_form_orders", (server, params) -> {
            JsonObject user = server.userByToken(str(params, "id"));
            if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
            JsonArray out = new JsonArray();
            for (JsonElement e : server.table("form_orders")) {
                if (str(user, "id").equals(str(e.getAsJsonObject(), "user_id"))) out.add(e.deepCopy());
            }
            if (out.size() == 0) throw new Fail(404, 26404, "سفارشی ثبت نشده است", "No form orders");
            return out;
        });
        ACTIONS.put("Form/get_form_order", (server, params) -> formOrderOf(server, str(params, "user_id"), str(params, "id")).deepCopy());
        // A reply goes into the order's log as the user's.
        ACTIONS.put("Form/add_form_order_replay", (server, params) -> {
            JsonObject order = formOrderOf(server, str(params, "user_id"), str(params, "form_order_id"));
            String text = str(params, "response_text"), file = str(params, "response_file");
            if ((text == null || text.trim().isEmpty()) && (file == null || file.isEmpty())) throw new Fail(400, 26400, "فیلدها نمی‌توانند خالی باشند", "Fields can't be empty");
            JsonObject log = new JsonObject();
            log.addProperty("date", now());
            log.addProperty("role_label", "user");
            log.addProperty("response_text", text == null ? "" : text.trim());
            log.addProperty("response_file", file == null ? "" : file);
            log.addProperty("response_btn_text", "");
            log.addProperty("response_intent_type", "");
            log.addProperty("response_intent_data", "");
            order.getAsJsonArray("form_order_logs").add(log);
            return bs5(26202, "پاسخ شما ثبت شد", "Your reply was saved", "");
        });
    }

    static {
        // A quiz goes out with its key and descriptive answers encoded and, for a logged-in user, the attempts kept on the server.
        ACTIONS.put("Quiz/get", (server, params) -> {
            JsonObject quiz = server.find("quizzes", "id", str(params, "id"));
            if (quiz == null) throw new Fail(404, 26404, "آزمون پیدا نشد", "Quiz not found");
            JsonObject user = server.userByToken(str(params, "user_id")), o = quiz.deepCopy();
            o.addProperty("quiz_key", encode(str(quiz, "quiz_key")));
            String descriptive = str(quiz, "descriptive_answers");
            if (descriptive != null && !descriptive.isEmpty()) o.addProperty("descriptive_answers", encode(descriptive));
            // the newest attempt first
            JsonArray attempts = new JsonArray();
            JsonArray saved = server.table("quiz_answers");
            for (int i = saved.size() - 1; i >= 0; i--) {
                JsonElement e = saved.get(i);
                if (user != null && str(user, "id").equals(str(e.getAsJsonObject(), "user_id")) && str(quiz, "id").equals(str(e.getAsJsonObject(), "quiz_id"))) attempts.add(e.deepCopy());
            }
            o.addProperty("user_answers", attempts.size() == 0 ? "" : attempts.toString());
            return o;
        });
        // The user's answers come encoded (a JSON array of {q, a}); each finish is one attempt.
        ACTIONS.put("Quiz/save_answers", (server, params) -> {
            JsonObject user = loggedIn(server, params);
            JsonObject quiz = server.find("quizzes", "id", str(params, "quiz_id"));
            if (quiz == null) throw new Fail(404, 26404, "آزمون پیدا نشد", "Quiz not found");
            String key = str(params, "user_answer_key");
            try {
                JsonParser.parseString(decode(key)).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fail(400, 26400, "درخواست نامعتبر است", "Answers are not encoded");
            }
            JsonObject attempt = new JsonObject();
            attempt.addProperty("id", nextId(server.table("quiz_answers")));
            attempt.addProperty("user_id", user.get("id").getAsInt());
            attempt.addProperty("quiz_id", quiz.get("id").getAsInt());
            attempt.addProperty("user_answer_key", key);
            attempt.addProperty("quiz_start_time", now());
            server.table("quiz_answers").add(attempt);
            return bs5(26202, "پاسخ‌های شما ثبت شد", "Your answers were saved", "");
        });
    }

    static JsonObject loggedIn(StandInServer server, JsonObject params) throws Fail {
        JsonObject user = server.userByToken(str(params, "user_id"));
        if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
        return user;
    }

    /** The user's own ticket named by ticket_id. */
    static JsonObject ticketOf(StandInServer server, JsonObject params) throws Fail {
        JsonObject user = loggedIn(server, params), ticket = server.find("tickets", "id", str(params, "ticket_id"));
        if (ticket == null || !str(user, "id").equals(str(ticket, "user_id"))) throw new Fail(404, 26404, "تیکت پیدا نشد", "Ticket not found");
        return ticket;
    }

    static JsonObject ticketFields(JsonObject ticket) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "status", "subject"}) o.add(key, ticket.get(key));
        return o;
    }

    // The reply param must be encoded text; an attachment link is kept encoded too.
    static void addReply(JsonObject ticket, JsonObject params) throws Fail {
        String text = str(params, "reply"), attachment = str(params, "attachment");
        try {
            String plain = decode(text);
            if (plain == null || plain.trim().isEmpty()) throw new Fail(400, 26400, "فیلدها نمی‌توانند خالی باشند", "Fields can't be empty");
        } catch (IllegalArgumentException e) {
            throw new Fail(400, 26400, "درخواست نامعتبر است", "Reply is not encoded");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("text", text);
        reply.addProperty("attachment", attachment == null || attachment.isEmpty() ? "" : encode(attachment));
        reply.addProperty("date", now());
        reply.addProperty("rule_label", "user");
        ticket.getAsJsonArray("replies").add(reply);
    }

    /** The user's own form order (token, id). */
    static JsonObject formOrderOf(StandInServer server, String token, String id) throws Fail {
        JsonObject user = server.userByToken(token), order = server.find("form_orders", "id", id);
        if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
        if (order == null || !str(user, "id").equals(str(order, "user_id"))) throw new Fail(404, 26404, "سفارش پیدا نشد", "Form order not found");
        return order;
    }

    static String searchText(JsonObject params) throws Fail {
        String text = str(params, "text");
        if (text == null || text.trim().isEmpty()) throw new Fail(400, 26400, "متن جستجو خالی است", "Empty search text");
        return text.trim();
    }

    /** The ids of a category and all its subcategories; null (every category) for 0 or none. */
    java.util.Set<String> categoryTree(String catId) {
        if (catId == null || catId.isEmpty() || catId.equals("0")) return null;
        java.util.Set<String> ids = new java.util.HashSet<>();
        ids.add(catId);
        for (int size = 0; size != ids.size(); ) {
            size = ids.size();
            for (JsonElement e : table("categories")) {
                if (ids.contains(str(e.getAsJsonObject(), "parent_id"))) ids.add(str(e.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    List<JsonObject> postsIn(java.util.Set<String> cats) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (cats == null || cats.contains(str(p, "cat_id")) || cats.contains(str(p, "cat_id2")) || cats.contains(str(p, "cat_id3"))) list.add(p);
        }
        return list;
    }

    /** The texts of a post's blocks (its data is JSON text), without the keys. */
    static String textOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonArray()) {
            StringBuilder b = new StringBuilder();
            for (JsonElement x : e.getAsJsonArray()) b.append(textOf(x)).append('\n');
            return b.toString();
        }
        if (e.isJsonObject()) {
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) b.append(textOf(x.getValue())).append('\n');
            return b.toString();
        }
        String s = e.getAsString();
        try {
            JsonElement inner = JsonParser.parseString(s);
            if (inner.isJsonArray() || inner.isJsonObject()) return textOf(inner);
        } catch (RuntimeException ignored) {
        }
        return s;
    }

    static JsonArray purchasedPosts(StandInServer server, JsonObject params, boolean virtual) throws Fail {
        JsonObject user = server.userByToken(str(params, "user_id"));
        if (user == null) throw new Fail(403, 26403, "ابتدا وارد حساب کاربری شوید", "Login required");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.table("purchases")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject p = server.find("posts", "id", str(o, "type_id"));
            if (p == null || !str(user, "id").equals(str(o, "user_id")) || !"paid".equals(str(o, "status")) || list.contains(p)) continue;
            if (virtual ? "virtual".equals(str(p, "pp_type")) : "singlepost".equals(str(o, "purchase_type"))) list.add(p);
        }
        sortPosts(list, "");
        return postArray(server, list, null);
    }

    static JsonObject pollOf(StandInServer server, String id) throws Fail {
        for (JsonElement e : server.table("polls")) {
            if (String.valueOf(id).equals(str(e.getAsJsonObject().getAsJsonObject("poll"), "id"))) return e.getAsJsonObject();
        }
        throw new Fail(404, 26404, "نظرسنجی پیدا نشد", "Poll not found");
    }

    static JsonObject formOf(StandInServer server, String id) throws Fail {
        JsonObject form = server.find("forms", "id", id);
        if (form == null || form.get("active").getAsInt() != 1) throw new Fail(404, 26404, "فرم پیدا نشد", "Form not found");
        return form;
    }

    /** The response param: the JSON array text of the filled fields. */
    static JsonArray responseOf(JsonObject params) throws Fail {
        try {
            JsonArray response = JsonParser.parseString(str(params, "response")).getAsJsonArray();
            if (response.size() > 0) return response;
        } catch (RuntimeException ignored) {
        }
        throw new Fail(400, 26400, "فیلدها نمی‌توانند خالی باشند", "Fields can't be empty");
    }

    static int nextId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    static {
        // The shop's actions: cart, orders, coupons.
        ShopActions.register();
    }

    // ---- account and payment actions ----

    static final SecureRandom RANDOM = new SecureRandom();

    /** The user whose token this is, also while a device-limit refusal holds the token back. */
    public JsonObject userByAnyToken(String token) {
        JsonObject user = userByToken(token);
        if (user != null || token == null) return user;
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("held") && u.getAsJsonArray("held").contains(new com.google.gson.JsonPrimitive(token))) return u;
        }
        return null;
    }

    JsonObject loggedIn(String token) throws Fail {
        JsonObject user = userByToken(token);
        if (user == null) throw new Fail(401, 26401, "ابتدا وارد حساب کاربری شوید", "Login needed");
        return user;
    }

    /** The user with this username, phone or email. */
    public JsonObject userByIdentity(String identity) {
        if (identity == null || identity.isEmpty()) return null;
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (identity.equals(str(u, "username")) || identity.equals(str(u, "phone")) || identity.equalsIgnoreCase(String.valueOf(str(u, "email")))) return u;
        }
        return null;
    }

    /**
     * Logs the user in on the device and answers the new token as the raw body. One session per device; a new
     * device over app_config.device_signin_limit is refused with 26900 and the token held back for the sessions screen.
     */
    String login(JsonObject user, JsonObject params) throws Fail {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        JsonObject same = null;
        int count = 0;
        for (JsonElement e : table("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(user, "id").equals(str(s, "user_id"))) continue;
            count++;
            if (String.valueOf(str(params, "device_id")).equals(str(s, "device_id"))) same = s;
        }
        if (same != null) {
            user.getAsJsonArray("tokens").remove(same.get("token"));
            same.addProperty("token", token);
        } else {
            String limit = str(store.getAsJsonObject("app_config"), "device_signin_limit");
            if (limit != null && !limit.trim().isEmpty() && Integer.parseInt(limit.trim()) > 0 && count >= Integer.parseInt(limit.trim())) {
                if (!user.has("held")) user.add("held", new JsonArray());
                user.getAsJsonArray("held").add(token);
                Fail f = new Fail(400, 26900, "تعداد دستگاه‌های وارد شده به حساب شما به حد مجاز رسیده است", "Device limit reached");
                f.data = token;
                throw f;
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", nextId(table("sessions")));
            s.addProperty("user_id", str(user, "id"));
            s.addProperty("token", token);
            s.addProperty("device_name", str(params, "device_name"));
            s.addProperty("device_id", str(params, "device_id"));
            table("sessions").add(s);
        }
        user.getAsJsonArray("tokens").add(token);
        return token;
    }

    /** A new one-time code for the address, kept in the store's "otps" (never sent back to the app). */
    void newOtp(String identity) {
        JsonObject old = find("otps", "identity", identity);
        if (old != null) table("otps").remove(old);
        String mins = str(store.getAsJsonObject("app_config"), "otp_expire_time_mins");
        JsonObject o = new JsonObject();
        o.addProperty("identity", identity);
        o.addProperty("code", String.format("%05d", RANDOM.nextInt(100000)));
        o.addProperty("expires", System.currentTimeMillis() + 60000L * (mins == null || mins.isEmpty() ? 2 : Integer.parseInt(mins)));
        table("otps").add(o);
    }

    /** Uses up the address's code; a wrong or expired one is refused. */
    void useOtp(String identity, String code) throws Fail {
        JsonObject o = find("otps", "identity", identity);
        if (o == null || !str(o, "code").equals(code) || o.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new Fail(400, 26400, "کد وارد شده اشتباه است یا منقضی شده است", "Wrong or expired code");
        }
        table("otps").remove(o);
    }

    JsonObject newUser(String identity, String password, boolean verified) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(nextId(table("users"))));
        for (String key : new String[]{"name", "username", "phone", "email", "address", "city", "province", "postal_code", "melli_code", "credit_card_number"}) {
            u.addProperty(key, "");
        }
        String type = loginType(identity);
        u.addProperty(type, identity);
        u.addProperty("phone_verify", verified && type.equals("phone") ? 1 : 0);
        u.addProperty("email_verify", verified && type.equals("email") ? 1 : 0);
        u.addProperty("is_admin", 0);
        u.addProperty("wallet_balance", 0);
        u.addProperty("password", password == null ? "" : password);
        u.add("tokens", new JsonArray());
        u.add("favs", new JsonArray());
        table("users").add(u);
        return u;
    }

    static String loginType(String identity) {
        return identity.contains("@") ? "email" : identity.matches("09\\d{9}") ? "phone" : "username";
    }

    /** Signup codes: 26314 username, 26315 phone, 26316 email already registered. */
    void refuseTaken(String identity) throws Fail {
        if (userByIdentity(identity) == null) return;
        String type = loginType(identity);
        throw new Fail(400, type.equals("email") ? 26316 : type.equals("phone") ? 26315 : 26314, "این شناسه قبلا ثبت نام کرده است؛ وارد شوید", "Already registered");
    }

    /** The price of what is bought, from the store. */
    int priceOf(String purchaseType, String typeId) {
        JsonObject item = null;
        switch (String.valueOf(purchaseType)) {
            case "singlepost": item = find("posts", "id", typeId); break;
            case "subscribe": item = find("subscribes", "id", typeId); break;
            case "wallet": item = find("wallet", "id", typeId); break;
            case "donate": item = find("donates", "id", typeId); break;
            // An order costs its items and its shipping; a form order its final amount.
            case "order": item = find("orders", "id", typeId);
                return item == null ? 0 : ShopActions.itemsTotal(JsonParser.parseString(str(item, "cart_data")).getAsJsonArray()) + Integer.parseInt(str(item, "shipping_method_cost"));
            case "form_order": item = find("form_orders", "id", typeId);
                return item == null ? 0 : Integer.parseInt(str(item, "final_amount"));
        }
        if (item == null) return 0;
        String off = str(item, "price_off"), price = off != null && off.matches("[1-9]\\d*") ? off : str(item, "price");
        return price != null && price.matches("\\d+") ? Integer.parseInt(price) : 0;
    }

    /** A pending (unpaid) purchase; data "purchaseId_##_link", the link a page of this machine. */
    Object pendingPurchase(JsonObject params, String gateway) throws Fail {
        JsonObject user = loggedIn(str(params, "user_id"));
        JsonObject p = new JsonObject();
        int id = nextId(table("purchases"));
        p.addProperty("id", String.valueOf(id));
        p.addProperty("user_id", str(user, "id"));
        String typeId = str(params, "type_id");
        p.addProperty("type_id", typeId != null && typeId.matches("\\d+") ? Integer.parseInt(typeId) : 0);
        p.addProperty("purchase_type", str(params, "purchase_type"));
        p.addProperty("gateway", gateway);
        p.addProperty("amount", String.valueOf(priceOf(str(params, "purchase_type"), str(params, "type_id"))));
        p.addProperty("coupon_code", str(params, "coupon_code"));
        p.addProperty("title", str(params, "purchase_type") + " " + str(params, "type_id"));
        p.addProperty("status", "waiting");
        p.addProperty("date", java.time.LocalDate.now().toString());
        p.addProperty("tracking_code", "");
        for (String key : new String[]{"transfer_proof", "transfer_proof_img", "market"}) {
            if (params.has(key)) p.add(key, params.get(key));
        }
        table("purchases").add(p);
        // The markets have no product id here: an empty sku. A bank transfer has nothing to open: its id alone.
        String link = gateway.equals("bazaar_myket") ? "" : baseUrl() + "pay/" + id;
        return bs5(26202, "سفارش پرداخت ثبت شد", "Pending purchase created", gateway.equals("offline_transfer") ? String.valueOf(id) : id + "_##_" + link);
    }

    static {
        ACTIONS.put("User/simpleLogin", (server, params) -> {
            JsonObject user = server.userByIdentity(str(params, "identity"));
            if (user == null) throw new Fail(400, 26311, "کاربری با این مشخصات پیدا نشد؛ ثبت نام کنید", "Not registered");
            if (!str(user, "password").equals(str(params, "password"))) throw new Fail(400, 26400, "رمز عبور اشتباه است", "Wrong password");
            return server.login(user, params);
        });
        ACTIONS.put("User/signup", (server, params) -> {
            String identity = str(params, "identity");
            server.refuseTaken(identity);
            return server.login(server.newUser(identity, str(params, "password"), false), params);
        });
        ACTIONS.put("User/signup_otp_send", (server, params) -> {
            String identity = str(params, "identity");
            server.refuseTaken(identity);
            if (server.find("pending_signups", "identity", identity) == null) {
                JsonObject s = new JsonObject();
                s.addProperty("identity", identity);
                server.table("pending_signups").add(s);
            }
            server.newOtp(identity);
            return bs5(26202, "کد تایید ارسال شد", "Code sent", "");
        });
        ACTIONS.put("User/otp_send_via_sms", (server, params) -> otpSend(server, str(params, "phone"), 26312));
        ACTIONS.put("User/otp_send_via_email", (server, params) -> otpSend(server, str(params, "email"), 26313));
        ACTIONS.put("User/check_otp", (server, params) -> {
            String identity = str(params, "identity");
            server.useOtp(identity, str(params, "otp"));
            JsonObject user = server.userByIdentity(identity);
            JsonObject pending = server.find("pending_signups", "identity", identity);
            if (user == null && pending != null) {
                server.table("pending_signups").remove(pending);
                user = server.newUser(identity, "", true);
            }
            if (user == null) throw new Fail(400, 26311, "کاربری با این مشخصات پیدا نشد؛ ثبت نام کنید", "Not registered");
            String newPassword = str(params, "newpass");
            if (newPassword != null) user.addProperty("password", newPassword);
            return server.login(user, params);
        });
        ACTIONS.put("User/user_info_update", (server, params) -> {
            JsonObject user = server.loggedIn(str(params, "id"));
            for (String key : new String[]{"name", "province", "city", "melli_code", "address", "postal_code", "credit_card_number"}) {
                String value = str(params, key);
                if (value == null) continue;
                // The name and the card number come through the data cipher; other fields are plain.
                if (key.equals("name") || key.equals("credit_card_number")) {
                    try {
                        value = decode(value);
                    } catch (IllegalArgumentException notEncoded) {
                        throw new Fail(400, 26400, "درخواست نامعتبر است", key + " is not encoded");
                    }
                }
                user.addProperty(key, value);
            }
            return bs5(26202, "اطلاعات شما ذخیره شد", "Profile saved", "");
        });
        ACTIONS.put("User/get_sessions", (server, params) -> {
            JsonObject user = server.userByAnyToken(str(params, "id"));
            if (user == null) throw new Fail(401, 26401, "ابتدا وارد حساب کاربری شوید", "Login needed");
            JsonArray out = new JsonArray();
            for (JsonElement e : server.table("sessions")) {
                JsonObject s = e.getAsJsonObject();
                if (!str(user, "id").equals(str(s, "user_id"))) continue;
                JsonObject o = s.deepCopy();
                o.remove("token");
                o.remove("user_id");
                out.add(o);
            }
            return out;
        });
        ACTIONS.put("User/delete_session", (server, params) -> {
            JsonObject user = server.userByAnyToken(str(params, "id"));
            if (user == null) throw new Fail(401, 26401, "ابتدا وارد حساب کاربری شوید", "Login needed");
            return endSession(server, user, "id", str(params, "session_id"));
        });
        ACTIONS.put("User/delete_session_with_device_id", (server, params) ->
                endSession(server, server.loggedIn(str(params, "id")), "device_id", str(params, "device_id")));
        ACTIONS.put("User/get_wallet_balance", (server, params) ->
                bs5(26202, "", "", str(server.loggedIn(str(params, "id")), "wallet_balance")));
        ACTIONS.put("User/request_change_phone_and_otp_send", (server, params) -> changeRequest(server, params, "phone"));
        ACTIONS.put("User/request_change_email_and_otp_send", (server, params) -> changeRequest(server, params, "email"));
        ACTIONS.put("User/check_otp_for_request_change", (server, params) -> {
            JsonObject user = server.loggedIn(str(params, "user_id"));
            String type = "email".equals(str(params, "type")) ? "email" : "phone";
            JsonObject change = null;
            for (JsonElement e : server.table("change_requests")) {
                JsonObject c = e.getAsJsonObject();
                if (str(user, "id").equals(str(c, "user_id")) && type.equals(str(c, "type"))) change = c;
            }
            if (change == null) throw new Fail(400, 26400, "درخواست تغییری ثبت نشده است", "No change requested");
            server.useOtp(str(change, "value"), str(params, "otp"));
            server.table("change_requests").remove(change);
            user.addProperty(type, str(change, "value"));
            user.addProperty(type + "_verify", 1);
            return bs5(26202, "با موفقیت تایید شد", "Verified", "");
        });
        for (String gateway : new String[]{"zarinpal", "payping", "wallet", "offline_atdes", "offline_transfer", "bazaar_myket"}) {
            ACTIONS.put("Purchase/create_pending_purchase_" + gateway, (server, params) -> server.pendingPurchase(params, gateway));
            // Payment gate: no payment is ever confirmed here, so every check answers unpaid.
            ACTIONS.put("Purchase/check_purchase_" + gateway, (server, params) -> {
                JsonObject user = server.loggedIn(str(params, "user_id"));
                JsonObject p = server.find("purchases", "id", str(params, "purchaseid"));
                if (p == null || !str(user, "id").equals(str(p, "user_id"))) throw new Fail(404, 26404, "خرید پیدا نشد", "Purchase not found");
                return bs5(26402, "پرداخت انجام نشده است", "Not paid", "");
            });
        }
        ACTIONS.put("Purchase/get_all_purchases", (server, params) -> {
            JsonObject user = server.loggedIn(str(params, "id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : server.table("purchases")) {
                if (str(user, "id").equals(str(e.getAsJsonObject(), "user_id"))) out.add(e.deepCopy());
            }
            return out;
        });
    }

    /** Sends a login code to a registered (or signing-up) phone or email; unknown ones get notFoundCode. */
    static Object otpSend(StandInServer server, String identity, int notFoundCode) throws Fail {
        if (server.userByIdentity(identity) == null && server.find("pending_signups", "identity", identity) == null) {
            throw new Fail(400, notFoundCode, "این شناسه ثبت نام نکرده است", "Not registered");
        }
        server.newOtp(identity);
        return bs5(26202, "کد تایید ارسال شد", "Code sent", "");
    }

    /** Removes the user's session whose key has this value, and its token. */
    static Object endSession(StandInServer server, JsonObject user, String key, String value) throws Fail {
        for (JsonElement e : server.table("sessions")) {
            JsonObject s = e.getAsJsonObject();
            if (str(user, "id").equals(str(s, "user_id")) && String.valueOf(value).equals(str(s, key))) {
                server.table("sessions").remove(s);
                user.getAsJsonArray("tokens").remove(s.get("token"));
                return bs5(26202, "نشست حذف شد", "Session removed", "");
            }
        }
        throw new Fail(404, 26404, "نشست پیدا نشد", "Session not found");
    }

    /** Keeps the new phone or email (sent through the data cipher) and sends it a code. */
    static Object changeRequest(StandInServer server, JsonObject params, String type) throws Fail {
        JsonObject user = server.loggedIn(str(params, "user_id"));
        String value = decode(str(params, type));
        JsonObject other = server.userByIdentity(value);
        if (other != null && other != user) throw new Fail(400, type.equals("phone") ? 26315 : 26316, "این مقدار برای کاربر دیگری ثبت شده است", "Taken");
        for (JsonElement e : server.table("change_requests")) {
            JsonObject c = e.getAsJsonObject();
            if (str(user, "id").equals(str(c, "user_id")) && type.equals(str(c, "type"))) {
                server.table("change_requests").remove(c);
                break;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", str(user, "id"));
        c.addProperty("type", type);
        c.addProperty("value", value);
        server.table("change_requests").add(c);
        server.newOtp(value);
        return bs5(26202, "کد تایید ارسال شد", "Code sent", "");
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
