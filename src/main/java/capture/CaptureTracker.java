package capture;

// Records that a capture submission reached its end, successful or not.
public class CaptureTracker {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
