package capture;

// A video encoder session; once terminated it takes no more work.
public class EncoderSessionHandle {
    public boolean terminated;

    public void terminate() {
        terminated = true;
    }
}
