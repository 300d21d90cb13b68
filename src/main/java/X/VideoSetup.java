package X;

import recording.VideoRecorder;

/**
 * A recorder's video setup with its arguments firstSetupArg and secondSetupArg; retriesStopped ends
 * retrying, retryCount counts retries.
 */
public abstract class VideoSetup {
    public Object firstSetupArg;
    public Object secondSetupArg;
    public boolean retriesStopped;
    public int retryCount;
    public final VideoRecorder recorder;

    public VideoSetup(VideoRecorder g) {
        this.recorder = g;
    }

    /** Sets the video up with the given arguments. */
    public abstract void setupVideo(Object a, Object b);
}
