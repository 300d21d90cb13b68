package app.camera;

import X.G_2;

/** Runs a deferred step picked by kind; kind 8 sets a recorder's video up again. */
public class l implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int kind;

    public l(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        ((G_2) a).setupVideo(b, c);
    }
}
