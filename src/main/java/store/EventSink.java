package store;

import java.util.ArrayList;
import java.util.List;

import app.camera.CameraDispatcher;
import app.tasks.TaskRunnable;
import storeutil.EventTarget;

// Hands raised events to the event raiser, which fires them in order on its event target.
public class EventSink {
    public final CameraDispatcher raiser;

    public EventSink(CameraDispatcher raiser) {
        this.raiser = raiser;
    }

    public void raise(List events) {
        ((EventTarget) raiser.primary).execute(new TaskRunnable(8, raiser, new ArrayList(events), false));
    }
}
