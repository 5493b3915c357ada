package ir.almelix.mpapp.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds the Retrofit client of the server. The client is built in the background by ClientCallable
 * and stored in api by AppRequestTask, which then tells the ClientListener.
 */
public class MajorAPIClient {
    public Retrofit api;

    /**
     * Told once the client is ready, or why it could not be built.
     */
    public interface ClientListener {
        /**
         * Both default to doing nothing, so a listener overrides only the side it needs.
         */
        default void onClientReady(Retrofit retrofit) { }
        default void onClientError(String error) { }
    }

    /**
     * Builds the client; the server's base URL (ending in "/") comes from the system property
     * mpapp.server.
     */
    public final class ClientCallable implements Callable<Retrofit> {
        @Override
        public final Retrofit call() {
            // Retrofit rejects a base URL that does not end in "/", so the property must keep the
            // trailing slash.
            return new Retrofit.Builder()
                    .baseUrl(System.getProperty("mpapp.server", "http://127.0.0.1:8080/"))
                    .addConverterFactory(new JsonBodyFactory())
                    // Replies reach the callbacks on the main thread, as Retrofit does on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
    }

    /**
     * Writes request bodies as JSON; replies stay raw ResponseBody, so no reply converter is needed.
     */
    public static final class JsonBodyFactory extends Converter.Factory {
        /**
         * One Gson is shared by every request; Gson can be used from several threads.
         */
        private final Gson gson = new Gson();

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Used for every parameter type, so a String body goes out as a quoted JSON string:
            // abc is sent as "abc".
            return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value));
        }
    }
}
