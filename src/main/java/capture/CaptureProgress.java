package capture;

// Progress of one capture; once aborted, its late failures are ignored.
public class CaptureProgress {
    public boolean aborted;
}
