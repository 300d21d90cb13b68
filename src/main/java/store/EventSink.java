package store;

import java.util.ArrayList;
import java.util.List;

// Receives raised events, in order.
public class EventSink {
    public final List<Object> raised = new ArrayList<>();

    public void raise(List events) {
        raised.addAll(events);
    }
}
