package runnables;

import app.camera.CameraDispatcher;

import androidx.lifecycle.E;

import impl.ListenerEntry;

// Detaches an entry from its owner's value source; 16 is the only kind made.
public class RelayTask implements Runnable {
    private final Object owner;
    private final Object payload;

    public RelayTask(int kind, Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        ((E) ((CameraDispatcher) owner).primary).removeObserver((ListenerEntry) payload);
    }
}
