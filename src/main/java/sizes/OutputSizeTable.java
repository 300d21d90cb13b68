package sizes;

// The output sizes of one camera; nothing reads them here, as the holder reports no multi-resolution combinations.
public class OutputSizeTable {
    public OutputSizeTable(String cameraId, int kind) {
    }
}
