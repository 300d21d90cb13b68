package B3;

import java.util.concurrent.Executor;

/** A tokenListener with the callbackExecutor it is notified on. */
public class IdTokenListenerRegistration {
    public final Executor callbackExecutor;
    public final Object tokenListener;

    public IdTokenListenerRegistration(Executor executor, Object listener) {
        callbackExecutor = executor;
        tokenListener = listener;
    }
}
