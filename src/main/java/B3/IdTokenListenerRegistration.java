package B3;

import java.util.concurrent.Executor;

/** A token listener b with the executor a it is notified on. */
public class IdTokenListenerRegistration {
    public final Executor callbackExecutor;
    public final Object tokenListener;

    public IdTokenListenerRegistration(Executor executor, Object listener) {
        callbackExecutor = executor;
        tokenListener = listener;
    }
}
