/*
 * Pairs a stored path with the id of the write that stored it.
 */
package store;

public class PersistedWrite {
    public final StoreKey path;
    public final long writeId;

    public PersistedWrite(StoreKey path, long writeId) {
        this.path = path;
        this.writeId = writeId;
    }
}
