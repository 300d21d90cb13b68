package sizes;

// The output sizes of one camera.
public class OutputSizeTable {
    public final String cameraId;

    public OutputSizeTable(String cameraId, int kind) {
        this.cameraId = cameraId;
    }
}
