package util;

import java.util.HashMap;

public final class MapBuilder {
    /**
     * A map of two entries, the request parameters most callers start from.
     */
    public static HashMap<String, Object> of(String key1, String value1, String key2, String value2) {
        HashMap<String, Object> map = new HashMap<>();
        // If key1 equals key2, the second value replaces the first and one entry remains.
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
