package B3;

import androidx.lifecycle.E;
import app.camera.CameraDispatcher;

import java.util.function.Consumer;

public class ValueDeliveryRunnable implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public ValueDeliveryRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    // Kind 17 completes b with the current value of observable a; kind 0 hands token b to listener a.
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 17) {
            ((j0.FutureCompleter) b).b(((E) ((CameraDispatcher) a).primary).getValue());
        } else {
            ((Consumer<Object>) a).accept(b);
        }
    }
}
