/*
 * Mixes logging helpers, a file-name hasher, a layout-direction setter for an activity and an
 * ObjectFactory that builds ArrayDeque instances. The log helpers prefix each message with
 * callerTag, which reads the stack to name the class, method and line that called them.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ir.almelix.mpapp.models.AppConfig;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;

import strings.StringUtil;

public final class ActivityTracker implements ObjectFactory {
    /**
     * Logs the message twice at error level, under tags RootBeer and QLog. Both prefixes name the
     * same caller because each callerTag call sits directly in this method.
     */
    public static void logError(Serializable serializable) {
        String callerTag = callerTag();
        StringBuilder sb = new StringBuilder();
        sb.append(serializable);
        Log.e("RootBeer", callerTag + sb.toString());
        Log.e("QLog", callerTag() + serializable);
    }

    /**
     * Returns the lowercase hex MD5 of the default-charset bytes of path, 32 characters. It adds a
     * dot and the suffix after lastDotIndex when that index lies after lastSlashIndex and the
     * suffix has at most four characters. E.g. with lastDotIndex 3 in a 7-character path, 3+6 is
     * 9, which is above 7, so the 3-character suffix is kept.
     */
    public static String hashFileName(String path) {
        int lastDotIndex = path.lastIndexOf(46);
        int lastSlashIndex = path.lastIndexOf(47);
        String substring = (lastDotIndex == -1 || lastDotIndex <= lastSlashIndex || lastDotIndex + 6 <= path.length()) ? "" : path.substring(lastDotIndex + 1, path.length());
        String hash;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes());
            StringBuffer buffer = new StringBuffer();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                buffer.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            hash = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return !TextUtils.isEmpty(substring) ? StringUtil.concat(hash, ".", substring) : hash;
    }

    public static String callerTag() {
        // Element 2 is the method that called the logging helper.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        String methodName = stackTrace[2].getMethodName();
        String className = stackTrace[2].getClassName();
        int lineNumber = stackTrace[2].getLineNumber();
        StringBuilder sb = new StringBuilder();
        // Keeps only the simple class name, giving a prefix such as "Foo: bar() [42] - ".
        sb.append(className.substring(className.lastIndexOf('.') + 1));
        sb.append(": ");
        sb.append(methodName);
        sb.append("() [");
        sb.append(lineNumber);
        sb.append("] - ");
        return sb.toString();
    }

    public static void logVerbose(String message) {
        Log.v("RootBeer", callerTag() + message);
    }

    public ActivityTracker(AppCompatActivity appCompatActivity, AppConfig appConfig) {
        // Any value other than exactly rtl, including a different letter case, sets left-to-right.
        if (appConfig.getAppLayoutsDirection().equals("rtl")) {
            appCompatActivity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            appCompatActivity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    public ActivityTracker() {}

    @Override
    public Object construct() {
        return new ArrayDeque();
    }
}
