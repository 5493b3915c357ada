/*
 * Creates instances of rawType through ObjectAllocator.INSTANCE.
 */
package app.util;

public final class InstanceCreatorFactory implements ObjectFactory<Object> {
    public final Class rawType;

    public InstanceCreatorFactory(Class cls) {
        this.rawType = cls;
    }

    @Override
    public final Object construct() {
        Class cls = this.rawType;
        // Any Exception is wrapped in a RuntimeException that names the type. The AssertionError
        // raised for non-instantiable types is an Error, so it passes through unwrapped.
        try {
            return ObjectAllocator.INSTANCE.allocate(cls);
        } catch (Exception e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Unable to create instance of ");
            stringBuilder.append(cls);
            stringBuilder.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
            throw new RuntimeException(stringBuilder.toString(), e);
        }
    }
}
