/*
 * Creates objects through Unsafe.allocateInstance, invoked by reflection on the theUnsafe instance
 * captured during ObjectAllocator setup.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SunUnsafeAllocator extends ObjectAllocator {
    public final Method method;
    public final Object instance;

    @Override
    public <T> T allocate(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        // A non-null message from checkInstantiable stops the call with an AssertionError before
        // allocateInstance runs.
        String message = TypeUtils.checkInstantiable(cls);
        if (message == null) {
            return (T) method.invoke(instance, cls);
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
    }

    public SunUnsafeAllocator(Method method, Object instance) {
        this.method = method;
        this.instance = instance;
    }
}
