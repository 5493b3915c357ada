// Stand-in for Kotlin's Function0 (renamed): makes a value.
package functions;

public interface InitializerFunction<T> {
    T invoke();
}
