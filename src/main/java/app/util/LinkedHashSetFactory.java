/*
 * Returns a new, empty LinkedHashSet, which keeps insertion order, from each construct call.
 */
package app.util;

import java.util.LinkedHashSet;

public final class LinkedHashSetFactory implements ObjectFactory<Object> {
    @Override
    public final Object construct() {
        return new LinkedHashSet();
    }
}
