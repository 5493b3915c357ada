/*
 * Returns a new, empty LinkedHashMap, which keeps insertion order, from each construct call.
 */
package app.util;

import java.util.LinkedHashMap;

public final class LinkedHashMapFactory implements ObjectFactory<Object> {
    @Override
    public final Object construct() {
        return new LinkedHashMap();
    }
}
