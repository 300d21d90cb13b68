package impl;

// An observer of a value source.
public interface ImageCallback {
    void onValue(Object value);
}
