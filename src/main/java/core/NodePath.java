package core;

// A path into the database tree; store.StoreKey is its one form.
public abstract class NodePath {
}
