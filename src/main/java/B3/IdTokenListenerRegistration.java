package B3;

import java.util.concurrent.Executor;

/** A token listener b with the executor a it is notified on. */
public class IdTokenListenerRegistration {
    public final Executor a;
    public final Object b;

    public IdTokenListenerRegistration(Executor executor, Object listener) {
        a = executor;
        b = listener;
    }
}
