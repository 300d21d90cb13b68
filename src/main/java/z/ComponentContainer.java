package z;

// A component container.
public interface ComponentContainer {
}
