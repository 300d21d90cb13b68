package recording;

import X.Scheduler;

import java.util.concurrent.Executor;

/** A video recorder: its in-progress recording, pending error and the executor its tasks run on. */
public class VideoRecorder {
    public Object inProgressRecording;
    public Object encoderFailure;
    public int pendingErrorCode;
    public Throwable pendingErrorCause;
    public int finalErrorCode;
    public Throwable finalErrorCause;
    public Executor executor;
    private final Scheduler scheduler = new Scheduler();

    public Scheduler taskScheduler() {
        return scheduler;
    }

    public void finalizeRecording(int error, Throwable cause) {
        finalErrorCode = error;
        finalErrorCause = cause;
        inProgressRecording = null;
    }
}
