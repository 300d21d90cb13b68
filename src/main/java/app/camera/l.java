package app.camera;

import X.G_2;

public class l implements Runnable {
    private final G_2 a;
    private final Object b;
    private final Object c;

    // Kind 8, setting a recorder's video up again, is the only kind.
    public l(Object a, Object b, Object c, int kind) {
        this.a = (G_2) a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.setupVideo(b, c);
    }
}
