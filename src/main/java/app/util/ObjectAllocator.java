/*
 * Picks a reflective way to create objects once, when the class loads, and exposes it as INSTANCE.
 * The routes are tried in order: sun.misc.Unsafe.allocateInstance, ObjectStreamClass.newInstance
 * with the constructor id of Object, ObjectInputStream.newInstance, and lastly FallbackAllocator.
 * Each reflective subclass keeps the Method it found and checks TypeUtils.checkInstantiable before
 * invoking it.
 */
package app.util;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator {
    public static final ObjectAllocator INSTANCE;

    // Uses the first allocation strategy that the runtime supports.
    static {
        ObjectAllocator allocator;
        try {
            // Any Exception during lookup, such as a missing class or method or a refused
            // setAccessible, moves on to the next route.
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            allocator = new SunUnsafeAllocator(allocateInstance, unsafe);
        } catch (Exception e) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The id belongs to the constructor of Object; newInstance later pairs it with the
                // requested class.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class
                        .getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                allocator = new ObjectStreamAllocator(newInstance, constructorId);
            } catch (Exception e1) {
                try {
                    Method newInstance = ObjectInputStream.class
                            .getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    allocator = new ObjectInputStreamAllocator(newInstance);
                } catch (Exception e2) {
                    allocator = new FallbackAllocator();
                }
            }
        }
        INSTANCE = allocator;
    }

    /**
     * SunUnsafeAllocator, ObjectStreamAllocator and ObjectInputStreamAllocator throw
     * AssertionError here when checkInstantiable returns a message.
     */
    public abstract <T> T allocate(Class<T> cls) throws IllegalAccessException, InvocationTargetException;
}
