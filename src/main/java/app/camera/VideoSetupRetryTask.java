package app.camera;

import X.VideoSetup;

public class VideoSetupRetryTask implements Runnable {
    private final VideoSetup setup;
    private final Object firstSetupArg;
    private final Object secondSetupArg;

    // Kind 8, setting a recorder's video up again, is the only kind.
    public VideoSetupRetryTask(Object a, Object b, Object c, int kind) {
        this.setup = (VideoSetup) a;
        this.firstSetupArg = b;
        this.secondSetupArg = c;
    }

    @Override
    public void run() {
        setup.setupVideo(firstSetupArg, secondSetupArg);
    }
}
