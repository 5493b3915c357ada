/*
 * Creates objects through a reflective ObjectInputStream.newInstance(Class, Class) method, passing
 * the target class and Object.class as the constructor class.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectInputStreamAllocator extends ObjectAllocator {
    public final Method method;

    @Override
    public <T> T allocate(Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        // A null message means the type passed the check; any other text is appended to the
        // AssertionError message.
        String message = TypeUtils.checkInstantiable(cls);
        if (message == null) {
            return (T) method.invoke((Object) null, new Object[]{cls, Object.class});
        }
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
    }

    public ObjectInputStreamAllocator(Method method) {
        this.method = method;
    }
}
