package a4;

// Called when a deferred dependency becomes available.
public interface DependencyAvailableListener {
    void c(DeferredDependencyHandle handle);
}
