package snapshot;

// The name of a child in the database tree; node.NodeKey is its one form.
public abstract class ChildName {
}
