package H;

/** The signal of a pending capture request. */
public interface RequestCallback {
    void b();
}
