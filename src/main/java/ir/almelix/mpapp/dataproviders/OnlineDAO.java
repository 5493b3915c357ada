/*
 * Sends the app's requests to its server API and turns each reply into a typed result for a
 * listener the caller supplies. The constructor starts building the HTTP client through a
 * TaskRunner. api, errorMapper and apiToken are filled in only when the client-ready listener
 * fires, so request methods should be used only after CompletionCallback.onComplete. Most request
 * methods put their arguments into a map that starts with a fixed package name, wrap it in a
 * MajorRequestJson with apiToken, a controller name and an action, and enqueue it through
 * ApiService.request; uploadFile sends similar fields as multipart parts instead. Replies mostly
 * follow one path: a 2xx body is parsed into a model for onSuccess, statuses 500 to 598 become
 * serverError, any other status has its error body parsed as a Bs5Response whose code and getFa()
 * text go to errorMapper.error, and a transport failure becomes connectionError.
 */
package ir.almelix.mpapp.dataproviders;

import android.content.Context;

import apiservice.ApiService;

import com.google.gson.JsonParseException;

import errors.ErrorFactory;

import ir.almelix.mpapp.activities.TicketsActivity;
import ir.almelix.mpapp.api.AppRequestTask;
import ir.almelix.mpapp.api.MajorAPIClient;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.StringParser;
import ir.almelix.mpapp.libraries.TaskRunner;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.Comment;
import ir.almelix.mpapp.models.FormOrder;
import ir.almelix.mpapp.models.Order;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.Purchase;
import ir.almelix.mpapp.models.Quiz;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.Session;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.Ticket;
import ir.almelix.mpapp.models.TicketReply;
import ir.almelix.mpapp.models.apimodels.MajorRequestJson;
import ir.almelix.mpapp.models.postitems.FullFormVal;
import ir.almelix.mpapp.models.postitems.FullPollVal;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import util.MapBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One instance holds one API client. Its request methods read the shared api, apiToken,
 * errorMapper, texts and config fields but keep nothing per request, so several calls can be in
 * flight at once and each reports only to its own callback.
 */
public class OnlineDAO {
    /**
     * Within these methods it is read only as the argument to AppUtil.getDeviceId, when a request
     * sends device_id.
     */
    public final Context context;
    /**
     * Set when the client is ready, before the constructor's callback is told; every request goes
     * through it.
     */
    public ApiService api;
    /**
     * The client created in the constructor. It is assigned after its setup has been handed to the
     * TaskRunner, so it is non-null once the constructor returns, even if onComplete has not been
     * called yet.
     */
    public final MajorAPIClient client;

    public final TaskRunner requestExecutor = new TaskRunner();
    /**
     * Sent with every request; set from the engine key when the client is ready.
     */
    public String apiToken = "";
    /**
     * Handed to ErrorFactory when the client becomes ready. getAppConfig also reads it directly to
     * build its connection-failure message.
     */
    public final AppText texts;
    /**
     * May be null: the debug-mode checks in getAppConfig, sendOtpEmail and sendOtpSms test it
     * before calling getAppDebugMode. Only the exact string "1" turns on the extra detail in those
     * messages.
     */
    public final AppConfig config;
    /**
     * Every callback path reads this; it is set when the client is ready.
     */
    public ErrorFactory errorMapper;

    // Native library that provides EngineAK()
    static {
        // An UnsatisfiedLinkError here is an Error, so it leaves the static initializer unwrapped
        // when the class is first used, and no instance can be built. The native EngineAK below
        // needs this library to be loaded.
        System.loadLibrary("JNIEncrypt");
    }

    // CALLBACKS
    public interface OtpCallback {
        /**
         * Receives the parsed reply from sendOtpEmail or sendOtpSms. The same listener also
         * receives their error messages, which include English detail in debug mode.
         */
        void onSuccess(Bs5Response result);
        void onFailure(SimpleError error);
    }
    /**
     * Has three outcomes for checkOtp. onSuccess gets the raw reply text, not a parsed model.
     * onPending gets the parsed error reply with code 26900. onFailure gets every other outcome:
     * read, server, HTTP, parse and connection errors.
     */
    public interface OtpVerifyCallback {
        void onSuccess(String result);
        void onFailure(SimpleError error);
        void onPending(Bs5Response result);
    }
    /**
     * Listener for fetchOrder and updateOrderCart. Both parse a successful reply with
     * Order.fromJson and report a parse failure as parseError.
     */
    public interface OrderCallback {
        void onSuccess(Order order);
        void onFailure(SimpleError error);
    }
    /**
     * Listener for getPost. Its parse failure carries code 12 and the Gson message, not the shared
     * parseError.
     */
    public interface PostCallback {
        void onSuccess(Post post);
        void onFailure(SimpleError error);
    }
    /**
     * Listener for the methods that read a JSON array of posts with Post.fromJsonArray:
     * getPostsByCat, getPostsByType, getListPurchasedSinglePost, getListPurchasedVirtualProducts
     * and getListBySubscribe.
     */
    public interface PostListCallback {
        void onSuccess(List<Post> posts);
        void onFailure(SimpleError error);
    }
    /**
     * Shared by addPostToFav, removePostFromFav, getWalletBalance, updateUserInfo and
     * addSinglePhysicalProductToCart. Each of them passes a successful reply to onSuccess as a
     * parsed Bs5Response.
     */
    public interface PostActionCallback {
        void onSuccess(Bs5Response result);
        void onFailure(SimpleError error);
    }
    public interface SessionListCallback {
        void onSuccess(List<Session> sessions);
        void onFailure(SimpleError error);
    }
    /**
     * Listener for getAppConfig. Its connection failure is built from texts with code 1023, not
     * from connectionError.
     */
    public interface RootConfigCallback {
        void onSuccess(RootConfig rootConfig);
        void onFailure(SimpleError error);
    }
    /**
     * Told by the constructor when client setup ends. onError gets the setup message as a plain
     * String, because errorMapper, which builds SimpleError values, is created only on the success
     * path.
     */
    public interface CompletionCallback {
        void onComplete();
        void onError(String error);
    }
    /**
     * Listener for getPoll. onSuccess gets the reply parsed by FullPollVal.fromJson.
     */
    public interface PollCallback {
        void onSuccess(FullPollVal fullPollVal);
        void onFailure(SimpleError error);
    }
    /**
     * Listener for getForm. onSuccess gets the reply parsed by FullFormVal.fromJson for
     * form_version 2.
     */
    public interface FormCallback {
        void onSuccess(FullFormVal fullFormVal);
        void onFailure(SimpleError error);
    }
    /**
     * Listener for createPendingPurchase. It follows the same success and error mapping as
     * PurchaseVerifyCallback.
     */
    public interface PendingPurchaseCallback {
        void onSuccess(Bs5Response result);
        void onFailure(SimpleError error);
    }
    /**
     * Listener for checkBazaarPurchase. onSuccess gets the parsed Bs5Response of the verification
     * request.
     */
    public interface PurchaseVerifyCallback {
        void onSuccess(Bs5Response result);
        void onFailure(SimpleError error);
    }
    /**
     * onSuccess receives only the url field read from the upload reply, not the whole body. Read,
     * JSON and missing-key failures all arrive as readError.
     */
    public interface UploadCallback {
        void onSuccess(String result);
        void onFailure(SimpleError error);
    }
    public interface CartItemsListener {
        void onSuccess(List<CartItem> items);
        void onFailure(SimpleError error);
    }
    public interface CommentsCallback {
        void onSuccess(List<Comment> comments);
        void onFailure(SimpleError error);
    }
    public interface OrderResultListener {
        void onSuccess(FormOrder formOrder);
        void onFailure(SimpleError error);
    }
    public interface FormOrdersListener {
        void onOrdersLoaded(List<FormOrder> orders);
        void onError(SimpleError error);
    }
    public interface OrderListCallback {
        void onOrdersLoaded(List<Order> orders);
        void onError(SimpleError error);
    }
    public interface TicketListListener {
    }
    /**
     * Makes the listener type declared by TicketsActivity available under this class and adds no
     * methods of its own.
     */
    public interface TicketsListener extends TicketsActivity.TicketsListener {
    }
    /**
     * Unlike the other listeners here, onFailure takes no error value, so the caller cannot tell
     * one failure from another.
     */
    public interface SingleTicketCallback {
        void onSuccess(Ticket ticket);
        void onFailure();
    }
    public interface TicketReplyListListener {
        void onSuccess(List<TicketReply> replies);
        void onFailure(SimpleError error);
    }
    public interface PurchaseListListener {
        void onSuccess(List<Purchase> purchases);
        void onFailure(SimpleError error);
    }
    /**
     * onSignedUp gets the raw success body of signup as text. onSignupError gets every failure,
     * including a body read error or a parse error, which arrive as httpError.
     */
    public interface SignupCallback {
        void onSignedUp(String result);
        void onSignupError(SimpleError error);
    }
    /**
     * onSignupOtpSent gets the parsed reply of signupOtp. A success body that fails to parse
     * arrives at onSignupOtpError as httpError.
     */
    public interface SignupOtpCallback {
        void onSignupOtpSent(Bs5Response result);
        void onSignupOtpError(SimpleError error);
    }
    /**
     * Results come back as posts and categories together in one call, and errors through
     * showError.
     */
    public interface SearchCallback {
        void showResults(List<Post> posts, List<CategoriesItem> categories);
        void showError(SimpleError error);
    }
    public interface QuizLoadListener {
        void onQuizLoaded(Quiz quiz);
        void onError(SimpleError error);
    }
    public interface UnusedListenerOne {};
    public interface UnusedListenerTwo {};
    public interface UnusedListenerThree {};
    public interface UnusedListenerFour {};
    public interface UnusedListenerFive {};
    public interface UnusedListenerSix {};
    public interface UnusedListenerSeven {};
    public interface UnusedListenerEight {};
    public interface UnusedListenerNine {};
    public interface UnusedListenerTen {};
    public interface UnusedListenerEleven {};
    public interface UnusedListenerTwelve {};
    public interface UnusedListenerThirteen {};
    public interface UnusedListenerFourteen {};
    public interface ResultCallback {
        void onSuccess(Bs5Response result);
        void onFailure(SimpleError error);
    }

    /**
     * Wraps the native key lookup as a Callable. It is an inner class, so each one is bound to the
     * OnlineDAO that created it and asks that instance's native method.
     */
    public final class EngineKeyCallable implements Callable<String> {
        @Override
        public final String call() {
            return getEngineKey(OnlineDAO.this);
        }
    }
    /**
     * Implemented in the JNIEncrypt library that the static block loads. Its result becomes
     * apiToken when the client is ready.
     */
    private native String EngineAK();
    /**
     * A static entry point to the private native method, so the inner callable and the
     * constructor's ready listener can reach it through a given instance.
     */
    public static String getEngineKey(OnlineDAO dao) {
        return dao.EngineAK();
    }

    /**
     * Sets up the API client for this DAO in the background. Once it is ready, api, errorMapper and
     * the token are set and the callback's onComplete() runs on the main thread; if the setup
     * fails, onError gets the message.
     */
    public OnlineDAO(AppText appText, AppConfig appConfig, Context ctx, CompletionCallback callback){
        strings.StringDecoder.decode(-272396797357L);
        strings.StringDecoder.decode(-319641437613L);
        strings.StringDecoder.decode(-345411241389L);
        strings.StringDecoder.decode(-392655881645L);
        strings.StringDecoder.decode(-427015620013L);
        strings.StringDecoder.decode(-508619998637L);
        strings.StringDecoder.decode(-684713657773L);
        strings.StringDecoder.decode(-723368363437L);
        strings.StringDecoder.decode(-830742545837L);
        strings.StringDecoder.decode(-839332480429L);
        strings.StringDecoder.decode(-847922415021L);
        strings.StringDecoder.decode(-856512349613L);
        strings.StringDecoder.decode(-925231826349L);
        strings.StringDecoder.decode(-1066965747117L);
        strings.StringDecoder.decode(-1260239275437L);
        strings.StringDecoder.decode(-1453512803757L);
        strings.StringDecoder.decode(-1474987640237L);
        strings.StringDecoder.decode(-1496462476717L);
        strings.StringDecoder.decode(-1517937313197L);
        strings.StringDecoder.decode(-1539412149677L);
        strings.StringDecoder.decode(-1560886986157L);
        strings.StringDecoder.decode(-1582361822637L);
        strings.StringDecoder.decode(-1758455481773L);
        strings.StringDecoder.decode(-1767045416365L);
        new StringParser();
        // These plain fields are set before client setup starts, because the ready listener reads
        // texts when it builds errorMapper.
        context = ctx;
        texts = appText;
        config = appConfig;

        // Called by the client setup. On success it sets api, then errorMapper, then apiToken, and
        // only then calls onComplete, so a caller that starts requests inside onComplete finds all
        // three in place.
        MajorAPIClient.ClientListener listener = new MajorAPIClient.ClientListener() {
            @Override
            public void onClientReady(Retrofit retrofit) {
                // retrofit.create turns the ApiService interface into a working implementation
                // bound to this Retrofit instance's base URL and converters.
                api = retrofit.create(ApiService.class);
                // Built from the same texts the DAO holds, so the error messages the request
                // methods produce come from that text set.
                errorMapper = new ErrorFactory(texts);
                apiToken = getEngineKey(OnlineDAO.this);
                callback.onComplete();
            }
            @Override
            public void onClientError(String error) {
                // On failure only the message goes out. api, errorMapper and apiToken keep their
                // initial values, and because api stays null, any request method called afterwards
                // throws a NullPointerException.
                callback.onError(error);
            }
        };
        // A new client for each OnlineDAO. Setup below uses both its inner ClientCallable and an
        // AppRequestTask that holds the client.
        MajorAPIClient majorAPIClient = new MajorAPIClient();

        // A TaskRunner separate from requestExecutor, used here only for this setup step.
        TaskRunner deCryption = new TaskRunner();

        strings.StringDecoder.decode(-272396797357L);
        strings.StringDecoder.decode(-319641437613L);
        strings.StringDecoder.decode(-345411241389L);
        strings.StringDecoder.decode(-392655881645L);
        strings.StringDecoder.decode(-427015620013L);
        strings.StringDecoder.decode(-508619998637L);
        strings.StringDecoder.decode(-684713657773L);
        strings.StringDecoder.decode(-723368363437L);
        strings.StringDecoder.decode(-830742545837L);
        strings.StringDecoder.decode(-839332480429L);
        strings.StringDecoder.decode(-847922415021L);
        strings.StringDecoder.decode(-856512349613L);
        strings.StringDecoder.decode(-925231826349L);
        strings.StringDecoder.decode(-1066965747117L);
        // Of this second run of decode calls, four results are kept: secondPart, firstPart,
        // thirdPart and fourthPart. Their decode order differs from the order in which they are
        // passed on.
        String secondPart = strings.StringDecoder.decode(-1260239275437L);
        strings.StringDecoder.decode(-1453512803757L);
        String firstPart = strings.StringDecoder.decode(-1474987640237L);
        strings.StringDecoder.decode(-1496462476717L);
        String thirdPart = strings.StringDecoder.decode(-1517937313197L);
        String fourthPart = strings.StringDecoder.decode(-1539412149677L);
        strings.StringDecoder.decode(-1560886986157L);
        strings.StringDecoder.decode(-1582361822637L);
        strings.StringDecoder.decode(-1758455481773L);
        strings.StringDecoder.decode(-1767045416365L);
        // Each kept part gets a fixed literal suffix: "test1", "test2", "test3" and "test5". The
        // four arguments then go to AppRequestTask in first-to-fourth order by name.
        String firstArg = firstPart.concat("test1");
        String secondArg = secondPart.concat("test2");
        String thirdArg = thirdPart.concat("test3");
        String fourthArg = fourthPart.concat("test5");
        // Starts setup: a ClientCallable of majorAPIClient and an AppRequestTask holding the same
        // client, the four arguments and the listener are given to the TaskRunner. The listener's
        // onClientReady or onClientError ends the setup.
        deCryption.execute(majorAPIClient.new ClientCallable(), new AppRequestTask(majorAPIClient, firstArg, secondArg, thirdArg, fourthArg, listener));

        // Assigned after execute returns, so the final field is set on every constructor path,
        // independent of when the listener fires.
        client = majorAPIClient;
    }

    /**
     * Asks the server to verify one purchase for a user. It sends user_id, purchaseid, market and
     * token to the Purchase controller and reports the reply as a Bs5Response through
     * PurchaseVerifyCallback.
     */
    public final void checkBazaarPurchase(String userId, String purchaseId, String market, String token, PurchaseVerifyCallback callback){
        // MapBuilder.of seeds the map with the fixed package name and the user id. The other keys
        // are added with put, so the map it returns must accept more entries.
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        params.put("purchaseid", purchaseId);
        params.put("market", market);
        params.put("token", token);
        // apiToken is read here, when the request is built, not when the reply comes back. The
        // envelope joins it with the controller name, the action and the parameter map.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Purchase","check_purchase_bazaar_myket", params);
        Call<ResponseBody> call = api.request(reqJson);
        // enqueue sends the request asynchronously. Retrofit calls onResponse for any HTTP reply,
        // 4xx and 5xx included, and calls onFailure when no usable reply arrives.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // ResponseBody.string() buffers the whole body and closes it, so each body
                        // can be read only once. The text is kept in jsonResponse for parsing.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                    }
                    try {
                        // Bs5Response.fromJson maps the text to the result model. A
                        // JsonParseException from it goes to parseError and ends the method.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 stop here with serverError, and the body is not read.
                    // For example, 503 ends here, while 599 falls through to the error-body path
                    // below.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        // Any exception while reading the error body, such as an IOException, is
                        // reported as httpError with the status code, because no server message
                        // can be recovered.
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Trace: a 404 whose body parses gives error(code, getFa()) from that
                        // body. If parsing throws JsonParseException, the caller gets
                        // httpError(404) instead.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    // Every transport failure maps to the same connectionError whatever Throwable
                    // caused it, because t is not inspected here.
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Asks the server to create a pending purchase record for a user and sends this device's name
     * and id with it. The parsed Bs5Response reply goes to PendingPurchaseCallback.
     */
    public final void createPendingPurchase(String userId, String purchaseType, String purchaseValue, String key, PendingPurchaseCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // The argument names differ from the keys: purchaseValue is sent as type_id and key as
        // market, while purchaseType keeps its own name as purchase_type.
        params.put("type_id", purchaseValue);
        params.put("market", key);
        params.put("purchase_type", purchaseType);
        // Both device values are computed on every call. getDeviceId needs the context stored at
        // construction.
        params.put("device_name", AppUtil.getDeviceName());
        params.put("device_id", AppUtil.getDeviceId(context));
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Purchase","create_pending_purchase_bazaar_myket", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                    }
                    try {
                        // The success body becomes a Bs5Response. Its code and text are left for
                        // the caller to read.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 skip the body and report serverError. Status 599 and
                    // every 4xx continue to the body parse below.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // An error body that parses yields the server's own code and getFa() text,
                        // which errorMapper.error wraps into a SimpleError.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    // A timeout, a DNS failure or a refused connection all arrive here and produce
                    // the same connectionError.
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Checks a one-time code for an account and sends the new password with it, as newpass. A
     * success passes the raw reply text to onSuccess without parsing it. An error body with code
     * 26900 goes to onPending.
     */
    public final void checkOtp(String otpCode, String username, String password, OtpVerifyCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "identity", username
        );
        // The code and the password are sent as given. Any trimming or checks belong to the caller
        // or the server.
        params.put("otp", otpCode);
        params.put("newpass", password);
        // Device name and id are sent with the code check, the same pair that signup and
        // createPendingPurchase send.
        params.put("device_name", AppUtil.getDeviceName());
        params.put("device_id", AppUtil.getDeviceId(context));
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"User","check_otp", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // If reading the success body fails, readError is reported and the method
                        // returns, so onSuccess is never called with empty text.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    // Nothing is parsed on this path, so the JsonParseException catch below can be
                    // reached only if onSuccess itself throws one.
                    try {
                        if (callback != null) {
                            callback.onSuccess(jsonResponse);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError before the body is read, so a
                    // server-side 26900 would be reported only on a status below 500 or equal to
                    // 599.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // The pending case is recognised by the code inside the body, not by the
                        // HTTP status, so the error body must be parsed before choosing between
                        // onPending and onFailure.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        // Code 26900 in an error body is not a failure for this call: it goes to
                        // onPending with the parsed response, and no onFailure follows for it.
                        if(result.getCode() == 26900){
                            if (callback != null) {
                                callback.onPending(result);
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    // Transport failures skip the pending check completely and always report
                    // connectionError.
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Adds a post to the user's favourites. post_type and post_id identify the post, and the
     * parsed Bs5Response reply goes to PostActionCallback.
     */
    public final void addPostToFav(String userId, String postType, String postId, PostActionCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // Type and id are both sent as strings. removePostFromFav sends the same two keys, so the
        // pair must match between adding and removing.
        params.put("post_type", postType);
        params.put("post_id", postId);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","add_post_to_fav", params);
        // A new Call is made for each invocation, because a Retrofit Call can be executed or
        // enqueued only once.
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // A successful reply becomes a Bs5Response. A JsonParseException becomes
                        // parseError and ends the branch.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError without reading the body. The 4xx
                    // path below tries to recover the server's message.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // If the error body parses, the server's code and getFa() text reach the
                        // caller. Otherwise the caller gets httpError with the status.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Loads a form by id and parses the reply into FullFormVal. form_version is fixed at "2", so
     * the reply must have the shape FullFormVal.fromJson expects or the caller gets parseError.
     */
    public final void getForm(String formId, FormCallback callback) {
        // The map starts with the package name and the form version. The form id is added after it
        // with put.
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "form_version", "2");
        params.put("id", formId);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Form","get", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // A failed read reports readError and returns, so the parse below always
                        // gets the text that was actually read.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // FullFormVal.fromJson maps the reply. Gson errors surface as
                        // JsonParseException and become parseError.
                        FullFormVal result = FullFormVal.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError and return before the error body is
                    // touched.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        }
                        return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                        return;
                    }
                    try {
                        // 4xx error bodies are parsed as Bs5Response, not as FullFormVal, because
                        // error replies have a shape of their own.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Loads a poll by id and parses the reply into FullPollVal for PollCallback. The error mapping
     * matches getForm.
     */
    public final void getPoll(String pollId, PollCallback callback) {
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "id", pollId
        );
        // Only the package name and the poll id are sent, with the controller name "Poll" and the
        // action "get".
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Poll","get", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // FullPollVal.fromJson maps the success body. A JsonParseException becomes
                        // parseError.
                        FullPollVal result = FullPollVal.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // A 5xx status from 500 to 598 ends with serverError, and a 599 falls through
                    // to the error-body path.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Trace: a 403 with a parseable body gives error(code, getFa()); a 403
                        // whose body fails to parse gives httpError(403).
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Loads one post for a user. The user id is sent with the post id, and the reply is parsed
     * into a Post for PostCallback.
     */
    public final void getPost(String postId, String userId, PostCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // The post id is sent under id. user_id is already in the map from MapBuilder.of.
        params.put("id", postId);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","get", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // The catch here takes any Exception, not only IOException, so any
                        // exception thrown while reading the success body becomes readError.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // Post.fromJson maps the whole reply into one Post.
                        Post result = Post.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            // This failure is built here rather than by parseError: code 12, the
                            // wrong-JSON-type text, a newline, then Gson's own message, so the
                            // exact parse problem reaches the caller.
                            callback.onFailure(new SimpleError(12, errorMapper.texts.getErrorWrongJsonType() + "\n" + e.getMessage()));
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError and skip the body.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Error replies are parsed as Bs5Response. If that fails, the status alone
                        // is reported through httpError.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Requests a list of posts in one category. limit and orderBy are passed through as strings,
     * for example a limit of "10" is sent as "10", and the reply must be a JSON array for
     * Post.fromJsonArray.
     */
    public final void getPostsByCat(String catId, String orderBy, String limit, PostListCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "cat_id", catId
        );
        // Both values are forwarded as the caller gives them. Checking the range of limit or the
        // meaning of order_by is left to the server.
        params.put("limit", limit);
        params.put("order_by", orderBy);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","get_list_by_cat", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // Any exception while reading the body, not only IOException, becomes
                        // readError.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // Post.fromJsonArray parses the list. On JsonParseException this branch
                        // reports parseError and then ends.
                        List<Post> result = Post.fromJsonArray(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        }
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError before the body is read.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // A 4xx body is read as Bs5Response, so the server's code and message
                        // reach the caller in place of the status.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Requests a list of posts of one type. The post type goes under the key type and is otherwise
     * handled like getPostsByCat.
     */
    public final void getPostsByType(String propType, String orderBy, String limit, PostListCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "type", propType
        );
        // limit and order_by are forwarded as strings in the same form getPostsByCat uses.
        params.put("limit", limit);
        params.put("order_by", orderBy);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","get_list_by_type", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // A failure reading the body, of any exception type, reports readError and
                        // returns.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // Parsed as a JSON array of posts. A reply that is not a matching array
                        // gives parseError.
                        List<Post> result = Post.fromJsonArray(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 end with serverError and no body read.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Trace: a 400 whose body parses yields its code and getFa(); an
                        // unparseable 400 body yields httpError(400).
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Loads the app's root configuration for a user and this device and parses it into RootConfig.
     * On a transport failure it builds its own message from texts instead of using
     * connectionError.
     */
    public final void getAppConfig(String userId, RootConfigCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // Device name and id are sent with the config request, computed fresh on each call.
        params.put("device_name", AppUtil.getDeviceName());
        params.put("device_id", AppUtil.getDeviceId(context));
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"AppConfig","get", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // Only an IOException from the read is caught here. It reports readError
                        // and returns.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // RootConfig.fromJson maps the reply. A JsonParseException becomes
                        // parseError.
                        RootConfig result = RootConfig.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError and return.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        }
                        return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                        return;
                    }
                    try {
                        // The error body is parsed as Bs5Response. A JsonParseException falls back
                        // to httpError with the status.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The Throwable's message is cut to at most 150 characters, and a null message
                // becomes empty. For example, a 400-character message keeps its first 150, and a
                // 90-character one is kept whole.
                String partialMsg = t.getMessage() == null ? "" : t.getMessage().substring(0, Math.min(t.getMessage().length(), 150));
                // Only when config is present and getAppDebugMode() equals "1" is the cut message
                // added, after two newlines. In every other case the user sees the
                // server-or-internet-down text alone.
                String finalMsg = (config != null && config.getAppDebugMode().equals("1")) ? texts.getErrorServerOrInternetDown() + "\n\n" + partialMsg : texts.getErrorServerOrInternetDown();
                if (callback != null) {
                    // The failure is reported with the fixed code 1023 and this message, so
                    // callers can tell it apart from errors built from a server reply.
                    callback.onFailure(errorMapper.error(1023, finalMsg));
                }
            }
        });
    }
    /**
     * Requests the user's wallet balance and passes the parsed Bs5Response to PostActionCallback.
     * The user id is sent under id, not user_id.
     */
    public final void getWalletBalance(String userId, PostActionCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "id", userId
        );
        // Only the package name and the user id go in the map. The action name picks the balance
        // request.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"User","get_wallet_balance", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // An IOException while reading reports readError and returns before
                        // parsing.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The balance is carried inside the parsed Bs5Response. Its fields are
                        // read by the caller.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError without reading the body.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // A 4xx body that parses gives the server's code and getFa() text. One
                        // that does not parse gives httpError.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Removes a post from the user's favourites. It sends the same post_type and post_id keys as
     * addPostToFav, under a different action.
     */
    public final void removePostFromFav(String userId, String postType, String postId, PostActionCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        params.put("post_type", postType);
        params.put("post_id", postId);
        // Controller "Post" with a remove action. The reply is handled exactly as in addPostToFav.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","remove_post_from_fav", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // A failed read reports readError and returns.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The reply is parsed into Bs5Response for onSuccess.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Error bodies parse into Bs5Response for the server's code and getFa()
                        // text, with httpError as the fallback.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Asks the server to send a one-time code to an email address. The parsed reply goes to
     * OtpCallback, and error messages get extra detail in debug mode.
     */
    public final void sendOtpEmail(String email, OtpCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "email", email
        );
        // Only the package name and the email are sent. The address is passed on as given.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"User","otp_send_via_email", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // An IOException while reading reports readError and returns.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // A successful reply is parsed into Bs5Response for onSuccess.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError without any detail from the body.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            // In debug mode the message is getFa(), a newline, then getEn();
                            // otherwise it is getFa() alone. For example, texts "A" and "B" with
                            // debug mode "1" give "A\nB", and with any other value they give "A".
                            String finalMsg = (config != null && config.getAppDebugMode().equals("1")) ? result.getFa() + "\n" + result.getEn() : result.getFa();
                            callback.onFailure(errorMapper.error(result.getCode(), finalMsg));
                        }
                    } catch (JsonParseException e) {
                        // If the error body does not parse, no message text exists, so only
                        // httpError with the status is reported.
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Asks the server to send a one-time code by SMS. The username argument is sent under the key
     * phone, and errors are handled like sendOtpEmail.
     */
    public final void sendOtpSms(String username, OtpCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "phone", username
        );
        // Controller "User" with the SMS action. It is the same envelope shape as the email
        // variant.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"User","otp_send_via_sms", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // An IOException while reading reports readError and returns.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The reply is parsed into Bs5Response for onSuccess.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            // The same debug rule as sendOtpEmail applies: getEn() is added after
                            // a newline only when config's debug mode is "1".
                            String finalMsg = (config != null && config.getAppDebugMode().equals("1")) ? result.getFa() + "\n" + result.getEn() : result.getFa();
                            callback.onFailure(errorMapper.error(result.getCode(), finalMsg));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Creates an account with the id and password; the raw body is the new login token. Codes
     * 26314-26316 mean the id is already registered.
     */
    public final void signup(String identity, String password, SignupCallback callback){
        // The map carries identity first, then the password and the device pair, in the same
        // layout checkOtp uses.
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "identity", identity
        );
        params.put("password", password);
        params.put("device_name", AppUtil.getDeviceName());
        params.put("device_id", AppUtil.getDeviceId(context));
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"User","signup", params);
        // The Call is enqueued at once with no reference kept, so nothing here can cancel it.
        api.request(reqJson).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // One try block covers all three branches. An IOException reading either body, or
                // a JsonParseException on the error body, ends in httpError with the response
                // code.
                try {
                    if(response.isSuccessful()){
                        // The whole success body is passed on as text, without parsing.
                        callback.onSignedUp(response.body().string());
                    } else if(response.code() >= 500){
                        callback.onSignupError(errorMapper.serverError());
                    } else {
                        Bs5Response result = Bs5Response.fromJson(response.errorBody().string());
                        callback.onSignupError(errorMapper.error(result.getCode(), result.getFa()));
                    }
                } catch (IOException | JsonParseException e) {
                    callback.onSignupError(errorMapper.httpError(response.code()));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The callback is used without a null check, here and in the other branches, so
                // signup expects a non-null SignupCallback.
                callback.onSignupError(errorMapper.connectionError());
            }
        });
    }
    /**
     * Sends a signup code to the phone or email; codes 26315 and 26316 mean it is already
     * registered.
     */
    public final void signupOtp(String identity, SignupOtpCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "identity", identity
        );
        // Only identity and the package name are sent. No device values go with the code request.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"User","signup_otp_send", params);
        api.request(reqJson).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()){
                        // A 2xx body that fails to parse lands in the shared catch below and is
                        // reported as httpError with that 2xx code, not as parseError.
                        callback.onSignupOtpSent(Bs5Response.fromJson(response.body().string()));
                    } else if(response.code() >= 500){
                        // Every status of 500 or more reports serverError without reading the
                        // body.
                        callback.onSignupOtpError(errorMapper.serverError());
                    } else {
                        Bs5Response result = Bs5Response.fromJson(response.errorBody().string());
                        callback.onSignupOtpError(errorMapper.error(result.getCode(), result.getFa()));
                    }
                } catch (IOException | JsonParseException e) {
                    callback.onSignupOtpError(errorMapper.httpError(response.code()));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // As in signup, there is no null check, so the callback must be non-null.
                callback.onSignupOtpError(errorMapper.connectionError());
            }
        });
    }
    /**
     * Sends the user's profile fields to be updated: name, province, city, national code, address,
     * postal code and card number. The parsed reply goes to PostActionCallback.
     */
    public final void updateUserInfo(String userId, String userName, String province, String city, String melliCode, String address, String postalCode, String creditCardNumber, PostActionCallback callback){
        // The user is named by id here, as in getWalletBalance, not by user_id.
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "id", userId
        );
        // Each profile value goes under its own key exactly as given. An empty or null value is
        // passed through like any other.
        params.put("name", userName);
        params.put("province", province);
        params.put("city", city);
        params.put("melli_code", melliCode);
        params.put("address", address);
        params.put("postal_code", postalCode);
        params.put("credit_card_number", creditCardNumber);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"User","user_info_update", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // An IOException while reading reports readError and returns.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The update's result is the parsed Bs5Response.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Trace: a 422 with a parseable body gives error(code, getFa()); with an
                        // unparseable body it gives httpError(422).
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Requests the single posts the user has bought.
     */
    public final void getListPurchasedSinglePost(String userId, PostListCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // Only the package name and the user id are sent. The action name picks the purchased
        // single posts.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","get_list_purchased_single_post", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // Any exception while reading becomes readError, and the method returns.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The reply is parsed as a JSON array of posts, so an object reply gives
                        // parseError.
                        List<Post> result = Post.fromJsonArray(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Error bodies parse into Bs5Response, and httpError is the fallback when
                        // parsing fails.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Requests the virtual products the user has bought.
     */
    public final void getListPurchasedVirtualProducts(String userId, PostListCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // The request has the same shape as getListPurchasedSinglePost; only the action name
        // differs.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","get_list_purchased_virtual_products", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // Any exception while reading becomes readError.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // Parsed with Post.fromJsonArray, so virtual products come back as Post
                        // objects.
                        List<Post> result = Post.fromJsonArray(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // The server's code and getFa() text are passed on when the error body
                        // parses.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Requests the posts a subscription opens.
     */
    public final void getListBySubscribe(String subscribeId, PostListCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "subscribe_id", subscribeId
        );
        // The subscription is named by subscribe_id. No user id is sent with this request.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Post","get_list_by_subscribe", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // Any exception while reading becomes readError.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The reply is parsed as a JSON array of posts for onSuccess.
                        List<Post> result = Post.fromJsonArray(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Error bodies parse into Bs5Response, and httpError is used when they do
                        // not.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Adds one physical product (the chosen variable of it) to the user's cart.
     */
    public final void addSinglePhysicalProductToCart(String userId, int productId, int variableId, PostActionCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // Both int ids are turned into strings with String.valueOf, so product 42 and variable 7
        // are sent as "42" and "7".
        params.put("product_id", String.valueOf(productId));
        params.put("variable_id", String.valueOf(variableId));
        // Controller "Order" with the cart action. The reply is handled as a plain Bs5Response.
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Order","add_single_physical_product_to_cart", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // An IOException while reading reports readError and returns.
                        jsonResponse = response.body().string();
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The cart result is parsed into Bs5Response for onSuccess.
                        Bs5Response result = Bs5Response.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // A parseable error body passes on the server's code and getFa() text,
                        // otherwise httpError is reported.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Requests one of the user's orders.
     */
    public final void fetchOrder(String userId, String orderId, OrderCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // The order is named by id and paired with user_id in the same map.
        params.put("id", orderId);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Order","get_order", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // Any exception while reading becomes readError.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // Order.fromJson maps the reply into one Order.
                        Order result = Order.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // Error bodies are parsed as Bs5Response, not as Order.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Asks the server to bring an order's cart up to date (items no longer available are taken
     * out) and returns the order as it now is.
     */
    public final void updateOrderCart(String userId, String orderId, OrderCallback callback){
        HashMap<String, Object> params = MapBuilder.of(
                "packagename", "sample.app",
                "user_id", userId
        );
        // It sends the same keys as fetchOrder; only the action name differs, and the reply is
        // also parsed into an Order.
        params.put("id", orderId);
        MajorRequestJson reqJson = new MajorRequestJson(apiToken,"Order","update_order_cart", params);
        Call<ResponseBody> call = api.request(reqJson);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    try {
                        // Any exception while reading becomes readError.
                        jsonResponse = response.body().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The updated order is parsed with Order.fromJson.
                        Order result = Order.fromJson(jsonResponse);
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        } return;
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        } return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        } return;
                    }
                    try {
                        // The server's code and getFa() text are passed on when the error body
                        // parses, with httpError as the fallback.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
    /**
     * Uploads a file for a user as a multipart request and reports the url field of the reply.
     * Token, controller, action, package and user id go as separate text parts, not in a
     * MajorRequestJson.
     */
    public final void uploadFile(String userId, File file, UploadCallback callback) {
        file.getName();
        // RequestBody.create with a File reads the file when the request is written, so the file
        // must still exist and be readable when the call runs, not only when this method runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent under the form field name "file", with its own name as the filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The five text parts carry, in order, apiToken, "Upload", "file_upload", the package name
        // and the user id. They are passed to api.upload in that same order.
        RequestBody bodyK = RequestBody.create(MediaType.parse("text/plain"), apiToken);
        RequestBody bodyO = RequestBody.create(MediaType.parse("text/plain"), "Upload");
        RequestBody bodyA = RequestBody.create(MediaType.parse("text/plain"), "file_upload");
        RequestBody bodyP = RequestBody.create(MediaType.parse("text/plain"), "sample.app");
        RequestBody bodyU = RequestBody.create(MediaType.parse("text/plain"), userId);
        Call<ResponseBody> call = api.upload(bodyK,bodyO,bodyA,bodyP, bodyU, filePart);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    String jsonResponse = "";
                    String url = "";
                    try {
                        jsonResponse = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        // JSONObject.getString throws JSONException when url is missing. That
                        // case, a read failure and a non-JSON body all land in the catch as
                        // readError, not parseError.
                        url = jsonObject.getString("url");
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.readError());
                        }
                        return;
                    }
                    try {
                        // The url string is the only result passed on; the rest of the reply is
                        // dropped.
                        if (callback != null) {
                            callback.onSuccess(url);
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.parseError());
                        }
                    }
                } else {
                    int statusCode = response.code();
                    // Statuses 500 to 598 report serverError and return.
                    if(statusCode >= 500 && statusCode < 599){
                        if (callback != null) {
                            callback.onFailure(errorMapper.serverError());
                        }
                        return;
                    }
                    String errorBody = "";
                    try {
                        errorBody = response.errorBody().string();
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                        return;
                    }
                    try {
                        // Upload error bodies are read as Bs5Response. Parse failures fall back to
                        // httpError with the status.
                        Bs5Response result = Bs5Response.fromJson(errorBody);
                        if (callback != null) {
                            callback.onFailure(errorMapper.error(result.getCode(), result.getFa()));
                        }
                    } catch (JsonParseException e) {
                        if (callback != null) {
                            callback.onFailure(errorMapper.httpError(statusCode));
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (callback != null) {
                    // A transport failure during upload, such as a dropped connection
                    // mid-transfer, reports connectionError.
                    callback.onFailure(errorMapper.connectionError());
                }
            }
        });
    }
}
