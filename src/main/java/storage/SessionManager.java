package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.almelix.mpapp.models.DonatesItem;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.Quiz;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingDataObject;

import java.util.ArrayList;
import java.util.List;

import json.JsonMapper;

/**
 * The user's session and the app's stored data: the root config, the login, the shipping data,
 * the read messages and the offline copies of posts and quizzes. Everything lives in one SQLite
 * database; single values are rows of the "settings" table (datakey, data).
 */
public final class SessionManager {
    /**
     * Public so tests can call saveRootConfig and close on the helper directly.
     */
    public Database dbHelper;

    /**
     * Opens the database at once, and creates it on first run, on the calling thread. Each
     * instance holds its own handle until close().
     */
    public SessionManager(Context context) {
        this.dbHelper = new Database(context);
    }

    public static final class Database extends SQLiteOpenHelper {
        // Every settings row exists from the start, so callers can update or read it directly.
        static final String[] KEYS = {"root_config", "login_data", "login_data_temp", "login_id", "user_show_name", "shipping_data", "read_messages_ids", "pending_action", "pending_donate"};

        public SQLiteDatabase database;

        public Database(Context context) {
            // Name and version together pick the file. onCreate runs only when "mpapp.db" doesn't
            // exist yet.
            super(context, "mpapp.db", null, 1);
            // Opened once here. After close() isOpen is false, so reads give "" and writes are
            // dropped.
            this.database = getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // datakey is the primary key, so CONFLICT_REPLACE in put overwrites a row instead of
            // adding a second.
            db.execSQL("create table settings (datakey text primary key, data text)");
            // These two tables have no primary key, so one id can appear twice; query reads
            // whichever row comes first.
            db.execSQL("create table liked_posts (post_id integer)");
            db.execSQL("create table quiz_cache (quiz_id integer, quiz_json text)");
            // Keyed by id, so replace swaps in the newer copy.
            db.execSQL("create table posts (post_id integer primary key, post_json text)");
            db.execSQL("create table category_posts (cat_id integer primary key, posts_json text)");
            // Seeded with "", which get cannot tell from an unset value.
            for (String key : KEYS) {
                ContentValues values = new ContentValues();
                values.put("datakey", key);
                values.put("data", "");
                db.insert("settings", null, values);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * The stored value of a settings row, "" when the database is closed.
         */
        public String get(String key) {
            // String.valueOf turns a null key into "null", which matches no row and gives "".
            return query("select data from settings where datakey = ?", String.valueOf(key));
        }

        public void put(String key, String value) {
            // Writes to a closed database are dropped silently.
            if (database.isOpen()) {
                ContentValues values = new ContentValues();
                values.put("datakey", key);
                values.put("data", value);
                // Replace deletes any row with this datakey and inserts the new one. A key outside
                // KEYS, such as "cart", is created on its first put. A null value stores NULL,
                // which reads back as "".
                database.insertWithOnConflict("settings", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }

        public void saveRootConfig(String json) {
            put("root_config", json);
        }

        // First column of the first row, or "" when there is none.
        String query(String sql, String arg) {
            if (!database.isOpen()) {
                return "";
            }
            // The argument is bound, so quotes in it cannot change the statement.
            Cursor cursor = database.rawQuery(sql, new String[]{arg});
            // No row and a NULL column both give "", so callers cannot tell missing from empty.
            String data = cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
            cursor.close();
            return data;
        }

        /**
         * Inserts, or overwrites the row with the same primary key. On a table without one it
         * would add a row every call.
         */
        void replace(String table, String idColumn, int id, String jsonColumn, String json) {
            if (database.isOpen()) {
                ContentValues values = new ContentValues();
                values.put(idColumn, id);
                values.put(jsonColumn, json);
                database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
    }

    /**
     * The config last loaded from the server, null before the first load.
     */
    public RootConfig getRootConfig() {
        String json = dbHelper.get("root_config");
        // "" means no config was ever saved.
        return json.equals("") ? null : RootConfig.fromJson(json);
    }

    /**
     * The login data the server returned (the user's session token), "" for a guest.
     */
    public String getUserId() {
        // Trimmed, so a whitespace-only value counts as a guest in isLoggedIn.
        return dbHelper.get("login_data").trim();
    }

    public String getLoginData() {
        return getUserId();
    }

    public boolean isLoggedIn() {
        return !getUserId().equals("");
    }

    /**
     * Saving "" logs the user out.
     */
    public void saveUserJson(String loginData) {
        dbHelper.put("login_data", loginData);
    }

    /**
     * Keeps the login data of a login that the device limit held back, until a session is removed.
     */
    public void saveSessions(String loginData) {
        dbHelper.put("login_data_temp", loginData);
    }

    /**
     * The phone number or email the user gave, where the OTP codes go.
     */
    public void saveLoginId(String loginId) {
        dbHelper.put("login_id", loginId);
    }

    public String getOtpAddress() {
        return dbHelper.get("login_id");
    }

    public String getUserName() {
        return dbHelper.get("user_show_name");
    }

    public void setUserName(String name) {
        dbHelper.put("user_show_name", name);
    }

    public ShippingDataObject getShippingData() {
        return new JsonMapper().fromJson(dbHelper.get("shipping_data"), ShippingDataObject.class);
    }

    public void saveShippingData(String json) {
        dbHelper.put("shipping_data", json);
    }

    /**
     * The cart as last kept on the device; placing an order clears it.
     */
    public void saveCart(String json) {
        // "cart" has no seeded row; put creates it on the first save.
        dbHelper.put("cart", json);
    }

    public String getReadMessagesJson() {
        return dbHelper.get("read_messages_ids");
    }

    /**
     * The payment the user left the app for, checked when control returns. The context may be null;
     * the session's own database is written either way.
     */
    public void updatePendingAction(Context context, String action) {
        dbHelper.put("pending_action", action);
    }

    /**
     * Stores the index of the chosen item in donates, the list the caller shows.
     */
    public void updatePendingDonate(Context context, List<DonatesItem> donates, int index) {
        // Only the index is kept. The same list in the same order is needed to find the item
        // again.
        dbHelper.put("pending_donate", String.valueOf(index));
    }

    public boolean isPostLiked(int postId) {
        // Any row with the id counts as liked. The id is bound as text, and the column's integer
        // affinity makes '5' match 5.
        return !dbHelper.query("select post_id from liked_posts where post_id = ?", String.valueOf(postId)).equals("");
    }

    public void savePost(int postId, String json) {
        dbHelper.replace("posts", "post_id", postId, "post_json", json);
    }

    /**
     * The offline copy of a post, null when none was saved.
     */
    public Post getPostById(int postId) {
        String json = dbHelper.query("select post_json from posts where post_id = ?", String.valueOf(postId));
        return json.equals("") ? null : Post.fromJson(json);
    }

    public void cachePosts(int categoryId, String json) {
        dbHelper.replace("category_posts", "cat_id", categoryId, "posts_json", json);
    }

    /**
     * The offline copy of a category's posts, null when the category was never loaded.
     */
    public List<Post> getCachedPosts(int categoryId) {
        String json = dbHelper.query("select posts_json from category_posts where cat_id = ?", String.valueOf(categoryId));
        // null means the category was never loaded; a saved empty array gives whatever
        // Post.fromJsonArray returns for it.
        return json.equals("") ? null : Post.fromJsonArray(json);
    }

    /**
     * The quiz saved when it was last loaded, null when none was saved.
     */
    public Quiz getQuiz(int quizId) {
        String json = dbHelper.query("select quiz_json from quiz_cache where quiz_id = ?", String.valueOf(quizId));
        return json.equals("") ? null : Quiz.fromJson(json);
    }

    /**
     * The user's answers kept with the saved quiz; empty when there are none.
     */
    public List<QuizKeyModel> getQuizAnswers(int quizId) {
        Quiz quiz = getQuiz(quizId);
        // No saved quiz, null answers and blank answers all give an empty list.
        if (quiz == null || quiz.getUserAnswers() == null || quiz.getUserAnswers().trim().equals("")) {
            return new ArrayList<>();
        }
        return QuizKeyModel.fromJsonArray(quiz.getUserAnswers());
    }

    public void close() {
        // Later calls on this instance read "" and drop writes.
        dbHelper.close();
    }
}
