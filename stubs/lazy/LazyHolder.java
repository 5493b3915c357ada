// Stand-in for Kotlin's SynchronizedLazyImpl (renamed): makes its value once, on first use.
package lazy;

import functions.InitializerFunction;

public final class LazyHolder<T> {
    private InitializerFunction<T> initializer;
    private T value;

    public LazyHolder(InitializerFunction<T> initializer) {
        this.initializer = initializer;
    }

    public synchronized T getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
