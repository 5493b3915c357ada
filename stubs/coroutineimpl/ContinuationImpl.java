// Stand-in for Kotlin's ContinuationImpl (renamed): a continuation that may be intercepted (run elsewhere).
package coroutineimpl;

import coroutines.Continuation;

public abstract class ContinuationImpl implements Continuation<Object> {
    private Continuation<Object> intercepted;

    public Continuation<Object> intercepted() {
        if (intercepted == null) {
            // Always itself here, whereas Kotlin asks the context's interceptor.
            intercepted = this;
        }
        return intercepted;
    }
}
