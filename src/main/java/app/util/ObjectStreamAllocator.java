/*
 * Creates objects through a reflective ObjectStreamClass.newInstance(Class, int) method, using the
 * constructor id captured at setup.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectStreamAllocator extends ObjectAllocator {
    public final int constructorId;
    public final Method method;

    @Override
    public <T> T allocate(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        // Null from checkInstantiable allows the call; otherwise an AssertionError carries its
        // text. The same boxed constructorId is passed on every call.
        String message = TypeUtils.checkInstantiable(cls);
        if (message == null) {
            return (T) method.invoke((Object) null, new Object[]{cls, Integer.valueOf(constructorId)});
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
    }

    public ObjectStreamAllocator(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }
}
