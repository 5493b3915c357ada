package app.util;

/**
 * Makes a new, empty instance of one type; Gson's ObjectConstructor.
 */
public interface ObjectFactory<T> {
    /**
     * Takes no arguments, so the type built is fixed when the factory is made.
     */
    T construct();
}
