// Stand-in for Kotlin's Continuation (renamed): a suspended computation that is resumed with a result.
package coroutines;

public interface Continuation<T> {
    void resumeWith(Object result);
}
