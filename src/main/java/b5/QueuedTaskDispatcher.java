package b5;

import java.util.ArrayList;
import java.util.List;

/** A dispatcher with queued c5.QueuedTask tasks; a non-null stopMarker stops the draining. */
public class QueuedTaskDispatcher {
    public final List<Object> pendingTasks = new ArrayList<>();
    public Object stopMarker;
}
