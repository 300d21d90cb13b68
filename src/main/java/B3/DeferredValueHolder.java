package B3;

import java.util.concurrent.atomic.AtomicReference;

// Holds a value delivered late.
public class DeferredValueHolder {
    public final AtomicReference<x3.DeferredDependency> deferredDependency = new AtomicReference<>();
}
