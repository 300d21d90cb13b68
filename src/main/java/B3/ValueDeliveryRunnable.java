package B3;

import androidx.lifecycle.E;
import app.camera.CameraDispatcher;

import java.util.function.Consumer;

public class ValueDeliveryRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object payload;

    public ValueDeliveryRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.owner = a;
        this.payload = b;
    }

    // Kind 17 completes payload with the current value of observable owner; kind 0 hands token payload to
    // listener owner.
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 17) {
            ((j0.FutureCompleter) payload).complete(((E) ((CameraDispatcher) owner).primary).getValue());
        } else {
            ((Consumer<Object>) owner).accept(payload);
        }
    }
}
