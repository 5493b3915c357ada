package app.util;

/**
 * Used when the runtime offers no way to allocate without a constructor; every call fails.
 */
public final class FallbackAllocator extends ObjectAllocator {
    @Override
    public <T> T allocate(Class<T> cls) {
        // Throws on use, not on creation, so choosing this allocator never fails by itself.
        throw new UnsupportedOperationException("Cannot allocate " + cls + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly.");
    }
}
