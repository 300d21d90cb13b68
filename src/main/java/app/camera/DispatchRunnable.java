package app.camera;

import androidx.lifecycle.E;

import impl.ListenerEntry;

// Moves an observer of a kind-23 dispatcher's value source from its old entry to its new one; 2 is
// the only kind made.
public class DispatchRunnable implements Runnable {
    private final CameraDispatcher owner;
    private final ListenerEntry old;
    private final ListenerEntry added;

    public DispatchRunnable(CameraDispatcher owner, ListenerEntry old, ListenerEntry added, int kind) {
        this.owner = owner;
        this.old = old;
        this.added = added;
    }

    @Override
    public void run() {
        E source = (E) owner.primary;
        if (old != null) {
            source.removeObserver(old);
        }
        source.observe(added);
    }
}
