/*
 * Holds a lazy-holder factory and a parser from JsonReader to JsonElement that maps reader
 * failures onto Gson exception types.
 */
package app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

import functions.InitializerFunction;
import intrinsics.Intrinsics;
import lazy.LazyHolder;

public class JsonElements {
    /**
     * Wraps initializer in a new LazyHolder after the Intrinsics.e check on it.
     */
    public static LazyHolder lazy(InitializerFunction initializer) {
        Intrinsics.e(initializer, "initializer");
        return new LazyHolder(initializer);
    }

    /**
     * Empty input yields JsonNull.INSTANCE. Running out after the first token is a syntax error instead.
     */
    public static JsonElement parseJsonElement(JsonReader jsonReader) {
        // Stays true while the reader has not produced a first token.
        boolean isEmpty = true;
        try {
            try {
                // peek reads the first token. If it throws EOFException, isEmpty is still true,
                // and that flag is what tells empty input apart from a truncated document.
                jsonReader.peek();
                isEmpty = false;
                return (JsonElement) TypeAdapters.JSON_ELEMENT.read(jsonReader);
            } catch (EOFException e) {
                if (isEmpty) {
                    return JsonNull.INSTANCE;
                }
                throw new JsonSyntaxException(e);
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
