package storeutil;

// Where raised events run.
public interface EventTarget {
    void execute(Runnable r);
}
