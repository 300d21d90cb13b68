package G;

// Counts available images and keeps the latest one it took.
public class t0_2 {
    public final Object a = new Object();
    public int c;
    public o0_2 latest;

    public void d(I.g0_2 reader) {
        latest = reader.acquireLatestImage();
    }
}
