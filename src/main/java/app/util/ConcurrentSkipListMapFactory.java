/*
 * Returns a new, empty ConcurrentSkipListMap from each construct call.
 */
package app.util;

import java.util.concurrent.ConcurrentSkipListMap;

public final class ConcurrentSkipListMapFactory implements ObjectFactory<Object> {
    @Override
    public final Object construct() {
        return new ConcurrentSkipListMap();
    }
}
