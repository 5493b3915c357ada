package app.util;

import com.google.gson.JsonParseException;

import json.JsonMapper;

/**
 * Reads one model from a JSON body. An empty body reads as no object, which is a parse error too.
 */
public class JsonModelReader
{
    /**
     * Never returns null: a body that maps to no object throws JsonParseException instead, so
     * callers need no null check.
     */
    public static Object read(Class cls, String json)
    {
        Object object = new JsonMapper().fromJson(json, cls);
        if (object == null) {
            throw new JsonParseException("empty JSON body");
        }
        return object;
    }
}
