package X;

import recording.VideoRecorder;

/** A recorder's video setup with its arguments a and b; d ends retrying, e counts retries. */
public abstract class VideoSetup {
    public Object a;
    public Object b;
    public boolean d;
    public int e;
    public final VideoRecorder g;

    public VideoSetup(VideoRecorder g) {
        this.g = g;
    }

    /** Sets the video up with the given arguments. */
    public abstract void setupVideo(Object a, Object b);
}
