/*
 * Argument and null checks that throw IllegalArgumentException or NullPointerException, plus a
 * helper that swaps a coroutine continuation for its intercepted form.
 */
package app.util;

import coroutineimpl.ContinuationImpl;
import coroutines.Continuation;
import intrinsics.Intrinsics;

public class Preconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The key is checked first, so a pair with both null reports the key. E.g. (null, 5) gives
     * "null key in entry: null=5" and ("a", null) gives "null value in entry: a=null".
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            throw new NullPointerException("null key in entry: null=" + valueText);
        } else if (value == null) {
            String keyText = String.valueOf(key);
            throw new NullPointerException("null value in entry: " + keyText + "=null");
        }
    }

    public static void checkNonNegativeNamed(int value, String name) {
        if (value < 0) {
            // The capacity is the name length plus 40 for the fixed text and the number. E.g.
            // ("count", -2) gives "count cannot be negative but was: -2"; zero passes.
            StringBuilder sb = new StringBuilder(name.length() + 40);
            sb.append(name);
            sb.append(" cannot be negative but was: ");
            sb.append(value);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Returns continuation unchanged unless it is a ContinuationImpl whose intercepted() is
     * non-null, in which case that intercepted continuation is returned.
     */
    public static Continuation unwrapContinuation(Continuation continuation) {
        Intrinsics.e(continuation, "<this>");
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            Continuation<Object> intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                continuation = intercepted;
            }
        }
        return continuation;
    }
}
