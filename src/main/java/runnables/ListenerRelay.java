package runnables;

import I.LatestImageSource;

import impl.FrameListener;

// Tells the listener of a new image with the owner as its reader; 7 is the only kind made.
public class ListenerRelay implements FrameListener {
    private final Object owner;
    private final Object listener;

    public ListenerRelay(int kind, Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void b(LatestImageSource reader) {
        ((FrameListener) listener).b((LatestImageSource) owner);
    }
}
