package collections;

// A node's children sorted by an index.
public class SortedEntries {
    public final SortedEntrySet entries;

    public SortedEntries(SortedEntrySet entries) {
        this.entries = entries;
    }
}
