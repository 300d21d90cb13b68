package a4;

// Called when a deferred dependency becomes available.
public interface a_2 {
    void c(c_2 handle);
}
