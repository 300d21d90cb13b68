package app.camera;

import X.VideoSetup;

public class VideoSetupRetryTask implements Runnable {
    private final VideoSetup a;
    private final Object b;
    private final Object c;

    // Kind 8, setting a recorder's video up again, is the only kind.
    public VideoSetupRetryTask(Object a, Object b, Object c, int kind) {
        this.a = (VideoSetup) a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        a.setupVideo(b, c);
    }
}
