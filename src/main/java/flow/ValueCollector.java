package flow;

import coroutines.Suspension;

// Receives a flow's values one by one.
public interface ValueCollector {
    Object emit(Object value, Suspension cont);
}
