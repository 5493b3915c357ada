/*
 * Returns a new, empty TreeMap, ordered by natural key order, from each construct call.
 */
package app.util;

import java.util.TreeMap;

public final class TreeMapFactory implements ObjectFactory<Object> {
    @Override
    public final Object construct() {
        return new TreeMap();
    }
}
