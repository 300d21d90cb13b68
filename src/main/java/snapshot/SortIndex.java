package snapshot;

// An order for a node's children; node.Index is its one form.
public abstract class SortIndex {
}
