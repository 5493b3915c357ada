/*
 * Wraps a pair of native routines that decode and encode strings, passing them the Retrofit
 * instance held by the given OnlineDAO and the activity. The native library is loaded once, when
 * the class is initialised, under a name taken from LookupStrings. decrypt runs on the calling
 * thread. decryptAsync and encryptAsync trim their input, run a DecryptTask or EncryptTask on the
 * parser's TaskRunner, and forward the result or error to a ResultCallback only while the activity
 * is not destroyed.
 */
package ir.almelix.mpapp.libraries;

import androidx.appcompat.app.AppCompatActivity;

import ir.almelix.mpapp.dataproviders.OnlineDAO;

import java.util.concurrent.Callable;

import retrofit2.Retrofit;
import strings.LookupStrings;

public class NativeStringParser {

    static {
        // If the library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError, class
        // initialisation fails, and no instance can be created.
        String libname = LookupStrings.get(-61943399853L);
        System.loadLibrary(libname);
    }

    /**
     * One TaskRunner per parser, shared by both async methods.
     */
    public final TaskRunner asyncExecutor = new TaskRunner();
    public final OnlineDAO onlineDao;
    public final AppCompatActivity activity;

    public NativeStringParser(AppCompatActivity activity, OnlineDAO onlineDao) {
        this.onlineDao = onlineDao;
        this.activity = activity;
    }

    /**
     * Calls the native decoder on the caller's thread with the input exactly as given, not
     * trimmed.
     */
    public final String decrypt(String stringToDecrypt) {
        if (stringToDecrypt.startsWith(LookupStrings.get(-31878628781L))) {
            String substring = stringToDecrypt.substring(6);
        }
        // the prefix is not stripped before decoding
        return AESDecode(
                onlineDao.client.api,
                this.activity,
                stringToDecrypt
        );
    }

    /**
     * When the input starts with the looked-up prefix, the first six characters are dropped and
     * the rest is trimmed; otherwise the input is only trimmed. For example, a 10-character match
     * passes its last 4 characters on, trimmed.
     */
    public final void decryptAsync(final String stringToDecrypt, final ResultCallback callback) {
        final String processedString;
        if (stringToDecrypt.startsWith(LookupStrings.get(-1813857709L))) {
            String substring = stringToDecrypt.substring(6);
            processedString = substring.trim();
        } else {
            processedString = stringToDecrypt.trim();
        }

        DecryptTask task = new DecryptTask(processedString);
        TaskRunner.TaskCallback taskCallback = new TaskRunner.TaskCallback() {
            @Override
            public final void onSuccess(Object result) {
                String decryptedString = (String) result;
                // Results are dropped once the activity is destroyed, so the callback never runs
                // against a finished activity.
                if (!activity.isDestroyed()) {
                    callback.onSuccess(decryptedString);
                }
            }

            @Override
            public final void onError(String error) {
                LookupStrings.get(-109188040109L);
                if (!activity.isDestroyed()) {
                    callback.onError(error);
                }
            }
        };
        asyncExecutor.execute(task, taskCallback);
    }

    /**
     * Only trims the input before encoding; no prefix is checked or removed.
     */
    public final void encryptAsync(final String stringToEncrypt, final ResultCallback callback) {
        String trimmedString = stringToEncrypt.trim();
        EncryptTask task = new EncryptTask(trimmedString);
        TaskRunner.TaskCallback taskCallback = new TaskRunner.TaskCallback() {
            @Override
            public final void onSuccess(Object result) {
                String encryptedString = (String) result;
                if (!activity.isDestroyed()) {
                    callback.onSuccess(encryptedString);
                }
            }

            @Override
            public final void onError(String error) {
                LookupStrings.get(-190792418733L);
                if (!activity.isDestroyed()) {
                    callback.onError(error);
                }
            }
        };
        asyncExecutor.execute(task, taskCallback);
    }

    private native String AESDecode(Retrofit retrofit, AppCompatActivity activity, String stringToDecrypt);

    private native String AESEncode(Retrofit retrofit, AppCompatActivity activity, String stringToEncrypt);

    /**
     * Static entry points that call the native routines on the given parser with explicit
     * arguments; the tasks below use them with the parser's own client and activity.
     */
    public static String decryptWith(NativeStringParser nativeStringParser, Retrofit retrofit, AppCompatActivity appCompatActivity, String str) {
        return nativeStringParser.AESDecode(retrofit, appCompatActivity, str);
    }

    public static String encryptWith(NativeStringParser nativeStringParser, Retrofit retrofit, AppCompatActivity appCompatActivity, String str) {
        return nativeStringParser.AESEncode(retrofit, appCompatActivity, str);
    }

    /**
     * Runs on the TaskRunner and reads onlineDao.client.api when it executes, not when it is
     * created.
     */
    public final class DecryptTask implements Callable {
        public final String input;

        public DecryptTask(String input) {
            this.input = input;
        }

        @Override
        public final Object call() {
            return decryptWith(
                    NativeStringParser.this,
                    onlineDao.client.api,
                    activity,
                    input
            );
        }
    }

    public final class EncryptTask implements Callable {
        public final String input;

        public EncryptTask(String input) {
            this.input = input;
        }

        @Override
        public final Object call() {
            return encryptWith(
                    NativeStringParser.this,
                    onlineDao.client.api,
                    activity,
                    input
            );
        }
    }

    /**
     * Receives the async outcome; neither method is called after the activity is destroyed.
     */
    public interface ResultCallback {
        void onSuccess(String result);

        void onError(String error);
    }
}
